/*
 * Renders a list of MenuRow objects into recycled listview_row views, each caching its child views
 * in a RowViewHolder stored as the view's tag. For each position it applies the row's text colour
 * and picks one of two border backgrounds by whether backgroundColor is 0. It then optionally
 * greys a text prefix, fits the text, paints the frame, and starts or clears the row's animation.
 * rows is the list passed in, not a copy, so getCount and getView always read its current
 * contents.
 */
package app.section;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.dravera.application.kouzaiv1.MyFontFitTextView;
import com.dravera.application.kouzaiv1.R;

import java.util.ArrayList;

public class MenuRowAdapter extends BaseAdapter {
    public LayoutInflater inflater = null;
    public ArrayList<MenuRow> rows = null;
    /**
     * The name text's font size as first inflated, passed to every fitText call.
     */
    public float textSize;

    public int getCount() {
        return this.rows.size();
    }

    public Object getItem(int position) {
        return this.rows.get(position);
    }

    public long getItemId(int position) {
        return position;
    }

    public MenuRowAdapter(Context context, ArrayList<MenuRow> rows) {
        this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.rows = rows;
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        RowViewHolder holder;
        // Child views are inflated and looked up only for a new view; recycled views reuse the
        // holder stored in their tag.
        if (convertView == null) {
            convertView = this.inflater.inflate(R.layout.listview_row, null);
            holder = new RowViewHolder();
            holder.nameText = (MyFontFitTextView) convertView.findViewById(R.id.nameItem);
            // Read from a freshly inflated view, so this is the layout's own size rather than one
            // changed by an earlier fitText on a recycled view.
            this.textSize = holder.nameText.getTextSize();
            holder.nameLayout = (LinearLayout) convertView.findViewById(R.id.nameItemLinear);
            holder.frameLayout = (FrameLayout) convertView.findViewById(R.id.lframeLayout1);
            convertView.setTag(holder);
        } else {
            holder = (RowViewHolder) convertView.getTag();
        }
        holder.nameText.setTextColor(this.rows.get(position).textColor);
        // Any non-zero colour selects the second border drawable.
        if (this.rows.get(position).backgroundColor == 0) {
            holder.nameLayout.setBackgroundResource(R.drawable.borderlineno);
        } else {
            holder.nameLayout.setBackgroundResource(R.drawable.borderlineno2);
        }
        int highlightEnd = this.rows.get(position).highlightEnd;
        if (highlightEnd == -1) {
            holder.nameText.setText(this.rows.get(position).text);
        } else {
            SpannableString spannableString = new SpannableString(this.rows.get(position).text);
            spannableString.setSpan(new ForegroundColorSpan(Color.LTGRAY), 0, highlightEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            holder.nameText.setText(spannableString);
            holder.nameLayout.setBackgroundResource(R.drawable.borderlineno);
        }
        // Width is 0 until the view has been laid out, so fitting is skipped until it has a size.
        if (holder.nameText.getWidth() > 0) {
            holder.nameText.fitText(this.textSize);
        }
        holder.frameLayout.setBackgroundColor(this.rows.get(position).backgroundColor);
        // A recycled view may still carry the previous row's animation, so it is cleared when this
        // row has none.
        if (this.rows.get(position).animation != null) {
            holder.frameLayout.startAnimation(this.rows.get(position).animation);
        } else {
            holder.frameLayout.clearAnimation();
        }
        return convertView;
    }
}
