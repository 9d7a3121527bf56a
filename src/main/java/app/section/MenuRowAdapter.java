package app.section;

import android.content.Context;
import android.text.SpannableString;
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
    public float textSize;

    public int getCount() {
        return this.rows.size();
    }

    public Object getItem(int i) {
        return this.rows.get(i);
    }

    public long getItemId(int i) {
        return (long) i;
    }

    public MenuRowAdapter(Context context, ArrayList<MenuRow> arrayList) {
        this.inflater = (LayoutInflater) context.getSystemService("layout_inflater");
        this.rows = arrayList;
    }

    public View getView(int i, View view, ViewGroup viewGroup) {
        RowViewHolder holder;
        if (view == null) {
            view = this.inflater.inflate(R.layout.listview_row, null);
            holder = new RowViewHolder();
            MyFontFitTextView myFontFitTextView = (MyFontFitTextView) view.findViewById(R.id.nameItem);
            holder.nameText = myFontFitTextView;
            this.textSize = myFontFitTextView.getTextSize();
            holder.nameLayout = (LinearLayout) view.findViewById(R.id.nameItemLinear);
            holder.frameLayout = (FrameLayout) view.findViewById(R.id.lframeLayout1);
            view.setTag(holder);
        } else {
            holder = (RowViewHolder) view.getTag();
        }
        holder.nameText.setTextColor(this.rows.get(i).textColor);
        if (this.rows.get(i).backgroundColor == 0) {
            holder.nameLayout.setBackgroundResource(R.drawable.borderlineno);
        } else {
            holder.nameLayout.setBackgroundResource(R.drawable.borderlineno2);
        }
        int highlightEnd = this.rows.get(i).highlightEnd;
        if (highlightEnd == -1) {
            holder.nameText.setText(this.rows.get(i).text);
        } else {
            SpannableString spannableString = new SpannableString(this.rows.get(i).text);
            spannableString.setSpan(new ForegroundColorSpan(-3355444), 0, highlightEnd, 33);
            holder.nameText.setText(spannableString);
            holder.nameLayout.setBackgroundResource(R.drawable.borderlineno);
        }
        if (holder.nameText.getWidth() > 0) {
            holder.nameText.fitText(this.textSize);
        }
        holder.frameLayout.setBackgroundColor(this.rows.get(i).backgroundColor);
        if (this.rows.get(i).animation != null) {
            holder.frameLayout.startAnimation(this.rows.get(i).animation);
        } else {
            holder.frameLayout.clearAnimation();
        }
        return view;
    }
}
