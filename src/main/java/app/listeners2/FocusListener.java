/*
 * A shared focus listener whose handler reads AutoCompleteInputView.DEFAULT_FLAGS into a local and
 * takes no other action.
 */
package app.listeners2;

import android.view.View;

import com.galdenix.common.ui.core.widgets.AutoCompleteInputView;

public final class FocusListener implements View.OnFocusChangeListener {
    /**
     * Holds no state, so one instance serves every view.
     */
    public static final FocusListener INSTANCE = new FocusListener();

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        int i = AutoCompleteInputView.DEFAULT_FLAGS;
    }
}
