/*
 * A shared item-click listener whose handler reads AutoCompleteInputView.DEFAULT_FLAGS into a
 * local and takes no other action.
 */
package app.listeners2;

import android.view.View;
import android.widget.AdapterView;

import com.galdenix.common.ui.core.widgets.AutoCompleteInputView;

public final class ItemClickListener implements AdapterView.OnItemClickListener {
    /**
     * Holds no state, so a single instance can be attached to any adapter view.
     */
    public static final ItemClickListener INSTANCE = new ItemClickListener();

    @Override
    public final void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        int flags = AutoCompleteInputView.DEFAULT_FLAGS;
    }
}
