/*
 * Pairs a context with a mutable list of DrawableItem entries, which starts empty.
 */
package app.section;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class ItemListHolder {
	public List<DrawableItem> items;

	public Context context;
	
	public ItemListHolder(Context context)
	{
		this.context = context;
		this.items = new ArrayList<DrawableItem>();
	}
}
