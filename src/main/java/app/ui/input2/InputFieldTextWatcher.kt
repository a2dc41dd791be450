/*
 * Text watcher that keeps an InputFieldView's action icon and state in step with its text.
 */
package app.ui.input2

import android.text.Editable
import android.text.TextWatcher
import com.galdenix.common.ui.core.widgets.input.InputFieldView
import app.ui.view2.visibleIf

class InputFieldTextWatcher(private val inputField: InputFieldView) : TextWatcher {

    /**
     * The icon shows when the state allows it for non-blank text, or when the field always shows
     * its action or is a selector; otherwise it is gone.
     */
    override fun afterTextChanged(s: Editable?) {
        inputField
            .activeActionIcon
            .visibleIf(
                inputField.state.resolveFlag(!s.isNullOrBlank())
                        || inputField.alwaysShowedInputAction
                        || inputField.isSelector
            )
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        // Not used
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        val input: String = s.toString()
        // Clearing the text resets the state and reapplies it at once.
        if (input.isEmpty()) {
            inputField.state = inputField.state.clear()
            inputField.applyState(inputField.state)
        }
    }
}
