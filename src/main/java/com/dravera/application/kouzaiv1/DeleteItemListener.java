/*
 * Positive button of the single-delete confirmation; it starts the removal animation on the chosen
 * row and leaves the database delete to DeleteAnimationListener, keeping the Hid, Mid and Ixd that
 * delete needs.
 */
package com.dravera.application.kouzaiv1;

import android.content.DialogInterface;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import app.section.RowItem;

public class DeleteItemListener implements DialogInterface.OnClickListener {
    public final HistoryMenuItemListener listener;
    public final RowItem item;
    public final int hid, mid, ixd;
    
    public DeleteItemListener(HistoryMenuItemListener listener, RowItem item, int hid, int mid, int ixd){
		this.listener = listener;
		this.item = item;
		this.hid = hid;
		this.mid = mid;
		this.ixd = ixd;
	}
    
    @Override
    public void onClick(DialogInterface dialog, int which) {
        Animation anime = AnimationUtils.loadAnimation(listener.dialog.getContext(), R.anim.trandelanime);
        anime.setAnimationListener(new DeleteAnimationListener(this));
        //スクロール位置を保存
        listener.dialog.scrollPosition = listener.dialog.listView.getFirstVisiblePosition();
        // Position and pixel offset are reapplied by refreshList through setSelectionFromTop after
        // the delete; getChildAt(0) needs at least one visible row.
        listener.dialog.scrollOffset = listener.dialog.listView.getChildAt(0).getTop();
        item.animation = anime;
        listener.dialog.listView.invalidateViews();
    }
}
