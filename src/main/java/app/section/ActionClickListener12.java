package app.section;

import android.view.View;

public class ActionClickListener12 implements View.OnClickListener {
	public final KeypadView owner;
	
	
	@Override
	public void onClick(View view) {
		owner.listener.onKeyPressed(view, 12);
	}
	
	public ActionClickListener12(KeypadView owner){
		this.owner = owner;
	}
}
