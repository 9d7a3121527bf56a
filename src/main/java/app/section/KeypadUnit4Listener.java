/*
 * Forwards a click to the keypad's listener as key code 24. PriceDialog's switch has no case for
 * this code and ignores it.
 */
package app.section;

import android.view.View;

public class KeypadUnit4Listener implements View.OnClickListener {
    public final KeypadView keypad;

    public KeypadUnit4Listener(KeypadView parent) {
        keypad = parent;
    }

    @Override
    public void onClick(View clickedView) {
        keypad.listener.onKeyPressed(clickedView, 24);
    }
}
