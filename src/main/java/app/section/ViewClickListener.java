package app.section;

import android.view.View;

public class ViewClickListener implements View.OnClickListener {
    public final NumericKeypad owner;

    public ViewClickListener(NumericKeypad keypad) {
        this.owner = keypad;
    }

    @Override
    public void onClick(View view) {
        this.owner.listener.onKeyClick(view,1);

    }
}
