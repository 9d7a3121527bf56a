/*
 * Dialog button handler that finishes the activity held by the given EULA state.
 */
package app.section;

import android.content.DialogInterface;

public
class FinishClickListener implements DialogInterface.OnClickListener {
	public FinishClickListener(final EulaState eulaState) {
		owner = eulaState;
	}
	@Override public void onClick(final DialogInterface dio, final int i) {
		owner.activity.finish();
	}
	public final EulaState owner;
}
