/*
 * Focus listener that forwards each focus change to one InputFieldView through
 * onNonFocusableFocusChanged, whichever view reported it.
 */
package app.ui.input2;

import android.view.View;

import com.galdenix.common.ui.core.widgets.input.InputFieldView;

public final class InputFieldFocusRelay implements View.OnFocusChangeListener {
    public final InputFieldView inputField;

    public InputFieldFocusRelay(InputFieldView inputFieldView) {
        this.inputField = inputFieldView;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocused) {
        this.inputField.onNonFocusableFocusChanged(hasFocused);
    }
}
