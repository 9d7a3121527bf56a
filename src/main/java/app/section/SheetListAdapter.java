/*
 * Binds a list of SheetItem values to recycled sheet rows. Each bind sets three texts and the
 * background color of the row's frame, then starts the item's animation or clears any previous
 * one. Views are cached in a ResultHolder stored in each row's tag.
 */
package app.section;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.dravera.application.kouzaiv1.R;

import java.util.ArrayList;

public class SheetListAdapter extends BaseAdapter {
    public LayoutInflater inflater = null;
    public ArrayList<SheetItem> items = null;

    public SheetListAdapter( Context context, ArrayList<SheetItem> items )
    {
        super();
        inflater = (LayoutInflater) context.getSystemService( Context.LAYOUT_INFLATER_SERVICE );
        this.items = items;
    }

    @Override
    public int getCount()
    {
        // items must be non-null; it is held by reference, not copied.
        return items.size();
    }

    @Override
    public Object getItem( int position )
    {
        return items.get( position );
    }

    @Override
    public long getItemId( int position )
    {
        return position;
    }

    @Override
    public View getView( int position, View convertView, ViewGroup parent )
    {
        ResultHolder holder;

        if( convertView == null )
        {
            // Inflating with a null parent means the row layout's root layout parameters are not
            // applied.
            convertView = inflater.inflate( R.layout.sheetview_row, null );
            holder = new ResultHolder();
            holder.primaryText = (TextView) convertView.findViewById( R.id.ftext1 );
            holder.secondaryText = (TextView) convertView.findViewById( R.id.ftext2 );
            holder.tertiaryText = (TextView) convertView.findViewById( R.id.ftext3 );
            holder.container = (FrameLayout) convertView.findViewById( R.id.fframeLayout1 );

            convertView.setTag( holder );
        }
        else{
            holder = (ResultHolder) convertView.getTag();
        }

        holder.primaryText.setText(items.get(position).text1);
        holder.secondaryText.setText(items.get(position).text2);
        holder.tertiaryText.setText(items.get(position).text3);
        // Color and animation are set on every bind. A recycled row's animation is cleared when
        // the new item has none, so one item's animation does not carry over to another. A color
        // of 0 is fully transparent.
        holder.container.setBackgroundColor(items.get(position).color);

        // アニメーションを持っているか確認
        if (items.get(position).animation != null) {
            // アニメーションを開始
            holder.container.startAnimation(items.get(position).animation);
        } else {
            // アニメーションを停止
            holder.container.clearAnimation();
        }
        return convertView ;
    }
}
