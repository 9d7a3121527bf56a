/*
 * Forwards a click to the keypad's listener as key code 0, which PriceDialog treats as a digit
 * key, appending the button's label.
 */
package app.section;

import android.view.View;

public class Keypad0Listener implements View.OnClickListener {
    public final KeypadView keypad;

    public Keypad0Listener(KeypadView parent) {
        keypad = parent;
    }

    @Override
    public void onClick(View clickedView) {
        keypad.listener.onKeyPressed(clickedView, 0);
    }
}
