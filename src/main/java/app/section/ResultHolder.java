/*
 * Caches three text views and a frame container of one result row.
 */
package app.section;

import android.widget.FrameLayout;
import android.widget.TextView;

public class ResultHolder {
	    public TextView primaryText;
	    public TextView secondaryText;
	    public TextView tertiaryText;
	    public FrameLayout container;
	}
