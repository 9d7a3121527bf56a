/*
 * Positive button of the delete-all confirmation; passing mid 0 makes deleteHistory drop its WHERE
 * clause and empty the whole history table.
 */
package com.dravera.application.kouzaiv1;

import android.content.DialogInterface;

public class DeleteAllConfirmListener implements DialogInterface.OnClickListener {
    public final HistoryMenuItemListener listener;
    public DeleteAllConfirmListener(HistoryMenuItemListener listener){this.listener=listener;}
    @Override
    public void onClick(DialogInterface dialog, int which) {
        listener.dialog.deleteHistory(0, 0, 0);
    }
}
