/*
 * Dialog button listener that ignores the click; the activity passed in is not kept.
 */
package app.section;

import android.content.DialogInterface;

import com.dravera.application.kouzaiv1.KouzaiV1;

public class NoOpDialogListener implements DialogInterface.OnClickListener {
    public NoOpDialogListener(KouzaiV1 activity) {}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// Do nothing
	}
}
