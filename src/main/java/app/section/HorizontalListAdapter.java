/*
 * Feeds a shared list of RowItem values to a list view, one hlistview_row layout per item. A newly
 * inflated row gets a RowHolder stored as its tag, so recycled rows skip the id lookups. Every
 * call then rewrites the title, value, unit, image, background colour and animation from the item
 * at that position, so a recycled row never keeps another item's content.
 */
package app.section;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.dravera.application.kouzaiv1.R;

import java.util.ArrayList;

public class HorizontalListAdapter extends BaseAdapter {
	   public LayoutInflater inflater = null;
	   public ArrayList<RowItem> rows = null;
	   /**
	    * Text size of the value view as read from the row layout; it is set only when a new row is
	    * inflated and reused for every later fit.
	    */
	   public float textSize;

	   public HorizontalListAdapter (Context context, ArrayList<RowItem> rows) {
	        inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	        this.rows = rows;
	   }
	 
	   @Override
	   public int getCount() {
	        return rows.size();
	   }
	 
	   @Override
	   public Object getItem(int position) {
	        return rows.get(position);
	   }
	 
	   @Override
	   public long getItemId(int position) {
	        return position;
	   }
	 
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		RowHolder holder;

	        if (convertView == null) {
	            convertView = inflater.inflate(R.layout.hlistview_row, null);
	            holder = new RowHolder();
	            holder.title = convertView.findViewById(R.id.htext1);
	            holder.value = convertView.findViewById(R.id.htext2);
	            textSize = holder.value.getTextSize();
	            
	            holder.unit = convertView.findViewById(R.id.htext3);
	            
	            holder.icon = convertView.findViewById(R.id.himageView1);
	            holder.container = convertView.findViewById(R.id.hframeLayout1);
	            
	            convertView.setTag(holder);

	        } else {
	            holder = (RowHolder) convertView.getTag();
	        }
	        
	        holder.title.setText(rows.get(position).label);
	        holder.value.setText(rows.get(position).value);
	        holder.unit.setText(rows.get(position).unit);
	        
	        // 文字サイズを調整
	        if(holder.value.getWidth() > 0)
	        {
	            // Runs only once the view has a measured width, so a row drawn before layout keeps
	            // the layout's text size.
	            holder.value.fitText(textSize);
	        }
	        
	        // 画像をセット
	        holder.icon.setImageBitmap(rows.get(position).image);
	        
	        // 背景色をセット
	        holder.container.setBackgroundColor(rows.get(position).color);
	        
	        // アニメーションをセット
	        if(rows.get(position).animation != null)
	        {
	        	holder.container.startAnimation(rows.get(position).animation);
	        }else{
	        	// A recycled row may still run an animation from an earlier item, so an item
	        	// without one must clear it.
	        	holder.container.clearAnimation();
	        }
	        
	        return convertView;
 	   }
}
