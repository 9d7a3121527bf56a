/*
 * Negative button of the single-delete confirmation; it clears the orange highlight by setting the
 * row color back to 0 and redraws the list, leaving the entry in history.
 */
package com.dravera.application.kouzaiv1;

import android.content.DialogInterface;

import app.section.RowItem;

public class KeepItemListener implements DialogInterface.OnClickListener {
    public final HistoryMenuItemListener listener;
    public final RowItem item;
    public KeepItemListener(HistoryMenuItemListener listener, RowItem item){this.listener=listener;this.item=item;}
    @Override
    public void onClick(DialogInterface dialog, int which) {
        item.color = 0;
        listener.dialog.listView.invalidateViews();
    }
}
