/*
 * Data for one sheet row: three texts, an optional animation, a weight that starts at 1 and a
 * background color.
 */
package app.section;

import android.view.animation.Animation;

public class SheetItem {
    public String text1 = null;
    public String text2 = null;
    public String text3 = null;

    public Animation animation;
    public int weight = 1;
    public int color = 0;
}
