/*
 * Runs the single-row delete only once the removal animation finishes, so the row plays its
 * animation before deleteHistory removes it from the database and rebuilds the list.
 */
package com.dravera.application.kouzaiv1;

import android.view.animation.Animation;

public class DeleteAnimationListener implements Animation.AnimationListener {
    public final DeleteItemListener deleteItemListener;
    public DeleteAnimationListener(DeleteItemListener deleteItemListener){this.deleteItemListener=deleteItemListener;}

    @Override
    public void onAnimationEnd(Animation animation) {
        // Clears the finished animation from the row before the list is rebuilt.
        deleteItemListener.item.animation = null;
        deleteItemListener.listener.dialog.deleteHistory(deleteItemListener.hid, deleteItemListener.mid, deleteItemListener.ixd);
        if(deleteItemListener.item != null) {
            deleteItemListener.item.animation = null;
        }
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }
}
