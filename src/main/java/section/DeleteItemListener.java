/*
 * Dialog click handler that only sets the selected item's animation to the activity's removal
 * animation and redraws the list; the item stays in the list here.
 */
package section;

import android.content.DialogInterface;

import com.dravera.application.kouzaiv1.KouzaiV1;

// メインリストの選択行削除の「はい」: 削除アニメーションを始める
// (終わると KouzaiV1.onAnimationEnd が行を消して合計を直す)
public class DeleteItemListener implements DialogInterface.OnClickListener {

    public final KouzaiV1 activity;

    public DeleteItemListener(KouzaiV1 activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.selectedItem.animation = activity.itemRemoveAnim;
        activity.listView.invalidateViews();
    }
}
