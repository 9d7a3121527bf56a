package app.section;

import android.view.View;

public class ActionClickListener22 implements View.OnClickListener {
	public final KeypadView owner;
	
	
	@Override
	public void onClick(View view) {
		owner.listener.onKeyPressed(view, 22);
	}
	
	public ActionClickListener22(KeypadView owner){
		this.owner = owner;
	}
}
