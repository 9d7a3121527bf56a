/*
 * On a click of any dialog button, clears the selected item's highlight and redraws the list views
 * to show it.
 */
package app.section;

import android.content.DialogInterface;

import com.dravera.application.kouzaiv1.KouzaiV1;

//	ダイアログのボタン用リスナー
public class ResetClickListener implements android.content.DialogInterface.OnClickListener {

	public final KouzaiV1 activity;

	public ResetClickListener(KouzaiV1 activity){
		this.activity = activity;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which) {
		activity.selectedItem.highlightColor = 0;
		activity.listView.invalidateViews();
	}
}
