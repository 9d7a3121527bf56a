package com.dravera.application.kouzaiv1;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void firstRunShowsTheEulaAndAgreeWritesTheDefaults() {
        KouzaiV1 activity = Start.launch();
        AlertDialog eula = (AlertDialog) Start.topDialog();
        assertTrue(Start.screen(activity).contains("利用規約"));

        Start.agree();
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(activity);
        assertFalse(eula.isShowing());
        assertTrue(preferences.getBoolean(activity.getString(R.string.eula_is_agreed_key), false));
        assertEquals("2", preferences.getString("pointvalue", ""));
        assertEquals("シート1", preferences.getString("S_name", ""));
        assertNull(Start.topDialog());
        assertTrue(Start.screen(activity).contains("MaterialView SurfaceView11"));
    }

    @Test
    public void tappingTheDrawingOpensThePicker() {
        KouzaiV1 activity = Start.launch();
        Start.agree();
        Start.tap(activity.findViewById(R.id.SurfaceView11));

        assertTrue(Start.topDialog() instanceof ItemListDialog);
        ItemListDialog picker = (ItemListDialog) Start.topDialog();
        assertEquals(9, picker.firstGroup.getChildCount());
    }
}
