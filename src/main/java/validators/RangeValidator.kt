/*
 * Validates a field as an integer with an optional lower bound and no upper bound.
 */
package validators

import android.content.res.Resources
import com.galdenix.common.ui.core.widgets.input.InputFieldState
import com.plumewifi.plume.R

/** Accepts a whole number not below [minimumValue] (no lower bound when -1). */
class RangeValidator(resources: Resources, private val minimumValue: Int) : ResourceInputValidator(resources) {
    override fun validateContent(input: String, text: String): InputFieldState {
        // Empty text, non-numeric text such as "12a", or a number outside the Int range all give
        // null and are rejected.
        val value = input.toIntOrNull()
        // With minimumValue 5, "4" is rejected and "5" is accepted. With -1, any integer passes,
        // negatives included.
        return if (value == null || (minimumValue != -1 && value < minimumValue)) {
            error(resources.getString(R.string.input_error_invalid_value), text)
        } else {
            InputFieldState.Finished(text)
        }
    }
}
