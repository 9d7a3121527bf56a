/*
 * Undoes the deletion highlight when the confirmation dialog's No button is pressed. The cancel
 * listener does the same when the dialog is dismissed.
 */
package com.dravera.application.kouzaiv1;

import android.content.DialogInterface;
import android.graphics.Color;

import app.section.MenuRow;

public class ClearColorOnClickListener implements DialogInterface.OnClickListener {
  final MenuClickListener menuClickListener;
  final MenuRow menuRow;

  public ClearColorOnClickListener(MenuClickListener menuClickListener, MenuRow menuRow) {
    this.menuClickListener = menuClickListener;
    this.menuRow = menuRow;
  }
  
  @Override
  public void onClick(DialogInterface dialogInterface, int which)
  {
    menuRow.backgroundColor = Color.TRANSPARENT;
    // invalidateViews redraws the visible rows so the cleared color appears.
    menuClickListener.itemListDialog.itemListView.invalidateViews();
  }
}
