/*
 * Click listener that reports key code 22 to the owning KeypadView's listener, passing the clicked
 * view.
 */
package app.section;

import android.view.View;

public class KeypadUnit2Listener implements View.OnClickListener {
	public final KeypadView owner;
	
	
	@Override
	public void onClick(View view) {
		owner.listener.onKeyPressed(view, 22);
	}
	
	public KeypadUnit2Listener(KeypadView owner){
		this.owner = owner;
	}
}
