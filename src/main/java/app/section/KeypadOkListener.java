/*
 * Click listener that reports key code 12 to the owning KeypadView's listener, passing the clicked
 * view.
 */
package app.section;

import android.view.View;

public class KeypadOkListener implements View.OnClickListener {
	public final KeypadView owner;
	
	
	@Override
	public void onClick(View view) {
		owner.listener.onKeyPressed(view, 12);
	}
	
	public KeypadOkListener(KeypadView owner){
		this.owner = owner;
	}
}
