/*
 * Handles taps on the two swipe buttons of a history row: index 0 asks to delete all history, and
 * index 1 highlights the row orange and asks to delete that entry. The confirmation buttons are
 * wired to the listener classes that perform the delete or restore the row color, and the method
 * returns false in every case.
 */
package com.dravera.application.kouzaiv1;

import android.app.AlertDialog;
import android.content.DialogInterface;

import androidx.core.content.ContextCompat;

import app.section.RowItem;
import app.section.ItemListHolder;

public class HistoryMenuItemListener implements SwipeMenuListView.OnMenuItemClickListener {
	public final HistoryDialog dialog;
	
	public HistoryMenuItemListener(HistoryDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public boolean onMenuItemClick(int position, ItemListHolder menu, int index) {
		SwipeMenuListView listView = dialog.listView;
		RowItem item = (RowItem) listView.getItemAtPosition(position);
		
		int hid = item.weight;
		int mid = item.span;
		int ixd = item.offset;
		String title = "";
		// The title is the menu name plus the formatted item label, the same text refreshList
		// shows, or NO_NAME when the catalogue has no rows for that menu.
		String[] rows = dialog.catalogue.getItemRows(mid);
		if (rows == null) {
			title = "NO_NAME";	
		} else {
			String[] lbl = rows[ixd].split(",");
			title = dialog.catalogue.getMenuName(mid) + "\n  " + dialog.catalogue.formatLabel(mid, lbl, hid).replace("$$$", "");	
		}

		AlertDialog.Builder builder = new AlertDialog.Builder(dialog.getContext());
		switch (index) {
			case 0:
				// 全削除
				builder.setTitle(dialog.res.getString(R.string.vl_TitleAlldel))
				.setMessage(dialog.res.getString(R.string.vl_Msg15))
				.setPositiveButton(dialog.res.getString(R.string.vl_Yes), new DeleteAllConfirmListener(this))
				.setNegativeButton(dialog.res.getString(R.string.vl_No),
						new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						return;
					}
				})
				.show();
				return false;
			case 1:
				// 個別削除
				item.color = ContextCompat.getColor(dialog.activity, R.color.orange7);
				listView.invalidateViews();
				builder.setTitle(title).setMessage(dialog.res.getString(R.string.vl_Msg14))
				.setPositiveButton(dialog.res.getString(R.string.vl_Yes), new DeleteItemListener(this,item,hid,mid,ixd))
				.setNegativeButton(dialog.res.getString(R.string.vl_No), new KeepItemListener(this,item))
				.setOnCancelListener(new CancelDeleteListener(this,item)).show();
				return false;
			default:
				break;
		}
		return false;
	}
}
