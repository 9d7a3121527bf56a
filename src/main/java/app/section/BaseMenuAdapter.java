/*
 * Abstract BaseAdapter subtype that adds no members of its own.
 */
package app.section;

import android.widget.BaseAdapter;

public abstract class BaseMenuAdapter extends BaseAdapter {
}
