package app.section;

import android.view.View;

// テンキー (KeypadView) のキーが押されたときの通知先
// key: 0-9 数字, 10 ".", 11 BS, 12 OK, 13 CAN, 21-24 単位キー
public interface KeypadListener {
    void onKeyPressed(View view, int key);
}
