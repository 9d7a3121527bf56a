/*
 * Plain data for one menu row, read by ItemMenuAdapter.
 */
package app.section;

import android.graphics.drawable.Drawable;

public class MenuItem {
	public String title = null;
	public int iconRes = 0;
   public Drawable background = null;
   public String subtitle = null;
}
