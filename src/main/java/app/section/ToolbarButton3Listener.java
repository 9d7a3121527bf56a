package app.section;

import android.view.View;

public class ToolbarButton3Listener implements View.OnClickListener
{
    public void onClick( View v )
    {
        owner.listener.onKeyPressed( v, 3 );
    }

    public final KeypadView owner;
    public ToolbarButton3Listener( KeypadView owner )
    {
        this.owner = owner;
    }
}
