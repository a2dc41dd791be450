/*
 * Focus listener that forwards each focus change to one InputFieldView through onFocusChanged,
 * whichever view reported it.
 */
package app.ui.input2;

import android.view.View;

import com.galdenix.common.ui.core.widgets.input.InputFieldView;

public final class InputFieldFocusListener implements View.OnFocusChangeListener {
    public final InputFieldView inputField;

    public InputFieldFocusListener(InputFieldView inputFieldView) {
        this.inputField = inputFieldView;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        this.inputField.onFocusChanged(hasFocus);
    }
}
