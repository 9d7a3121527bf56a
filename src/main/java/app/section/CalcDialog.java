/*
 * Runs a keypad calculator in a dialog that edits the number shown on a target button.
 * bindTargetButton supplies the button, its hint as the title suffix and its text as the start
 * value. onCreate then wires the keys to onDigitClick, onOperatorClick or onActionKeyClick. These
 * share inputBuffer (the entry being typed), accumValue (the running result) and pendingOp (the
 * view id of the waiting operator, 0 for none), and most key presses end by redrawing calcDisplay
 * through showDisplay. Enter writes the shown value plus the unit tag back to the button and to
 * the activity's keypadValue.
 */
package app.section;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.dravera.application.kouzaiv1.KouzaiV1;
import com.dravera.application.kouzaiv1.R;

import java.math.BigDecimal;
import java.text.DecimalFormat;

public class CalcDialog extends Dialog {
	public Activity activity;
	public KouzaiV1 app;
	public Resources res;
	public Button targetButton;
	public TextView calcDisplay, calcStatus;
	public AppState state = AppState.instance;
	public String inputBuffer = "";
	public String accumValue = "0";
	/**
	 * Holds the R.id of the operator key pressed last, so the switch in onOperatorClick can match
	 * it against the key ids; 0 means no operator is waiting.
	 */
	public int pendingOp = 0;
	/**
	 * Suffix appended to the result on Enter; set from the target button's text in
	 * bindTargetButton.
	 */
	public String unitTag = "";
	public String dialogTitle = "";
	public String inputValue = "";
	public int layoutWidth;
	public TextFormatter formatter;

	/**
	 * The context must be a KouzaiV1 activity, since it is cast to both Activity and KouzaiV1; the
	 * no-title feature is requested here, before onCreate sets the content view.
	 */
	public CalcDialog(Context context) {
		super (context);
		getWindow().setBackgroundDrawable(new ColorDrawable( Color.TRANSPARENT ) );
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.activity = (Activity) context;
		app = (KouzaiV1)this.activity;
		layoutWidth = state.screenWidth;
		formatter = new TextFormatter(getContext());
		res = activity.getResources();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		state.dialogShown = true;

		setContentView(R.layout.calcdialog);

		// Width comes from the shared screen width read in the constructor; height follows the
		// content.
		getWindow().setLayout(layoutWidth, ViewGroup.LayoutParams.WRAP_CONTENT);

		Bundle bundle01 = new Bundle();
		bundle01.putString("content_type", "calcDialog");
		bundle01.putString("item_id", "1");
		app.analytics.logEvent("share", bundle01);
		TextView tv_title = (TextView) findViewById(R.id.topLabel);
		tv_title.setText(res.getString(R.string.vl_calc_text1) + dialogTitle);

		calcDisplay = (TextView) findViewById(R.id.CalcPanel);
		// The target button's text, passed through stripUnits, seeds both the display and
		// accumValue, so an operator pressed first works on that value; an empty result starts at
		// 0.
		String sor = formatter.stripUnits(inputValue);
		if (sor.length() > 0)
		{
			showDisplay(sor);
			accumValue = sor;
		}
		else
		{
			calcDisplay.setText("0");
			accumValue = "0";
		}

		calcStatus = (TextView) findViewById(R.id.CalcStatus);
		calcStatus.setText(" ");
		// Without a target button there is nowhere to write a result, so the Enter key's label is
		// blanked (onActionKeyClick also ignores that key) and the cancel button gets its
		// alternative caption.
		if (targetButton == null) {
			((Button) findViewById(R.id.KeypadEnter)).setText("");
			((Button) findViewById(R.id.canbtn1)).setText(res.getString(R.string.vl_calc_text2));
		}

		// Digit and dot keys share onDigitClick, which reads the key's own label rather than its
		// id.
		findViewById(R.id.Keypad0).setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				onDigitClick(v);
			}
		});
		findViewById(R.id.Keypad1).setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				onDigitClick(v);
			}
		});
		findViewById(R.id.Keypad2).setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				onDigitClick(v);
			}
		});
		findViewById(R.id.Keypad3).setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				onDigitClick(v);
			}
		});
		findViewById(R.id.Keypad4).setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				onDigitClick(v);
			}
		});
		findViewById(R.id.Keypad5).setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				onDigitClick(v);
			}
		});
		findViewById(R.id.Keypad6).setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				onDigitClick(v);
			}
		});
		findViewById(R.id.Keypad7).setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				onDigitClick(v);
			}
		});
		findViewById(R.id.Keypad8).setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				onDigitClick(v);
			}
		});
		findViewById(R.id.Keypad9).setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				onDigitClick(v);
			}
		});
		findViewById(R.id.KeypadDot).setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				onDigitClick(v);
			}
		});

		// All five operator keys, = included, go to onOperatorClick, which tells them apart by
		// view id.
		findViewById(R.id.KeypadDiv).setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				onOperatorClick(v);
			}
		});
		findViewById(R.id.KeypadMulti).setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				onOperatorClick(v);
			}
		});
		findViewById(R.id.KeypadSub).setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				onOperatorClick(v);
			}
		});
		findViewById(R.id.KeypadEq).setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				onOperatorClick(v);
			}
		});
		findViewById(R.id.KeypadAdd).setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				onOperatorClick(v);
			}
		});

		findViewById(R.id.KeypadEnter).setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				onActionKeyClick(v);
			}
		});
		findViewById(R.id.KeypadC).setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				onActionKeyClick(v);
			}
		});
		findViewById(R.id.KeypadAC).setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				onActionKeyClick(v);
			}
		});
		findViewById(R.id.KeypadBS).setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				onActionKeyClick(v);
			}
		});
		findViewById(R.id.canbtn1).setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				dismiss();
			}
		});
	}

	@Override
	public void onStart() {
	}

	/**
	 * Clears the flag set in onCreate so the shared state no longer reports an open dialog.
	 */
	@Override
	public void onStop() {
		state.dialogShown = false;
	}

	// 計算機能
	public void onActionKeyClick(View v) {
		String t = "";
		switch (v.getId()) {
		// AC resets everything, including the waiting operator and its status label.
		case R.id.KeypadAC:
			inputBuffer = "";
			accumValue = "0";
			pendingOp = 0;
			calcStatus.setText(" ");
			break;
		// C clears only the typed entry; the accumulator survives while an operator is waiting, so
		// 5 + 3 C 4 = still gives 9.
		case R.id.KeypadC:
			inputBuffer = "";
			if (pendingOp == 0) {
				accumValue = "0";
			}
			break;
		// With nothing typed, backspace edits the displayed value instead, unless that is just 0.
		// A lone minus sign left over is dropped too, so a buffer of -5 goes straight to empty and
		// shows 0.
		case R.id.KeypadBS:
			if (inputBuffer.length() == 0) {
				if (calcDisplay.getText().toString().equals("0")) {
					return;
				}
				inputBuffer = formatter.stripUnits(calcDisplay.getText().toString());
			}
			inputBuffer = inputBuffer.substring(0, inputBuffer.length() - 1);
			if (inputBuffer.equals("-")) {
				inputBuffer = "";
			}
			// Emptying the entry with no operator waiting also zeroes the accumulator, matching
			// the 0 that showDisplay shows for an empty buffer.
			if ((inputBuffer.length() == 0) && (pendingOp == 0)) {
				accumValue = "0";
			}
			break;
		// With an operator waiting, Enter acts as = and keeps the dialog open, so a second press
		// is needed to write the result back. The text written is the formatted display plus
		// unitTag, mirrored into the activity's keypadValue.
		case R.id.KeypadEnter:
			if (this.targetButton == null) {
				return;
			}
			if (pendingOp == 0) {
				if (this.targetButton != null) {
					t = calcDisplay.getText().toString() + unitTag;
					targetButton.setText(t);
					KouzaiV1 ka = (KouzaiV1)this.activity;
					ka.keypadValue = t;
				}
				this.dismiss();
			} else {
				onOperatorClick(this.findViewById(R.id.KeypadEq));
			}
			return;
		}
		// AC, C and backspace redraw the current entry here; Enter returns before reaching it.
		showDisplay(inputBuffer);
	}
	/**
	 * Appends the pressed key's label to the entry. Digits stop once the buffer holds 8
	 * characters. The dot is added only once and can still go in past that limit, e.g. 12345678
	 * becomes 12345678. A leading dot becomes 0. so the buffer stays parseable.
	 */
	public void onDigitClick(View v) {
		String b = (String) ((Button) v).getText();
		if (b.equals(".")) {
			if (inputBuffer.length() == 0) {
				inputBuffer = "0.";
			} else {
				if (inputBuffer.indexOf(".") == -1) {
					inputBuffer += ".";
				}
			}
		} else {
			if (inputBuffer.length() < 8) {
				inputBuffer += b;
			}
		}
		showDisplay(inputBuffer);
	}
	// BigDecimal版
	public void onOperatorClick(View v) {
		String t = "";
		if (pendingOp != 0){ // 演算子が選択されている場合
			if (inputBuffer.length() > 0) {
				// 演算子が選択されている、バッファが入力されている場合
				if (inputBuffer.length() == 0) {
					inputBuffer = "0";
				}
				// BigDecimal keeps decimal entries exact; both strings must parse as numbers.
				BigDecimal accumBD = new BigDecimal(accumValue);
				BigDecimal bufBD = new BigDecimal(inputBuffer);
				BigDecimal resultBD = BigDecimal.ZERO;
				switch (pendingOp) {
				case R.id.KeypadAdd:
					resultBD = accumBD.add(bufBD);
					break;
				case R.id.KeypadSub:
					resultBD = accumBD.subtract(bufBD);
					break;
				case R.id.KeypadMulti:
					resultBD = accumBD.multiply(bufBD);
					break;
				// Division by zero leaves resultBD at ZERO and shows a toast, so the accumulator
				// becomes 0. Otherwise the quotient keeps 12 decimals, rounded toward negative
				// infinity, e.g. 1 / 3 gives 0.333333333333.
				case R.id.KeypadDiv:
					if (bufBD.compareTo(resultBD) != 0) {
						resultBD = accumBD.divide(bufBD, 12, BigDecimal.ROUND_FLOOR);
					} else {
						Toast.makeText(app, res.getString(R.string.vl_calc_msg1), Toast.LENGTH_LONG).show();
					}
					break;
				}
				// Only decimal results are trimmed. The regex drops an all-zero fraction or
				// trailing zeros, so 3.000000000000 becomes 3 and 2.500000000000 becomes 2.5,
				// while an integer such as 100 is left alone.
				String sr = resultBD.toString();
				if (resultBD.toString().indexOf(".") >= 0) {
					sr = resultBD.toString().replaceAll("\\.0+$|0+$", "");
				}
				// A result that still has a dot is cut to 8 characters, so 0.333333333333 shows as
				// 0.333333; integer results are not shortened.
				if (sr.indexOf(".") != -1) {
					if (sr.length() > 8) { // 8文字に制限
						sr = sr.substring(0, 8);
					}
				}
				accumValue = sr;
				showDisplay(accumValue);
			} else {
				if (v.getId() == R.id.KeypadEq) { // =の連続入力
					t = accumValue;
					showDisplay(t);
				}
			}
		} else {
			if (inputBuffer.length() > 0){
				accumValue = inputBuffer; // バッファの値が入っている場合のみ、更新
			}
		}
		inputBuffer = "";
		// = ends the chain and blanks the status line; any other operator is remembered by id and
		// its label becomes the status.
		if (v.getId() == R.id.KeypadEq) {
			pendingOp = 0; {
				t = " ";
				calcStatus.setText(t);
			}
		} else {
			pendingOp = v.getId();
			t = ((Button) v).getText().toString();
			calcStatus.setText(t);
		}
	}

	// 表示
	public final void showDisplay(String sst) {
		String istring = "";
		String sret = "";
		StringBuilder sb;
		DecimalFormat df = new DecimalFormat("#,##0");
		if (sst.length() > 0) {
			int keta = sst.indexOf(".");
			if (keta >  -1) {
		        istring = sst.substring(keta);
		        sst = sst.substring(0, keta);
		    } else {
		        istring = "";
		    }
			sb = new StringBuilder();
			sb.append(df.format(Double.parseDouble(sst)));
			sb.append(istring);
			sret = sb.toString();
		} else {
			sret = "0";
		}
		calcDisplay.setText(sret);
 	}
	
	// ボタンセット
	public void bindTargetButton(View btn) {
		this.targetButton = (Button)btn;
		if (targetButton != null) {
			this.targetButton = (Button) btn;
			this.unitTag = formatter.findUnitLabel(this.targetButton.getText()
					.toString());
			dialogTitle = targetButton.getHint().toString();
			inputValue = targetButton.getText().toString();
		}
	}
}
