package app.section;

import android.view.View;

public class ActionClickListener13 implements View.OnClickListener {
	public final KeypadView owner;
	
	
	@Override
	public void onClick(View view) {
		owner.listener.onKeyPressed(view, 13);
	}
	
	public ActionClickListener13(KeypadView owner){
		this.owner = owner;
	}
}
