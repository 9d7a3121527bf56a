/*
 * Plain data for one menu list row: its text, colours, highlight end and optional animation.
 */
package app.section;

import android.view.animation.Animation;

public class MenuRow {
    public Animation animation;
    public int backgroundColor = 0;
    // -1 means no highlighted prefix
    public int highlightEnd = -1;
    public String text = null;
    public int textColor = 0;
}
