/*
 * When a row's removal animation ends, this finds the row's build record by its position among the
 * menu's rows ordered by No and deletes it. It also deletes the history entries at that position
 * and moves later history entries down one index through a temporary copy table. It then adjusts
 * the shared selection index, reloads the list and restores the scroll position that
 * DeleteItemClickListener saved. Each SQL statement catches its own SQLException, so one failing
 * statement does not stop the next.
 */
package com.dravera.application.kouzaiv1;

import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.view.animation.Animation;

import app.section.AppState;
import app.section.MenuRow;
import app.section.SheetDatabaseHelper;

public class BuildItemDeleteAnimationListener implements Animation.AnimationListener {
  final DeleteItemClickListener deleteItemClickListener;
  
  public BuildItemDeleteAnimationListener(DeleteItemClickListener deleteItemClickListener) {
    this.deleteItemClickListener = deleteItemClickListener;
  }
  
  @Override
  public void onAnimationEnd(Animation animation) {
    MenuRow menuRow = deleteItemClickListener.menuRow;
    menuRow.animation = null;
    ItemListDialog itemListDialog = deleteItemClickListener.menuClickListener.itemListDialog;
    int sortOrder = deleteItemClickListener.sortOrder;
    int menuId = deleteItemClickListener.menuId;
    int position = deleteItemClickListener.position;
    // Ordering by No makes cursor positions match the item positions in the list. The first column
    // of the row at that position is used as No in the delete below.
    String query = android.support.v4.media.StringBuilders.concat(" SELECT BuildTable.* FROM BuildTable WHERE Menuid = " + menuId,
                       " ORDER BY BuildTable.No;");
    SQLiteDatabase dbreader = (new SheetDatabaseHelper(itemListDialog.context)).getReadableDatabase();
    Cursor cursor = dbreader.rawQuery(query, null);
    cursor.moveToPosition(position);
    int buildNo = cursor.getInt(0);
    cursor.close();
    try {
      dbreader.execSQL("DELETE FROM BuildTable WHERE No=" + buildNo + ";");
    } catch (SQLException e) {}
    try {
      dbreader.execSQL(android.support.v4.media.StringBuilders.concat("DELETE FROM HistoryTable WHERE ((Mid = " 
                         + menuId 
                         + ") AND (Ixd = " 
                         + position 
                         + "))", ";"));
    } catch (SQLException e2) {}
    // History entries after the deleted one are copied, deleted, decremented and reinserted. For
    // example, deleting position 2 turns Ixd 3 and 4 into 2 and 3. The copy must be made before
    // the delete below, or no entries would be reinserted.
    try {
      dbreader.execSQL(
          " CREATE TABLE NewHistoryTable AS " 
        + "SELECT * FROM HistoryTable WHERE ((Mid = " 
          + menuId 
          +") AND (Ixd > " 
          + position 
          + "));"
         );
    } catch (SQLException e2) {}
    try {
      dbreader.execSQL("DELETE FROM HistoryTable WHERE ((Mid = " + menuId 
                     + ") AND (Ixd > " + position + "));");
    } catch (SQLException e2) {}
    try {
       dbreader.execSQL("UPDATE NewHistoryTable SET Ixd = Ixd - 1;");
    } catch (SQLException e2) {}
    try {
      dbreader.execSQL(
          "INSERT " 
        + "INTO HistoryTable (Menuid, Date, Cnt, Hid, Mid, Ixd) "
        + "SELECT Menuid, Date, Cnt, Hid, Mid, Ixd FROM NewHistoryTable;"
      );
    } catch (SQLException e2) {}
    try {
      dbreader.execSQL("DROP TABLE NewHistoryTable;");
    } catch (SQLException e2) {}
    dbreader.close();
    AppState state = itemListDialog.state;
    if(state.categoryId == menuId) {
      // If the deleted item was the selected one, the selection moves to the previous item, or
      // stays at 0 when the first item was deleted.
      if(position == state.itemIndex){
        if(position == 0) {
          state.itemIndex = 0;
        } else {
          state.itemIndex = position - 1;
        }
      }
      // 表示中の行より前を消したら、同じ行を指し続けるよう詰める
      if(position < state.itemIndex) {
        state.itemIndex--;
      }
      itemListDialog.materialView.setdataArray(menuId);
    }
    itemListDialog.loadItemList(menuId);
    itemListDialog.itemListView.setSelectionFromTop(itemListDialog.scrollPosition, 
                                                    itemListDialog.scrollOffset);
    if(menuRow != null) {
      menuRow.animation = null;
    }
  }

  @Override
  public void onAnimationRepeat(Animation animation) {}

  @Override
  public void onAnimationStart(Animation animation) {}

}
