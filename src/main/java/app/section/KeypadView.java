/*
 * Builds a numeric keypad view. It inflates the keyboardview layout and gives the digits, dot,
 * backspace, OK, cancel and four unit keys each their own click listener, all built with this
 * view. It then adds the layout as its only child. The caller sets a KeypadListener through
 * setListener and relabels the dot and unit keys through the setters, which may be called any time
 * after construction.
 */
package app.section;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.widget.Button;
import android.widget.LinearLayout;

import com.dravera.application.kouzaiv1.R;

/** 
 * 数値を入力するためのキーボードに関するviewを持つ
 * 
 */
public class KeypadView extends LinearLayout {
	/**
	 * Null until setListener is called.
	 */
	public KeypadListener listener;
	public Activity activity;
	public LinearLayout keypad;
	public String ut1Text, ut2Text, ut3Text, ut4Text;
	
	public KeypadView(Context context) {
		super(context);
		this.listener = null;
		// The context must be an Activity, or this cast throws ClassCastException.
		this.activity = (Activity) context;
		new TextFormatter(getContext());

		setOrientation(LinearLayout.VERTICAL);
		
		LayoutInflater inflater = (LayoutInflater)activity.getSystemService( Context.LAYOUT_INFLATER_SERVICE );
		// Inflated with no parent, so the root's layout attributes are dropped and addView gives
		// it default layout params.
		keypad = (LinearLayout) inflater.inflate(R.layout.keyboardview, null);
	    
	    // クリックイベントのセット
		keypad.findViewById(R.id.Keypad0).setOnClickListener(new Keypad0Listener(this));
		keypad.findViewById(R.id.Keypad1).setOnClickListener(new Keypad1Listener(this));
		keypad.findViewById(R.id.Keypad2).setOnClickListener(new Keypad2Listener(this));
		keypad.findViewById(R.id.Keypad3).setOnClickListener(new Keypad3Listener(this));
		keypad.findViewById(R.id.Keypad4).setOnClickListener(new Keypad4Listener(this));
		keypad.findViewById(R.id.Keypad5).setOnClickListener(new Keypad5Listener(this));
		keypad.findViewById(R.id.Keypad6).setOnClickListener(new Keypad6Listener(this));
		keypad.findViewById(R.id.Keypad7).setOnClickListener(new Keypad7Listener(this));
		keypad.findViewById(R.id.Keypad8).setOnClickListener(new Keypad8Listener(this));
		keypad.findViewById(R.id.Keypad9).setOnClickListener(new Keypad9Listener(this));
		keypad.findViewById(R.id.KeypadDot).setOnClickListener(new KeypadDotListener(this));
		keypad.findViewById(R.id.KeypadBS).setOnClickListener(new KeypadBackspaceListener(this));
		keypad.findViewById(R.id.KeypadOK).setOnClickListener(new KeypadOkListener(this));
		keypad.findViewById(R.id.KeypadCAN).setOnClickListener(new KeypadCancelListener(this));
		keypad.findViewById(R.id.KeypadUT1).setOnClickListener(new KeypadUnit1Listener(this));
		keypad.findViewById(R.id.KeypadUT2).setOnClickListener(new KeypadUnit2Listener(this));
		keypad.findViewById(R.id.KeypadUT3).setOnClickListener(new KeypadUnit3Listener(this));
		keypad.findViewById(R.id.KeypadUT4).setOnClickListener(new KeypadUnit4Listener(this));
		
		Button ut1 = (Button)keypad.findViewById(R.id.KeypadUT1);
		Button ut2 = (Button)keypad.findViewById(R.id.KeypadUT2);
		Button ut3 = (Button)keypad.findViewById(R.id.KeypadUT3);
		Button ut4 = (Button)keypad.findViewById(R.id.KeypadUT4);
		
		// At this point the ut fields have not been assigned, so the buttons get null text; the
		// real labels come from setStringUT1 to setStringUT4.
		ut1.setText(ut1Text);
		ut2.setText(ut2Text);
		ut3.setText(ut3Text);
		ut4.setText(ut4Text);
		
		addView(keypad);
	}	

	public void setListener(KeypadListener listener) {
		this.listener = listener;
	}
	
	public void setStringDot(String str)
	{
		Button dot = (Button)keypad.findViewById(R.id.KeypadDot);
		dot.setText(str);
	}
	
	public void setStringUT1(String str)
	{
		// Keeps the label in the field as well as on the button, so the field reflects the current
		// text.
		ut1Text = str;
		((Button)keypad.findViewById(R.id.KeypadUT1)).setText(str);
	}
	
	public void setStringUT2(String str)
	{
		ut2Text = str;
		((Button)keypad.findViewById(R.id.KeypadUT2)).setText(str);
	}
	
	public void setStringUT3(String str)
	{
		ut3Text = str;
		((Button)keypad.findViewById(R.id.KeypadUT3)).setText(str);
	}
	
	public void setStringUT4(String str)
	{
		ut4Text = str;
		((Button)keypad.findViewById(R.id.KeypadUT4)).setText(str);
	}
}
