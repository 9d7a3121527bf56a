package com.dravera.application.kouzaiv1;

import static com.dravera.application.kouzaiv1.Start.choose;
import static com.dravera.application.kouzaiv1.Start.idle;
import static com.dravera.application.kouzaiv1.Start.keys;
import static com.dravera.application.kouzaiv1.Start.resume;
import static com.dravera.application.kouzaiv1.Start.size;
import static com.dravera.application.kouzaiv1.Start.text;
import static com.dravera.application.kouzaiv1.Start.toast;
import static com.dravera.application.kouzaiv1.Start.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.Button;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import app.section.AppState;
import app.section.CalcDialog;
import app.section.KeypadView;
import app.section.PriceDialog;

/**
 * Issue 11: keypad input on the size buttons, weight and area, reverse calculation, calculator, standard sizes, price.
 * The expected values are worked out by hand from the size tables (PL-6: 47.1 kg/m2; H-100x100x6x8 r8: 16.9 kg/m,
 * perimeter 2x(100-6-16) + 2x100 + 2x(100-16) + 16 pi = 574.27 mm) and the preferences written on Agree
 * (rate0 mm 0.001, rate3 feet 0.304, 2 decimals, half-even).
 * A tall screen, so that the list under the keypad area has room.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h800dp")
public class CalculationTest {

    /** PL-6 (plate, row 4: 47.1 kg/m2), width x length in mm, quantity in 枚 (UT3 mm, UT2 枚). */
    static void plate(KouzaiV1 activity, String width, String length, String quantity) {
        choose(activity, 101, 4);
        size(activity, R.id.editButton10, width, R.id.KeypadUT3);
        size(activity, R.id.editButton11, length, R.id.KeypadUT3);
        size(activity, R.id.editButton12, quantity, R.id.KeypadUT2);
    }

    /**
     * commit() stores the value synchronously, so the next OK that recalculates already reads it.
     */
    static void preference(KouzaiV1 activity, String key, String value) {
        PreferenceManager.getDefaultSharedPreferences(activity).edit().putString(key, value).commit();
    }

    @Test
    public void keypadDigitsDotBackspaceUnitsCancelAndMissingUnit() {
        KouzaiV1 a = Start.started();
        choose(a, 101, 4);
        Start.tap(a.findViewById(R.id.editButton10));
        // buttonunit1-3 = 3, 2, 0 of unit_array, and "m"
        assertEquals("feet inch mm m", text(a, R.id.KeypadUT1) + " " + text(a, R.id.KeypadUT2) + " "
                + text(a, R.id.KeypadUT3) + " " + text(a, R.id.KeypadUT4));
        // The second dot is ignored, so "1.2.5" gives 1.25.
        type(a, "1.2.5");
        assertEquals("1.25", text(a, R.id.editButton10));
        // A backspace after the unit removes the last digit but keeps the unit: 1.25 becomes
        // 1.2mm.
        keys(a, R.id.KeypadUT3, R.id.KeypadBS);
        assertEquals("1.2mm", text(a, R.id.editButton10));
        keys(a, R.id.KeypadOK);

        // the first key after opening replaces the value and keeps its unit; CAN restores the old text
        Start.tap(a.findViewById(R.id.editButton10));
        type(a, "7");
        assertEquals("7mm", text(a, R.id.editButton10));
        keys(a, R.id.KeypadCAN);
        assertEquals("1.2mm", text(a, R.id.editButton10));
        // CAN also closes the keypad.
        assertEquals(View.GONE, a.editContainer.getVisibility());

        // quantity: "±" and quantity2-4 = 1, 2, 3 of quantity_array; OK without a unit warns and shakes
        Start.tap(a.findViewById(R.id.editButton12));
        assertEquals("± 枚 本 Pcs", text(a, R.id.KeypadUT1) + " " + text(a, R.id.KeypadUT2) + " "
                + text(a, R.id.KeypadUT3) + " " + text(a, R.id.KeypadUT4));
        type(a, "2");
        a.findViewById(R.id.KeypadOK).performClick();
        assertEquals(a.getString(R.string.vl_Msg0), toast());
        assertSame(a.shakeAnimation, a.findViewById(R.id.editButton12).getAnimation());
        assertEquals(View.VISIBLE, a.editContainer.getVisibility());
    }

    @Test
    public void plateWeightAndAreaOnTheResultButton() {
        KouzaiV1 a = Start.started();
        // 47.1 x 1 m x 2 m = 94.2 kg; (2 x 1000 + 2 x 6) mm x 2 m = 4.024 m2
        plate(a, "1000", "2000", "1");
        // Two decimals, so 4.024 m2 shows as 4.02.
        assertEquals("94.20kg(4.02m2)", text(a, R.id.button11));
        assertEquals(View.VISIBLE, a.priceButton.getVisibility());
        // the drawing shows the entered sizes
        assertEquals("1,000mm", AppState.instance.viewText1);
        assertEquals("2,000mm", AppState.instance.viewText2);
    }

    @Test
    public void hSectionByLengthInMetresAndInFeet() {
        KouzaiV1 a = Start.started();
        choose(a, 201, 0);
        // A shape has no width, so that button is hidden.
        assertEquals(View.GONE, a.findViewById(R.id.editButton10).getVisibility());
        // 16.9 kg/m x 6 m x 2 = 202.8 kg; 0.57427 m2/m x 12 m = 6.891 m2
        size(a, R.id.editButton11, "6", R.id.KeypadUT4);
        size(a, R.id.editButton12, "2", R.id.KeypadUT3);
        assertEquals("202.80kg(6.89m2)", text(a, R.id.button11));

        // 10 feet at rate3 0.304 m: 16.9 x 3.04 x 2 = 102.752 kg; 0.57427 x 6.08 = 3.4915 m2
        size(a, R.id.editButton11, "10", R.id.KeypadUT1);
        assertEquals("102.75kg(3.49m2)", text(a, R.id.button11));
        // rate3 0.3048: 16.9 x 6.096 = 103.0224 kg; 0.57427 x 6.096 = 3.5007 m2
        preference(a, "rate3", "0.3048");
        // Reopening and pressing OK without a key keeps 10 feet and recalculates with the new
        // rate; a typed key would replace the value.
        Start.tap(a.findViewById(R.id.editButton11));
        keys(a, R.id.KeypadOK);
        assertEquals("103.02kg(3.50m2)", text(a, R.id.button11));
    }

    @Test
    public void roundingFollowsPointAndFractionPreferences() {
        KouzaiV1 a = Start.started();
        // 47.1 x 1 m x 1.6 m = 75.36 kg; 2.012 m2/m x 1.6 m = 3.2192 m2; one decimal place
        preference(a, "pointvalue", "1");
        preference(a, "fractionvalue", "1");
        plate(a, "1000", "1600", "1");
        assertEquals("75.4kg(3.3m2)", text(a, R.id.button11));
        preference(a, "fractionvalue", "2");
        Start.tap(a.findViewById(R.id.editButton12));
        keys(a, R.id.KeypadOK);
        assertEquals("75.3kg(3.2m2)", text(a, R.id.button11));
        preference(a, "fractionvalue", "3");
        Start.tap(a.findViewById(R.id.editButton12));
        keys(a, R.id.KeypadOK);
        assertEquals("75.4kg(3.2m2)", text(a, R.id.button11));
        // on the added row the unit values under 10 get one more decimal place: @3.22m2
        Start.tap(a.findViewById(R.id.button11));
        assertEquals("@75.4kg", a.items.get(0).at);
        assertEquals("@3.22m2", a.items.get(0).atM2);
    }

    @Test
    public void longPressOnTheResultGivesTheQuantityForAWeight() {
        KouzaiV1 a = Start.started();
        choose(a, 201, 0);
        // no length yet
        a.findViewById(R.id.button11).performLongClick();
        assertEquals(a.getString(R.string.vl_Msg4), toast());
        // The warning shakes the length button and the keypad stays closed.
        assertSame(a.shakeAnimation, a.findViewById(R.id.editButton11).getAnimation());
        assertEquals(View.GONE, a.editContainer.getVisibility());

        size(a, R.id.editButton11, "6", R.id.KeypadUT4);
        a.findViewById(R.id.button11).performLongClick();
        // In this mode the fourth unit key reads kg, and the typed value is a weight.
        assertEquals("kg", text(a, R.id.KeypadUT4));
        type(a, "500");
        keys(a, R.id.KeypadUT4, R.id.KeypadOK);
        // 500 / (16.9 x 6) = 4.9310 -> 4.93本; 16.9 x 6 x 4.93 = 499.902 kg; 0.57427 x 29.58 = 16.987 m2
        assertEquals("4.93本", text(a, R.id.editButton12));
        assertEquals("499.90kg(16.99m2)", text(a, R.id.button11));
    }

    @Test
    public void longPressOnASizeOpensTheCalculatorWhoseResultGoesIntoIt() {
        KouzaiV1 a = Start.started();
        plate(a, "1000", "2000", "1");
        // The calculator's result, 1200 x 2, goes into the length with its mm unit kept, giving
        // 2,400mm.
        a.findViewById(R.id.editButton11).performLongClick();
        idle();
        assertTrue(Start.topDialog() instanceof CalcDialog);
        type(a, "1200");
        keys(a, R.id.KeypadMulti);
        type(a, "2");
        keys(a, R.id.KeypadEq, R.id.KeypadEnter);
        assertEquals("2,400mm", text(a, R.id.editButton11));
        // Enter only fills the button; OK closes the keypad and recalculates.
        keys(a, R.id.KeypadOK);
        // 47.1 x 1 x 2.4 = 113.04 kg; 2.012 x 2.4 = 4.8288 m2
        assertEquals("113.04kg(4.83m2)", text(a, R.id.button11));
    }

    @Test
    public void standardSizeFillsWidthAndLengthThenAsksForTheQuantity() {
        KouzaiV1 a = Start.started();
        choose(a, 101, 4);
        Start.tap(a.findViewById(R.id.buttonStanderd));
        AlertDialog sizes = (AlertDialog) Start.topDialog();
        // There are six standard sizes. Item 2 fills 1219 x 2438 mm and moves the keypad on to the
        // quantity.
        assertEquals(6, sizes.getListView().getCount());
        shadowOf(sizes).clickOnItem(2);
        idle();
        assertEquals("1,219mm", text(a, R.id.editButton10));
        assertEquals("2,438mm", text(a, R.id.editButton11));
        assertEquals(View.VISIBLE, a.editContainer.getVisibility());
        assertSame(a.findViewById(R.id.editButton12), a.activeButton);
        type(a, "1");
        keys(a, R.id.KeypadUT2, R.id.KeypadOK);
        // 47.1 x 1.219 x 2.438 = 139.978 kg; (2 x 1219 + 12) mm x 2.438 m = 5.9731 m2
        assertEquals("139.98kg(5.97m2)", text(a, R.id.button11));
    }

    @Test
    public void unitCaptionsSetAfterTheKeypadIsBuiltShowOnItsButtons() {
        // Captions set on a keypad that is already built must still reach its buttons.
        KeypadView keypad = new KeypadView(Start.started());
        keypad.setStringUT1("mm");
        keypad.setStringUT2("枚");
        keypad.setStringUT3("本");
        keypad.setStringUT4("m");
        assertEquals("mm", ((Button) keypad.findViewById(R.id.KeypadUT1)).getText().toString());
        assertEquals("枚", ((Button) keypad.findViewById(R.id.KeypadUT2)).getText().toString());
        assertEquals("本", ((Button) keypad.findViewById(R.id.KeypadUT3)).getText().toString());
        assertEquals("m", ((Button) keypad.findViewById(R.id.KeypadUT4)).getText().toString());
    }

    @Test
    public void priceDialogPerKgAndPerPiece() {
        KouzaiV1 a = Start.started();
        plate(a, "1000", "2000", "3");
        // Three sheets: 94.2 x 3 = 282.60 kg and 4.024 x 3 = 12.072 m2.
        assertEquals("282.60kg(12.07m2)", text(a, R.id.button11));
        Start.tap(a.priceButton);
        PriceDialog dialog = (PriceDialog) Start.topDialog();
        type(a, "150");
        // The radio caption follows the price as it is typed, with the currency sign.
        assertEquals("¥150", dialog.firstRadio.getText().toString());
        keys(a, R.id.KeypadOK);
        // 150 x 282.60 = 42,390
        assertEquals("¥42,390", a.priceButton.getText().toString());
        assertEquals("¥150/kg", a.infoText.getText().toString());

        // per piece: clear the kg price, then 2,000 a sheet x 3
        Start.tap(a.priceButton);
        dialog = (PriceDialog) Start.topDialog();
        // Three backspaces clear the three digits of 150 before switching to a price per piece.
        keys(a, R.id.KeypadBS, R.id.KeypadBS, R.id.KeypadBS);
        Start.tap(dialog.secondRadio);
        type(a, "2000");
        keys(a, R.id.KeypadOK);
        // 2,000 x 3 sheets; the unit 枚 comes from the quantity.
        assertEquals("¥6,000", a.priceButton.getText().toString());
        assertEquals("¥2,000/枚", a.infoText.getText().toString());
    }

    @Test
    public void dollarPricesKeepTwoDecimalsCutDown() {
        KouzaiV1 a = Start.started();
        preference(a, "currencyvalue", "1");
        // The activity is resumed after the currency change and before any price is entered.
        resume(a);
        plate(a, "1000", "2000", "3");
        Start.tap(a.priceButton);
        type(a, "1.33");
        // The total keeps two decimals and drops the rest, so 375.858 shows as 375.85, not 375.86.
        keys(a, R.id.KeypadOK);
        // 1.33 x 282.60 = 375.858
        assertEquals("$375.85", a.priceButton.getText().toString());
        assertEquals("$1.33/kg", a.infoText.getText().toString());
    }
}
