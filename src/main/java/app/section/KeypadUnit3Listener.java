/*
 * Forwards a click to the keypad's listener as key code 23. PriceDialog's switch has no case for
 * this code and ignores it.
 */
package app.section;

import android.view.View;

public class KeypadUnit3Listener implements View.OnClickListener {
    public final KeypadView keypad;

    public KeypadUnit3Listener(KeypadView parent) {
        keypad = parent;
    }

    @Override
    public void onClick(View clickedView) {
        keypad.listener.onKeyPressed(clickedView, 23);
    }
}
