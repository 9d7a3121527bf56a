/*
 * Forwards any click on its view to the keypad's listener as key 2.
 */
package app.section;

import android.view.View;

public
class Keypad2Listener implements View.OnClickListener {
	public Keypad2Listener(final KeypadView keypadView) {
		owner = keypadView;
	}
	@Override public void onClick(final View v) {
		owner.listener.onKeyPressed(v, 2);
	}
	public final KeypadView owner;
}
