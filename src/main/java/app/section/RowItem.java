/*
 * Data for one row shown by HorizontalListAdapter; a null animation makes the adapter clear any
 * running animation.
 */
package app.section;

import android.graphics.Bitmap;
import android.view.animation.Animation;

public class RowItem {
	public String label = null;
	public String value = null;
	public String unit = null;
	
	public int weight = 0;
	public int span = 0;
	public int offset = 0;
	public int color = 0;
	
	public Bitmap image;
	public Animation animation;
}
