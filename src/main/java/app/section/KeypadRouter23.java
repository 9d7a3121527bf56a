package app.section;

import android.view.View;

public class KeypadRouter23 implements View.OnClickListener {
    public final KeypadView keypad;

    public KeypadRouter23(KeypadView parent) {
        keypad = parent;
    }

    @Override
    public void onClick(View clickedView) {
        keypad.listener.onKeyPressed(clickedView, 23);
    }
}
