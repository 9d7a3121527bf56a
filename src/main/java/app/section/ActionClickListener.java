package app.section;

import android.view.View;

public
class ActionClickListener implements View.OnClickListener {
	public ActionClickListener(final KeypadView keypadView) {
		owner = keypadView;
	}
	@Override public void onClick(final View v) {
		owner.listener.onKeyPressed(v, 2);
	}
	public final KeypadView owner;
}
