/*
 * Binds a list of SearchItem values to recycled search rows. Each bind sets three texts and a
 * border background chosen by borderType, then hands the row's image view and the context to a new
 * ThumbnailLoader. Row views are cached in a SearchRowHolder stored in each row's tag.
 */
package app.section;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.dravera.application.kouzaiv1.MyFontFitTextView;
import com.dravera.application.kouzaiv1.R;

import java.util.ArrayList;

//検索結果：アダプタ
public class SearchResultAdapter extends BaseAdapter
{
    public LayoutInflater inflater = null;
    public ArrayList<SearchItem> items = null;   //表示する情報
    /**
     * Set whenever a row is inflated, from that row's second label, and later passed to fitText on
     * every bind.
     */
    public float textSize; //stext2の元の文字サイズ

    public SearchResultAdapter(Context context, ArrayList<SearchItem> items)
    {
        super();
        inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.items = items;
        this.context = context;
    }
    public final Context context;

    @Override
    public int getCount()
    {
        // items must be non-null. The list is held by reference, so changes to it appear after
        // notifyDataSetChanged.
        return items.size();
    }

    @Override
    public Object getItem(int position)
    {
        return items.get(position);
    }

    @Override
    public long getItemId(int position)
    {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent)
    {
        SearchRowHolder holder;

        if(convertView == null)
        {
            convertView = inflater.inflate(R.layout.searchlistview_row, null);
            holder = new SearchRowHolder();
            holder.label1 = (TextView) convertView.findViewById(R.id.stext1);
            holder.label2 = (MyFontFitTextView) convertView.findViewById(R.id.stext2);
            textSize = holder.label2.getTextSize();
            holder.label3 = (TextView) convertView.findViewById(R.id.stext3);
            holder.iconView = (ImageView) convertView.findViewById(R.id.simageView1);
            holder.frame = (FrameLayout) convertView.findViewById(R.id.sframeLayout1);

            convertView.setTag(holder);
        }
        else{
            holder = (SearchRowHolder)convertView.getTag();
        }
        holder.label1.setText(items.get(position).text1);
        holder.label2.setText(items.get(position).text2);
        holder.label3.setText(items.get(position).text3);

        // fitText runs only once the label has a width. A freshly inflated row is not yet laid out
        // and has width 0, so on its first bind the text keeps its original size.
        if (holder.label2.getWidth() > 0) {
            holder.label2.fitText(textSize);
        }

        // Zero selects the plain border background; any other value, including a negative one,
        // selects the second background.
        if (items.get(position).borderType == 0){
            holder.frame.setBackgroundResource(R.drawable.borderlineno);
        } else {
            holder.frame.setBackgroundResource(R.drawable.borderlineno2);
        }

        // The tag is written to the view before the loader starts, and every bind starts another
        // loader, including on recycled rows.
        holder.iconView.setTag(items.get(position).imageTag);
        new ThumbnailLoader().execute(holder.iconView,context);
        return convertView;
    }
}
