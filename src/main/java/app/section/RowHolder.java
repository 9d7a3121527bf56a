/*
 * Caches one hlistview_row's views for HorizontalListAdapter; the value view is a
 * MyFontFitTextView so its text can be fitted.
 */
package app.section;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.dravera.application.kouzaiv1.MyFontFitTextView;

public class RowHolder {
	    public TextView title;
	    public MyFontFitTextView value;
	    public TextView unit;
	    public ImageView icon;
	    public FrameLayout container;
	}
