/*
 * Click listener that reports key code 13 to the owning KeypadView's listener, passing the clicked
 * view.
 */
package app.section;

import android.view.View;

public class KeypadCancelListener implements View.OnClickListener {
	public final KeypadView owner;
	
	
	@Override
	public void onClick(View view) {
		owner.listener.onKeyPressed(view, 13);
	}
	
	public KeypadCancelListener(KeypadView owner){
		this.owner = owner;
	}
}
