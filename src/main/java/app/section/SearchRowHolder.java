/*
 * Caches the views of one search row, so a recycled row is rebound without findViewById lookups.
 */
package app.section;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.dravera.application.kouzaiv1.MyFontFitTextView;

public class SearchRowHolder {
    public TextView label1, label3;
    public MyFontFitTextView label2;
    public ImageView iconView;
    public FrameLayout frame;
}
