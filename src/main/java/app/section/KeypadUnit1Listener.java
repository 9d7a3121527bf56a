/*
 * Click listener that reports key code 21 to the owning KeypadView's listener, passing the clicked
 * view.
 */
package app.section;

import android.view.View;

public class KeypadUnit1Listener implements View.OnClickListener {
	public final KeypadView owner;
	
	
	@Override
	public void onClick(View view) {
		owner.listener.onKeyPressed(view, 21);
	}
	
	public KeypadUnit1Listener(KeypadView owner){
		this.owner = owner;
	}
}
