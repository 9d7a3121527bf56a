/*
 * Starts removing one item when Yes is confirmed. It loads the delete animation and attaches a
 * BuildItemDeleteAnimationListener, which does the database work when the animation ends. It also
 * saves the list's scroll state and stores the animation on the row. The fields pass the menu id
 * and the zero-based item position on to that listener.
 */
package com.dravera.application.kouzaiv1;

import android.content.Context;
import android.content.DialogInterface;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import app.section.MenuRow;

public class DeleteItemClickListener implements DialogInterface.OnClickListener {
  final MenuClickListener menuClickListener;
  final MenuRow menuRow;
  final int sortOrder;
  final int menuId;
  final int position;

  public DeleteItemClickListener(MenuClickListener menuClickListener,
                                 MenuRow menuRow,
                                 int sortOrder, int menuId, int position) {
    this.menuClickListener = menuClickListener;
    this.menuRow = menuRow;
    this.sortOrder = sortOrder;
    this.menuId = menuId;
    this.position = position;
  }
  
  @Override
  public void onClick(DialogInterface dialogInterface, int which) {
    Context context = menuClickListener.itemListDialog.getContext();
    final Animation animation = AnimationUtils.loadAnimation(context, R.anim.trandelanime);
    animation.setAnimationListener(new BuildItemDeleteAnimationListener(this));
    ItemListDialog itemListDialog = menuClickListener.itemListDialog;
    itemListDialog.scrollPosition = itemListDialog.itemListView.getFirstVisiblePosition();
    // Child 0 is the first visible row. Its top offset and the first visible position let the
    // scroll be restored after the list reloads.
    itemListDialog.scrollOffset = itemListDialog.itemListView.getChildAt(0).getTop();
    // The animation is only stored on the row and the list redrawn; this method never starts it
    // directly.
    menuRow.animation = animation;
    menuClickListener.itemListDialog.itemListView.invalidateViews();
  }
}
