/*
 * Stages the input's current text under key; nothing is saved until the caller applies or commits
 * the editor.
 */
package util;

import android.content.SharedPreferences;
import android.widget.EditText;

// 入力欄の文字をそのまま設定に書く
public class PreferenceHelper {
    public static void putText(EditText input, SharedPreferences.Editor editor, String key) {
        editor.putString(key, input.getText().toString());
    }
}
