/*
 * When the dialog is cancelled, clears the highlight on the activity's selected item and redraws
 * the list so the change shows.
 */
package app.section;

import android.content.DialogInterface;

import com.dravera.application.kouzaiv1.KouzaiV1;

// ダイアログのキャンセル用リスナー
public class CancelClickListener implements android.content.DialogInterface.OnCancelListener {

	public final KouzaiV1 activity;

	public CancelClickListener(KouzaiV1 activity){
		this.activity = activity;
	}
	
	@Override
	public void onCancel(DialogInterface dialog) {
		activity.selectedItem.highlightColor = 0;
		activity.listView.invalidateViews();
	}
}
