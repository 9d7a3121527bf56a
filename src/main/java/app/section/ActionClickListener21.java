package app.section;

import android.view.View;

public class ActionClickListener21 implements View.OnClickListener {
	public final KeypadView owner;
	
	
	@Override
	public void onClick(View view) {
		owner.listener.onKeyPressed(view, 21);
	}
	
	public ActionClickListener21(KeypadView owner){
		this.owner = owner;
	}
}
