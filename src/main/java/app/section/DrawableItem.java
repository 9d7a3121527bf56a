package app.section;

import android.content.Context;
import android.graphics.drawable.Drawable;

public class DrawableItem {
	public int column, row;
	public int level;
	public Context context;
	
	public Drawable icon;
	public Drawable hoverIcon;
	
	public String name;
	
	public DrawableItem(Context context){
		this.context = context;
	}
	
	public void loadIconRes(int res){
		this.icon = context.getResources().getDrawable(res);
	}
}
