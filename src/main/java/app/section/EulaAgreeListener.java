/*
 * Handles the agreement dialog's button by writing an agreed flag and a full set of first-run
 * defaults into the default SharedPreferences in a single commit. The context comes from the
 * EulaState given to the constructor; if its activity or the preferences are null, nothing is
 * written. The defaults cover the current sheet, unit buttons, rates and rounding settings,
 * per-item abbreviation prefixes, eleven material names with one decimal string each, and empty
 * search history.
 */
package app.section;

import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.preference.PreferenceManager;

import com.dravera.application.kouzaiv1.R;

public class EulaAgreeListener implements DialogInterface.OnClickListener
{

   //同意済みフラグと各設定の初期値を保存する
   public void onClick( DialogInterface dialog, int which)
    {
        // Neither dialog nor which is read, so any button wired to this listener records the same
        // values.
        final Context context = state.activity;
        if( context != null){
            SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
            if (preferences != null){
                SharedPreferences.Editor editor = preferences.edit();
                // The agreement key name is taken from a string resource, whereas the four flags
                // after it use literal key names; all five are set to true.
                editor.putBoolean(context.getString(R.string.eula_is_agreed_key), true);
                editor.putBoolean("V130repflg", true);
                editor.putBoolean("V138repflg", true);
                editor.putBoolean("V1430flg", true);
                editor.putBoolean("V1450flg", true);

                // The initial sheet selection is id 1 with a localized default name, sort index 0
                // and the row flag off.
                editor.putInt("S_id", 1);
                Resources res = context.getResources();
                editor.putString("S_name", res.getString(R.string.vl_btn_sheetname));
                editor.putInt("ssort_num", 0);
                editor.putBoolean("srow_flg", false);

                //品目ごとの略号の初期値
                editor.putString("itemabb101", "PL-");
                editor.putString("itemabb102", "CHPL-");
                // An empty string is stored rather than leaving the key out, so getString finds
                // the key present and returns an empty prefix instead of its default argument.
                editor.putString("itemabb103", "");
                editor.putString("itemabb104", "");
                editor.putString("itemabb105", "PL-");
                editor.putString("itemabb106", "PL-");
                editor.putString("itemabb107", "PL-");
                editor.putString("itemabb108", "PL-");

                // Keys follow the pattern itemabb, then a group digit, then a two-digit index.
                // This group spans 201 to 214, and several indices share the same prefix.
                editor.putString("itemabb201", "H-");
                editor.putString("itemabb202", "C-");
                editor.putString("itemabb203", "L-");
                editor.putString("itemabb204", "L-");
                editor.putString("itemabb205", "I-");
                editor.putString("itemabb206", "FB-");
                editor.putString("itemabb207", "RB-");
                editor.putString("itemabb208", "SB-");
                editor.putString("itemabb209", "L-");
                editor.putString("itemabb210", "bFB-");
                editor.putString("itemabb211", "T-");
                editor.putString("itemabb212", "CT-");
                editor.putString("itemabb213", "H-");
                editor.putString("itemabb214", "CT-");

                editor.putString("itemabb301", "C-");
                editor.putString("itemabb302", "Z-");
                editor.putString("itemabb303", "L-");
                editor.putString("itemabb304", "RC-");
                editor.putString("itemabb305", "RZ-");
                editor.putString("itemabb306", "Ht-");
                editor.putString("itemabb307", "H-");
                editor.putString("itemabb308", "RH-");
                editor.putString("itemabb309", "");
                editor.putString("itemabb310", "");
                editor.putString("itemabb311", "");

                // String.valueOf of a char gives a one-character string with no trailing hyphen,
                // unlike the escape-plus-hyphen entries in this group.
                editor.putString("itemabb401", String.valueOf('\u03a6'));
                editor.putString("itemabb402", "\u25A1-");
                editor.putString("itemabb403", "\u25A1-");
                editor.putString("itemabb404", String.valueOf('\u03a6'));
                editor.putString("itemabb405", String.valueOf('\u03a6'));
                editor.putString("itemabb406", "H-");
                editor.putString("itemabb407", "SP-");
                editor.putString("itemabb408", "D");
                editor.putString("itemabb409", "\u25A1-");
                editor.putString("itemabb410", String.valueOf('\u03a6'));
                editor.putString("itemabb411", "\u25A1-");
                editor.putString("itemabb412", "\u25A1-");
                editor.putString("itemabb413", "HTB-");
                editor.putString("itemabb414", "HTB-");

                // Every entry of group 5, from 501 to 512, starts empty.
                editor.putString("itemabb501", "");
                editor.putString("itemabb502", "");
                editor.putString("itemabb503", "");
                editor.putString("itemabb504", "");
                editor.putString("itemabb505", "");
                editor.putString("itemabb506", "");
                editor.putString("itemabb507", "");
                editor.putString("itemabb508", "");
                editor.putString("itemabb509", "");
                editor.putString("itemabb510", "");
                editor.putString("itemabb511", "");
                editor.putString("itemabb512", "");

                editor.putString("itemabb601", "BH-");
                editor.putString("itemabb602", "BC-");
                editor.putString("itemabb603", "BL-");
                editor.putString("itemabb604", "BT-");
                editor.putString("itemabb605", "BP-");
                editor.putString("itemabb606", "BSP-");
                editor.putString("itemabb607", "BRB-");
                editor.putString("itemabb608", "BSB-");
                editor.putString("itemabb609", "BHB-");

                editor.putString("itemabb701", String.valueOf('\u03a6'));
                editor.putString("itemabb702", "\u25A1-");
                editor.putString("itemabb703", "H-");
                editor.putString("itemabb704", "C-");
                editor.putString("itemabb705", "L-");
                editor.putString("itemabb706", "L-");
                editor.putString("itemabb707", "H-");
                editor.putString("itemabb708", "C-");
                editor.putString("itemabb709", "D");

                editor.putString("itemabb801", "H-");
                editor.putString("itemabb802", "C-");
                editor.putString("itemabb803", "L-");
                editor.putString("itemabb804", "L-");
                editor.putString("itemabb805", "RB-");
                editor.putString("itemabb806", "HB-");

                editor.putString("itemabb901", "C-");
                editor.putString("itemabb902", "L-");
                editor.putString("itemabb903", "L-");
                editor.putString("itemabb904", "RC-");
                editor.putString("itemabb905", "Ht-");
                editor.putString("itemabb906", "FB-");
                editor.putString("itemabb907", "RB-");
                editor.putString("itemabb908", "SB-");
                editor.putString("itemabb909", "HB-");

                // The three unit-button settings are stored as ints, unlike the rates below.
                editor.putInt("buttonunit1", 3);
                editor.putInt("buttonunit2", 2);
                editor.putInt("buttonunit3", 0);

                // Rates, point value and fraction value are stored as strings, so they must be
                // read with getString and parsed. Reading them with getFloat or getInt throws
                // ClassCastException.
                editor.putString("rate0", "0.001");
                editor.putString("rate1", "0.303");
                editor.putString("rate2", "0.025");
                editor.putString("rate3", "0.304");
                // Quantity settings 1 to 4 default to the consecutive ints 0 to 3.
                editor.putInt("quantity1", 0);
                editor.putInt("quantity2", 1);
                editor.putInt("quantity3", 2);
                editor.putInt("quantity4", 3);
                editor.putString("pointvalue", "2");
                editor.putString("fractionvalue", "3");
                // The currency default comes from a string resource, so it follows the device
                // locale; kgm2yen starts as the int 0.
                editor.putString("currencyvalue",res.getString(R.string.vl_eula_Cvalue));
                editor.putBoolean("vibe_value", true);
                editor.putInt("kgm2yen", 0);

                // Material names build1_user1 to build1_user7 are literal codes, and 8 to 11 are
                // localized resource strings. build2_user1 to build2_user11 store one decimal
                // string for each of the same suffixes.
                editor.putString("build1_user1", "SS");
                editor.putString("build1_user2", "SUS304");
                editor.putString("build1_user3", "SUS316");
                editor.putString("build1_user4", "SUS329J4L");
                editor.putString("build1_user5", "SUS403");
                editor.putString("build1_user6", "SUS430");
                editor.putString("build1_user7", "SUS444");
                editor.putString("build1_user8", res.getString(R.string.vl_build_aluminum));
                editor.putString("build1_user9",res.getString(R.string.vl_build_copper));
                editor.putString("build1_user10",res.getString(R.string.vl_build_brass));
                editor.putString("build1_user11",res.getString(R.string.vl_build_titanium));
                editor.putString("build2_user1", "7.85");
                editor.putString("build2_user2", "7.93");
                editor.putString("build2_user3", "7.98");
                editor.putString("build2_user4", "7.80");
                editor.putString("build2_user5", "7.75");
                editor.putString("build2_user6", "7.70");
                editor.putString("build2_user7", "7.75");
                editor.putString("build2_user8", "2.68");
                editor.putString("build2_user9", "8.82");
                editor.putString("build2_user10", "8.45");
                editor.putString("build2_user11", "4.51");

                editor.putBoolean("slideViewX", true);

                // The search query and history start as empty strings rather than absent keys.
                editor.putString("queryValue", "");
                editor.putString("searchHist_array", "");

                editor.putString("searchReward_day", "2021-08-01");

                // commit writes synchronously on the calling thread and applies every put above
                // together. Nothing is stored if this line is not reached.
                editor.commit();// 確定
            }
        }
    }

    /**
     * Supplies the activity used as the context; the agreed and message fields of EulaState are
     * not read here.
     */
    public final EulaState state;
    public EulaAgreeListener(EulaState state) {
        this.state = state;
    }
}
