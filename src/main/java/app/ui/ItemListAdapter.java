package app.ui;

import android.content.Context;
import android.widget.ArrayAdapter;

/**
 * The list of a list alert that has no adapter of its own.
 */
public final class ItemListAdapter extends ArrayAdapter<CharSequence> {
    public ItemListAdapter(Context context, int layout) {
        super(context, layout, android.R.id.text1);
    }
}
