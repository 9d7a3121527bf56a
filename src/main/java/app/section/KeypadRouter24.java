package app.section;

import android.view.View;

public class KeypadRouter24 implements View.OnClickListener {
    public final KeypadView keypad;

    public KeypadRouter24(KeypadView parent) {
        keypad = parent;
    }

    @Override
    public void onClick(View clickedView) {
        keypad.listener.onKeyPressed(clickedView, 24);
    }
}
