/*
 * Plain holder of three view references for one menu row; it sets nothing itself, so callers fill
 * each field.
 */
package app.section;

import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.dravera.application.kouzaiv1.MyFontFitTextView;

// MenuRowAdapter の一行分のビュー
public class RowViewHolder {
    public MyFontFitTextView nameText;
    public LinearLayout nameLayout;
    public FrameLayout frameLayout;
}
