package com.dravera.application.kouzaiv1;

import android.content.Context;
import android.preference.ListPreference;
import android.util.AttributeSet;

/**
 * 選んだ値 (entryValues の数字) を int で保存する ListPreference。
 * キーパッドの単位 buttonunit1-3 と数量の単位 quantity2-4 は getInt で読まれる
 */
public class IntListPreference extends ListPreference {

    public IntListPreference(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected boolean persistString(String value) {
        return persistInt(Integer.parseInt(value));
    }

    @Override
    protected String getPersistedString(String defaultReturnValue) {
        // A null default reads as 0, and the stored int comes back as its decimal string.
        return String.valueOf(getPersistedInt(defaultReturnValue == null ? 0 : Integer.parseInt(defaultReturnValue)));
    }
}
