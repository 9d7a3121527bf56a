/*
 * Handles a click by passing the clicked view and key value 1 to the onKeyPressed callback of the
 * owning keypad's listener.
 */
package app.section;

import android.view.View;

public class Keypad1Listener implements View.OnClickListener {
    public final KeypadView owner;

    public Keypad1Listener(KeypadView keypad) {
        this.owner = keypad;
    }

    @Override
    public void onClick(View view) {
        this.owner.listener.onKeyPressed(view,1);

    }
}
