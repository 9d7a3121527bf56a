package com.dravera.application.kouzaiv1;

import android.content.DialogInterface;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import app.section.RowItem;

public class DeleteItemListener implements DialogInterface.OnClickListener {
    public final HistoryMenuItemListener listener;
    public final RowItem item;
    public final int hid, mid, ixd;
    
    public DeleteItemListener(HistoryMenuItemListener l, RowItem i, int h, int m, int n){
		listener = l;
		item = i;
		hid = h;
		mid = m;
		ixd = n;
	}
    
    @Override
    public void onClick(DialogInterface dialog, int which) {
        Animation anime = AnimationUtils.loadAnimation(listener.dialog.getContext(), R.anim.trandelanime);
        anime.setAnimationListener(new DeleteAnimationListener(this));
        //スクロール位置を保存
        listener.dialog.scrollPosition = listener.dialog.listView.getFirstVisiblePosition();
        listener.dialog.scrollOffset = listener.dialog.listView.getChildAt(0).getTop();
        item.animation = anime;
        listener.dialog.listView.invalidateViews();
    }
}
