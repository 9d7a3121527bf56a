/*
 * Runs when delete-all is confirmed. It deletes every build row with the given Menuid and every
 * history entry whose Mid equals that id, then reloads the item list. Each delete catches its own
 * SQLException, so a failed build delete still lets the history delete run.
 */
package com.dravera.application.kouzaiv1;

import android.content.DialogInterface;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;

import app.section.SheetDatabaseHelper;

public class DeleteAllClickListener implements DialogInterface.OnClickListener {
  final MenuClickListener menuClickListener;
  final int menuId;

  public DeleteAllClickListener(MenuClickListener menuClickListener, int menuId) {
    this.menuClickListener = menuClickListener;
    this.menuId = menuId;
  }

  @Override
  public void onClick(DialogInterface dialogInterface, int which) {
    ItemListDialog itemListDialog = this.menuClickListener.itemListDialog;
    int menuId = this.menuId;
    SQLiteDatabase dbreader = new SheetDatabaseHelper(itemListDialog.context).getReadableDatabase();
    try {
      StringBuilder sb = new StringBuilder();
      sb.append("DELETE FROM BuildTable WHERE Menuid=");
      sb.append(menuId);
      sb.append(";");
      dbreader.execSQL(sb.toString()); 
    } catch (SQLException e) {}
    try {
      StringBuilder sb = new StringBuilder();
      sb.append("DELETE FROM HistoryTable WHERE Mid = ");
      sb.append(menuId);
      sb.append(";");
      dbreader.execSQL(sb.toString()); 
    } catch (SQLException e) {}
    dbreader.close();
    // Only the category currently shown needs its material data rebuilt.
    if(itemListDialog.state.categoryId == menuId) {
      itemListDialog.materialView.setdataArray(menuId);
    }
    itemListDialog.loadItemList(menuId);
  }
}
