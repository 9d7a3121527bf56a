/*
 * Holds the text, colours, width and drawables for one menu entry; setIcon loads a drawable
 * resource through the stored context.
 */
package app.section;

import android.content.Context;
import android.graphics.drawable.Drawable;

public class DrawableItem {
	public int titleColor, titleSize;
	public int width;
	public Context context;
	
	public Drawable icon;
	public Drawable background;
	
	public String title;
	
	public DrawableItem(Context context){
		this.context = context;
	}
	
	public void setIcon(int res){
		this.icon = context.getResources().getDrawable(res);
	}
}
