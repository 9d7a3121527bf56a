/*
 * Settings screen whose entries all come from the preferences XML resource, loaded once in
 * onCreate after the superclass setup.
 */
package com.dravera.application.kouzaiv1;

import android.os.Bundle;
import android.preference.PreferenceActivity;

/**
 * 設定画面（res/xml/preferences.xml）
 */
public class MyPreferenceActivity extends PreferenceActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        addPreferencesFromResource(R.xml.preferences);
    }
}
