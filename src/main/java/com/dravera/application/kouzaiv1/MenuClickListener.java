/*
 * Handles a tap on a swipe-menu button of an item-list row. While the main activity is editing, it
 * does nothing and returns true. Otherwise it builds a confirmation dialog, but only when the
 * checked second-group id is in the 600s and the tapped row is not row 0. Button 1 highlights the
 * row and asks to delete that one item, and button 0 asks to delete every item of the menu. The
 * listener classes do the actual work, and the method returns false.
 */
package com.dravera.application.kouzaiv1;

import android.app.AlertDialog;
import android.content.DialogInterface;

import androidx.fragment.app.FormulaStrings;

import androidx.core.content.ContextCompat;
import app.section.ItemListHolder;
import app.section.MenuRow;

public class MenuClickListener implements SwipeMenuListView.OnMenuItemClickListener {
  final ItemListDialog itemListDialog;

  public MenuClickListener(ItemListDialog itemListDialog){
    this.itemListDialog = itemListDialog;
  }

  @Override
  public boolean onMenuItemClick(int position, ItemListHolder menu, int index) {
    boolean result = true;
    
    if (itemListDialog.mainActivity.editing) {
      return result;
    }
    result = false;

    MenuRow menuRow = (MenuRow)itemListDialog.itemListView.getItemAtPosition(position);
    // Integer division by 100 selects ids 600 to 699; for example, 612 / 100 is 6. List row 0
    // never opens a dialog.
    if ((itemListDialog.secondGroup.getCheckedRadioButtonId() / 100 == 6) && (position != 0)) {
      int menuId = itemListDialog.secondGroup.getCheckedRadioButtonId();
      // Since row 0 is skipped, subtracting one turns a list position into an index into
      // getItemRows(menuId). A tap on row 3 reads item 2.
      position--;

      int sortOrder;

      // With no third group, sort order 0 is passed to formatLabel.
      if(itemListDialog.thirdGroup == null) {
        sortOrder = 0;
      } else {
        sortOrder = itemListDialog.thirdGroup.getCheckedRadioButtonId();
      }

      String row = itemListDialog.catalogue.getItemRows(menuId)[position];
      // The title is the menu name, a newline, and the row's label built from its comma-separated
      // fields, with every "$$$" removed.
      String displayString = FormulaStrings.newBuilder(itemListDialog.catalogue.
                                 getMenuName(menuId), "\n").append(
                               itemListDialog.catalogue.formatLabel(menuId, 
                                                                         row.split(","), 
                                                                         sortOrder).replace("$$$","")
                                                                             ).toString();
      AlertDialog.Builder builder = new AlertDialog.Builder(itemListDialog.getContext());
      switch (index) {
      default:
        break;
      case 1:
        // Delete Item
        menuRow.backgroundColor = ContextCompat.getColor(itemListDialog.activity, R.color.orange7);
        itemListDialog.itemListView.invalidateViews();
        builder.setTitle(displayString).
          setMessage( itemListDialog.resources.getString(R.string.vl_Msg14))
            .setPositiveButton( itemListDialog.resources.getString(R.string.vl_Yes),
                                new DeleteItemClickListener(this, 
                                                            menuRow,
                                                            sortOrder, 
                                                            menuId, 
                                                            position))
            .setNegativeButton(itemListDialog.resources.getString(R.string.vl_No),
                               new ClearColorOnClickListener(this, menuRow)) 
            .setOnCancelListener(new ClearColorOnCancelListener(this, menuRow))
            .show();
          break;
      case  0:
          // Delete All Item
          builder.
            setTitle(itemListDialog.resources.getString(R.string.vl_TitleAlldel)).
              setMessage(itemListDialog.resources.getString(R.string.vl_Msg15)).
                setPositiveButton(itemListDialog.resources.getString(R.string.vl_Yes),
                               new DeleteAllClickListener(this, menuId)).
                setNegativeButton(itemListDialog.resources.getString(R.string.vl_No),
                                  new DialogInterface.OnClickListener() {
                                    // No simply closes the dialog. Nothing was highlighted for
                                    // delete-all, so there is nothing to undo.
                                    @Override
                                    public void onClick(DialogInterface dialogInterface,
                                                        int which) {
                                  }
              }).show();
      }
    }
    return result;
  }
}
