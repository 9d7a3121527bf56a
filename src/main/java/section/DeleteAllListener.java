/*
 * Dialog click handler that empties the activity's item list, then recomputes totals, removes the
 * footer and redraws the list, in that order.
 */
package section;

import android.content.DialogInterface;

import com.dravera.application.kouzaiv1.KouzaiV1;

// メインリストの全削除の「はい」: 行をすべて消し、合計を 0 に戻してフッターを外す
public class DeleteAllListener implements DialogInterface.OnClickListener {

    public final KouzaiV1 activity;

    public DeleteAllListener(KouzaiV1 activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Removing every element that the list itself contains leaves it empty.
        activity.items.removeAll(activity.items);
        activity.updateTotals();
        activity.listView.removeFooterView(activity.footerView);
        activity.listView.invalidateViews();
    }
}
