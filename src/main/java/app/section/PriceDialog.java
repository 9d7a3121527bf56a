/*
 * Shows a bottom-anchored dialog for entering up to two prices with a KeypadView. The caller fills
 * firstText and secondText before showing it; onCreate puts them on two radio buttons, and the one
 * held in selectedRadio receives each key routed to onKeyPressed. Digits edit that label with the
 * currency symbol and thousands separators, and backspace and restore adjust it. Confirm hands
 * both labels to the activity's applyPrices. lastLabel keeps the selected radio's text from
 * selection time so restore can return to it.
 */
package app.section;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.dravera.application.kouzaiv1.KouzaiV1;
import com.dravera.application.kouzaiv1.R;

import units.UnitLabels;

public class PriceDialog extends Dialog implements KeypadListener {
    public Activity activity;
    public KouzaiV1 app;
    public AppState state = AppState.instance;
    public KeypadView keyboard = null;
    public RadioGroup unitGroup;
    public RadioButton firstRadio, secondRadio;
    public Button selectedRadio;
    public String firstText = "", secondText = "";
    public TextView label1, label2;
    public int maxDigits;
    public boolean inputStarted;
    public int layoutWidth;
    public int kgMode = 0;
    public String lastLabel = "";
    public TextFormatter formatter;

    /**
     * The context must be a KouzaiV1 activity because it is cast to both Activity and KouzaiV1.
     */
    public PriceDialog(Context context) {
        super (context, R.style.MenuDialogAnim);
        Catalogue catalogue = new Catalogue(getContext());
        formatter = new TextFormatter(getContext());
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        getWindow().setBackgroundDrawable(new ColorDrawable( Color.TRANSPARENT));
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.activity = (Activity)context;
        app = (KouzaiV1)this.activity;
        Resources resources = app.getResources();
        SharedPreferences perForKeyboardSize = PreferenceManager.getDefaultSharedPreferences(app);

        layoutWidth = state.screenWidth;
}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        state.dialogShown = true;
        setContentView(R.layout.pricedialog);
        Catalogue catalogue = new Catalogue(getContext());

		Bundle bundle01 = new Bundle();
		bundle01.putString("content_type", "PriceDialog");
		bundle01.putString("item_id", "1");
		app.analytics.logEvent("share", bundle01);

		// Sized to the shared screen width and pinned to the bottom of the screen.
		getWindow().setLayout(layoutWidth, ViewGroup.LayoutParams.WRAP_CONTENT);
		WindowManager.LayoutParams params = getWindow().getAttributes();
        params.gravity = Gravity.BOTTOM;
		getWindow().setAttributes(params);

		//アニメーション
        Animation fblink = AnimationUtils.loadAnimation(app, R.anim.alphaedit);
        Animation mblink = AnimationUtils.loadAnimation(app, R.anim.shake);

        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(getContext());
        LinearLayout linear = (LinearLayout) findViewById(R.id.LinearLayout99);

        label1 = (TextView) findViewById(R.id.Textlabel01);
        label2 = (TextView) findViewById(R.id.Textlabel02);
        // Removes digits, dots, commas and minus signs from the depth radio's label, so 12.5m
        // yields the suffix /m.
        String st1 = app.depthRadio.getText().toString().replaceAll("[0-9.,-]", "");
		label2.setText("/" + st1);
        unitGroup = (RadioGroup) findViewById(R.id.radioGroup1);
        unitGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
			public void onCheckedChanged(RadioGroup group, int checkedId) {}
		});

        firstRadio = (RadioButton) findViewById(R.id.radioButton1);
		secondRadio = (RadioButton) findViewById(R.id.radioButton2);

        firstRadio.setText(firstText);
		secondRadio.setText(secondText);
		
		// When the pending weight is exactly ***kg, the first price and its label are hidden and
		// kgMode makes the second radio the starting selection.
		if (app.pendingWeight.equals("***kg")) {
			firstRadio.setVisibility(View.INVISIBLE);
            label1.setVisibility(View.INVISIBLE);
			kgMode = 1;
		}

        RadioButton defaultRadio;
		if (kgMode == 1) {
			defaultRadio = secondRadio;
			unitGroup.check(secondRadio.getId());
        } else {
			defaultRadio = firstRadio;
			unitGroup.check(firstRadio.getId());
        }
		// lastLabel and selectedRadio start on the checked radio, so keys and restore work before
		// any tap.
		lastLabel = defaultRadio.getText().toString();
		selectedRadio = defaultRadio;

		firstRadio.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
                onRadioSelected((RadioButton)v);
			}
		});

		secondRadio.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
                onRadioSelected((RadioButton)v);
			}
		});

        keyboard = new KeypadView(this.activity);
		linear = (LinearLayout)this.findViewById(R.id.linearKeyboard);
		linear.addView(keyboard);

		// キーボードの「.」を設定
        keyboard.setStringUT1("");
        keyboard.setStringUT2("");
        keyboard.setStringUT3("");
        keyboard.setStringUT4("");
		// The dot key is blanked except for currencyValue 1 or 2, the same codes for which
		// onKeyPressed limits input to two decimal places.
		if (!((app.currencyValue == 1) | (app.currencyValue == 2))) {
			keyboard.setStringDot("");
		}

		// maxDigits caps the whole label, symbol and separators included, at 9 characters once
		// typing has started; inputStarted false means the next digit replaces the label.
		maxDigits = 9;
		inputStarted = false;

		keyboard.setListener(this);
        
		Button cBtn = (Button) findViewById(R.id.menu_button1);
		cBtn.setOnClickListener(new View.OnClickListener() {
			public void onClick(View arg0) {
				PriceDialog.this.dismiss();
			}
		});

		this.setOnDismissListener(new OnDismissListener() {
			public void onDismiss(DialogInterface dialog) {
			}
		});
	}

	@Override
	public void onStart() {
	}

	@Override
	public void onStop() {
		state.dialogShown = false;
	}

	/**
	 * Key codes: 0-9 and 10 are the digit and dot keys, which append the pressed button's label;
	 * 11 is backspace, 12 confirm and 13 restore. Any other code, such as 23 or 24, is ignored.
	 */
	@Override
	public void onKeyPressed(View v, int n) {
		switch(n) {
		case 11: case 13:	// backspace、選択時の値に戻す
			// Backspace and restore both rebuild the label as currency symbol plus formatted
			// digits, or leave it empty when no digits remain.
			String s = selectedRadio.getText().toString();
			String d = UnitLabels.currencySymbols[app.currencyValue];
			String s1 = formatter.stripUnits(s);
			// Backspace marks input as started, so the next digit appends to the shortened value
			// instead of replacing it.
			if (n == 11) {	// backspace
				if (s1.length() == 0) {return;}
				s1 = s1.substring(0, s1.length() - 1);
				inputStarted = true;
			} else {	// 選択時の値に戻す
				s1 = formatter.stripUnits(lastLabel);
				inputStarted = false;
			}
			if (s1.length() != 0) {
				s = d + formatter.formatThousands(s1);
			} else {
				s = "";
			}
			selectedRadio.setText(s);
			break;
        // Confirm stores both labels as shown, currency symbol included, for the activity and for
        // the next opening of the dialog.
        case 12:	// 確定
			firstText = firstRadio.getText().toString();
			secondText = secondRadio.getText().toString();
			app.applyPrices(firstText, secondText);
			this.dismiss();
			break;
		case 0: case 1: case 2: case 3: case 4: case 5:
		case 6: case 7: case 8: case 9: case 10:	// 0-9, "."
			String st = selectedRadio.getText().toString();
			d = UnitLabels.currencySymbols[app.currencyValue];
			String sp = formatter.stripUnits(st);
			// For currencyValue 1 or 2 a key is refused once the label is over 3 characters and
			// its third character from the end is a dot, e.g. $12.34 takes no more digits.
			if (inputStarted) {
				if ((app.currencyValue == 1) | (app.currencyValue == 2)) {
					st = selectedRadio.getText().toString();
					int ln = st.length();
					if (ln > 3) {
						if (st.substring(ln - 3).startsWith(".")) {	// 小数点以下２桁まで
							return;
						}
					}
				}
			} else {
				// Before typing starts the value restarts from 0, so the first key replaces the
				// shown price, and a first dot gives 0.
				sp = "0";
			}
			st = selectedRadio.getText().toString();
			if ((st.length() >= maxDigits) && inputStarted){
				return;
			}
			// A label whose first = is its last character is blanked. An empty label also passes
			// this test (-1 equals -1), which leaves it empty.
			if (st.indexOf("=") == st.length()-1) {selectedRadio.setText("");}
			String keyStr = (String)((Button)v).getText().toString();
			if (keyStr.equals(".") ) {
				if (sp.length() == 0) {
					sp = "0.";
                } else {
					if (sp.indexOf(".") == -1) {
						sp = sp + ".";
                    }
                }
			} else {
					sp += keyStr;
            }
			selectedRadio.setText(d + formatter.formatThousands(sp));
			inputStarted = true;
			break;
		default:
			break;
		}
	}

	/**
	 * Resets inputStarted so the next digit replaces the value. A tapped radio keeps the selection
	 * only while the other radio's label is empty, and then lastLabel records its text for
	 * restore. Otherwise the check and selectedRadio move to the other radio and lastLabel is left
	 * unchanged.
	 */
	public void onRadioSelected(RadioButton btn) {
		selectedRadio = btn;
		inputStarted = false;

		if (btn == firstRadio) {
			if (secondRadio.getText().toString().length() != 0) {
				unitGroup.check(secondRadio.getId());
				selectedRadio = secondRadio;
			} else {
				lastLabel = btn.getText().toString();
			}
		}

		if (btn == secondRadio) {
			if (firstRadio.getText().toString().length() != 0) {
				unitGroup.check(firstRadio.getId());
				selectedRadio = firstRadio;
			} else {
				lastLabel = btn.getText().toString();
			}
		}
	}
}
