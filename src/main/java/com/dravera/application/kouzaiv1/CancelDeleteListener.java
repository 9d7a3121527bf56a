/*
 * Undoes the orange highlight when the single-delete confirmation is cancelled, setting the row
 * color back to 0 and redrawing the list so the entry looks unselected again.
 */
package com.dravera.application.kouzaiv1;

import android.content.DialogInterface;

import app.section.RowItem;

public class CancelDeleteListener implements DialogInterface.OnCancelListener {
    public final HistoryMenuItemListener listener;
    public final RowItem item;
    public CancelDeleteListener(HistoryMenuItemListener listener, RowItem item){this.listener=listener;this.item=item;}
    @Override
    public void onCancel(DialogInterface dialog) {
        item.color = 0;
        listener.dialog.listView.invalidateViews();
    }
}
