/*
 * Caches the four views of one itemmenu row so recycled rows skip lookups.
 */
package app.section;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public class ItemMenuHolder {
	    public TextView title;
	    public TextView subtitle;
	    public ImageView image;
	    public LinearLayout ln;
	}
