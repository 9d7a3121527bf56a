/*
 * Input filter that turns down any inserted text containing one of fourteen listed characters and
 * keeps all other insertions unchanged.
 */
package com.dravera.application.kouzaiv1;

import android.text.InputFilter;
import android.text.Spanned;

// シート名の入力用フィルター: ファイル名に使えない記号などを入れさせない
public class SymbolFilter implements InputFilter {
    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        // The whole source is searched, one indexOf per symbol, in a fixed order; the first match
        // ends the check.
        String text = source.toString();
        if (text.indexOf(':') >= 0) {
            // Returning an empty string drops the whole insertion, so pasting a/b inserts nothing
            // rather than ab.
            return ("");
        }
        if (text.indexOf(';') >= 0) {
            return ("");
        }
        if (text.indexOf('/') >= 0) {
            return ("");
        }
        // This is the yen sign character, not the backslash.
        if (text.indexOf('¥') >= 0) {
            return ("");
        }
        if (text.indexOf('|') >= 0) {
            return ("");
        }
        if (text.indexOf('*') >= 0) {
            return ("");
        }
        if (text.indexOf('?') >= 0) {
            return ("");
        }
        if (text.indexOf('\'') >= 0) {
            return ("");
        }
        if (text.indexOf('\"') >= 0) {
            return ("");
        }
        if (text.indexOf('>') >= 0) {
            return ("");
        }
        if (text.indexOf('<') >= 0) {
            return ("");
        }
        if (text.indexOf('.') >= 0) {
            return ("");
        }
        if (text.indexOf(',') >= 0) {
            return ("");
        }
        if (text.indexOf('#') >= 0) {
            return ("");
        }
        // Returning source keeps the insertion exactly as typed.
        return source;
    }
}
