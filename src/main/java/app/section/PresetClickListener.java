/*
 * Applies the preset picked in a dialog. It fills the activity's two radio buttons with a preset
 * pair of sizes, each suffixed by the first unit label, selects the depth radio and sets the top
 * button's background to top_off. It then calls editTextClick with the depth radio if
 * validateInputs returns true.
 */
package app.section;

import android.content.DialogInterface;
import android.widget.RadioButton;

import com.dravera.application.kouzaiv1.KouzaiV1;
import com.dravera.application.kouzaiv1.R;

public class PresetClickListener implements android.content.DialogInterface.OnClickListener {

	public final KouzaiV1 activity;

	public PresetClickListener(KouzaiV1 activity){
		this.activity = activity;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which) {
		// プリセット実行用
		String value[] = activity.resources.getStringArray(R.array.unit_array);
		
		// which is the chosen row; an index outside 0 to 5 leaves both texts unchanged but still
		// runs the steps below.
		switch(which){
		case 0:
			activity.radioFirst.setText("914"  +value[0]);
			activity.radioSecond.setText("1,829"+value[0]);
			break;
		case 1:
			activity.radioFirst.setText("914"  +value[0]);
			activity.radioSecond.setText("2,438"+value[0]);
			break;
		case 2:
			// For example, case 2 with a unit label U sets "1,219U" and "2,438U".
			activity.radioFirst.setText("1,219"+value[0]);
			activity.radioSecond.setText("2,438"+value[0]);
			break;
		case 3:
			activity.radioFirst.setText("1,524"+value[0]);
			activity.radioSecond.setText("3,048"+value[0]);
			break;
		case 4:
			activity.radioFirst.setText("1,524"+value[0]);
			activity.radioSecond.setText("6,096"+value[0]);
			break;
		case 5:
			activity.radioFirst.setText("1,000"+value[0]);
			activity.radioSecond.setText("2,000"+value[0]);
			break;
		}
		
		activity.radioGroup.check(activity.depthRadio.getId());
		activity.topButton.setBackgroundResource(R.drawable.top_off);
		
		RadioButton checked = (RadioButton)activity.depthRadio;
		
		if(activity.validateInputs()){
			activity.editTextClick(checked);
		}
	}
}
