/*
 * Undoes the deletion highlight when the confirmation dialog is cancelled, for example by the back
 * button, by making the row's background transparent and redrawing the list.
 */
package com.dravera.application.kouzaiv1;

import android.content.DialogInterface;
import android.graphics.Color;

import app.section.MenuRow;

public class ClearColorOnCancelListener implements DialogInterface.OnCancelListener {
  final MenuClickListener menuClickListener;
  final MenuRow menuRow;

  public ClearColorOnCancelListener(MenuClickListener menuClickListener, MenuRow menuRow) {
    this.menuClickListener = menuClickListener;
    this.menuRow = menuRow;
  }

  @Override
  public void onCancel(DialogInterface dialogInterface) {
    menuRow.backgroundColor = Color.TRANSPARENT;
    menuClickListener.itemListDialog.itemListView.invalidateViews();
  }
}
