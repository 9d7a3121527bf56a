/*
 * Supplies rows of the summary sheet to a list view from a shared ListItem list. getView picks one
 * of three row layouts from the shared AppState.unitMode and fills the row's text fields from the
 * item. It dims weight or area values that are shown as placeholders, and on the price layout it
 * decides how the unit price reads. The text helper returns the view it filled so callers can
 * chain colour or visibility changes, and smallAfterAt shrinks the part after '@'.
 */
package app.section;

import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.style.RelativeSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.dravera.application.kouzaiv1.R;

import java.util.ArrayList;

/**
 * 集計シート（メイン画面のリスト）のアダプタ。合計の表示単位 (kg / m2 / 金額) で行のレイアウトを選ぶ
 */
public class ItemAdapter extends BaseAdapter {
    public LayoutInflater inflater;
    public ArrayList<ListItem> items;
    /**
     * This is the shared singleton; unitMode is read fresh on each getView call rather than
     * cached.
     */
    public AppState state = AppState.instance;

    public ItemAdapter(Context context, ArrayList<ListItem> items) {
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.items = items;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ListItem item = items.get(position);
        // 0 picks sublistview_row, 1 picks sublistview_row2 and any other value picks
        // sublistview_row3; only the last is filled with the price fields further down.
        int layoutType = state.unitMode;
        // 単位を切り替えると行の形も変わるので、行は毎回作る
        View row = inflater.inflate(layoutType == 0 ? R.layout.sublistview_row
                : layoutType == 1 ? R.layout.sublistview_row2 : R.layout.sublistview_row3, null);
        text(row, R.id.idItem, item.name);
        text(row, R.id.idNo, item.number);
        text(row, R.id.idTop, item.top);
        text(row, R.id.idBottom, item.bottom);
        text(row, R.id.idBottomview, smallAfterAt(item.bottomView));
        text(row, R.id.idAt, item.at);
        text(row, R.id.idMenuid, item.menuId);
        text(row, R.id.idSubtotal, item.subtotal).setVisibility(item.rightVisibility);
        ((ImageView) row.findViewById(R.id.idImage)).setImageBitmap(item.icon);
        text(row, R.id.idBottomviewM2, smallAfterAt(item.bottomViewM2));
        text(row, R.id.idRightM2, item.rightM2);
        text(row, R.id.idSubtotalM2, item.subtotalM2).setVisibility(item.rightM2Visibility);
        // 重量・面積が出ない行は薄く
        if (item.right.equals("***kg")) {
            // "***kg" marks a row with no weight, so its weight text is drawn in low-alpha blue.
            text(row, R.id.idRight, item.right).setTextColor(Color.parseColor("#250000FF"));
        } else {
            text(row, R.id.idRight, item.right);
        }
        // "---m2" marks a row with no area, so both the @ value and the area text are dimmed.
        if (item.rightM2.equals("---m2")) {
            text(row, R.id.idAtM2, item.atM2).setTextColor(Color.parseColor("#25000000"));
            ((TextView) row.findViewById(R.id.idRightM2)).setTextColor(Color.parseColor("#250000FF"));
        } else {
            text(row, R.id.idAtM2, item.atM2);
        }
        if (layoutType > 1) {
            // 単価: kg 当たり・数量の単位当たり・なし
            if (item.priceKg.length() > 0) {
                text(row, R.id.idWorQ, item.right);
                text(row, R.id.idUnitW, item.priceKg + "/kg");
                text(row, R.id.idBottomviewPrice, item.bottom);
            } else if (item.priceUnit.length() > 0) {
                text(row, R.id.idWorQ, item.quantity);
                // The unit is the quantity with digits and dots removed, so quantity "4.93本" with
                // priceUnit "2000" shows "2000/本".
                text(row, R.id.idUnitW, item.priceUnit + "/" + item.quantity.replaceAll("[0-9.]", ""));
                // The quantity is removed from the size and the trailing separator dropped: bottom
                // "6m×2本" with quantity "2本" gives "6m×", then "6m". The remaining text must keep
                // at least one character for substring to succeed.
                String bottom = item.bottom.replace(item.quantity, "");
                text(row, R.id.idBottomviewPrice, bottom.substring(0, bottom.length() - 1));
            } else {
                text(row, R.id.idWorQ, item.right);
                // With no unit price the unit label is cleared; setText(null) shows empty text.
                text(row, R.id.idUnitW, null);
                text(row, R.id.idBottomviewPrice, item.bottom);
            }
            text(row, R.id.idRightPrice, item.rightPrice);
        }
        row.setBackgroundColor(item.highlightColor);
        if (item.animation != null) {
            row.startAnimation(item.animation);
        } else {
            row.clearAnimation();
        }
        return row;
    }

    /**
     * Finds the TextView by id in the row and returns it so callers can chain setVisibility or
     * setTextColor; an id absent from the chosen layout gives null and the setText call throws.
     */
    public static TextView text(View row, int id, CharSequence value) {
        TextView view = (TextView) row.findViewById(id);
        view.setText(value);
        return view;
    }

    // 「寸法@単重」の @ から後ろを小さく
    public static Spannable smallAfterAt(String value) {
        // 旧版の一時ファイルから読んだ行には無い項目（null、@ の無い値）もある
        Spannable spannable = Spannable.Factory.getInstance().newSpannable(value == null ? "" : value);
        if (spannable.toString().indexOf("@") >= 0)
            spannable.setSpan(new RelativeSizeSpan(0.8f), value.indexOf("@"), value.length(), 0);
        return spannable;
    }
}
