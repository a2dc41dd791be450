/*
 * Rejects a field that is left empty.
 */
package validators

import android.content.res.Resources
import com.galdenix.common.ui.core.widgets.input.InputFieldState
import com.plumewifi.plume.R

/** Accepts any text that is not blank. */
class RequiredValidator(resources: Resources) : ResourceInputValidator(resources) {
    /**
     * The base validate trims the text first, so whitespace-only text arrives here empty and is
     * rejected.
     */
    override fun validateContent(input: String, text: String): InputFieldState =
        if (input.isEmpty()) error(resources.getString(R.string.input_error_required), text)
        else InputFieldState.Finished(text)
}
