/*
 * Adapts a list of MenuItem entries to rows built from the itemmenu layout. A new row caches its
 * title, subtitle, image and layout views in an ItemMenuHolder kept as the view's tag. Each call
 * refills those views from the item at that position, so recycled rows never show stale data.
 */
package app.section;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.dravera.application.kouzaiv1.R;

import java.util.ArrayList;

public class ItemMenuAdapter extends BaseAdapter {
	
	   public LayoutInflater inflater = null;
	   /**
	    * Backing list read on every call; positions passed in must lie within it, and item ids are
	    * simply the positions.
	    */
	   public ArrayList<MenuItem> items = null;
	 
	   public ItemMenuAdapter (Context context, ArrayList<MenuItem> items) {
	        inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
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
		   ItemMenuHolder holder;
		   
	        if (convertView == null) {
	            convertView = inflater.inflate(R.layout.itemmenu, null);
	            holder = new ItemMenuHolder();
	            holder.title = convertView.findViewById(R.id.textview);
	            holder.image = convertView.findViewById(R.id.imageview);
	            holder.ln = convertView.findViewById(R.id.ln1layout);
	            holder.subtitle = convertView.findViewById(R.id.textviewtop);
	            
	            convertView.setTag(holder);

	        } else {
	            holder = (ItemMenuHolder) convertView.getTag();
	        }

	        holder.title.setText(items.get(position).title);
	        holder.image.setImageResource(items.get(position).iconRes);
	          // setBackground with a null drawable removes the background, which is what an item
	          // left at its default gets.
	          holder.ln.setBackground(items.get(position).background);
	        holder.subtitle.setText(items.get(position).subtitle);
	          return convertView;

	   }

}
