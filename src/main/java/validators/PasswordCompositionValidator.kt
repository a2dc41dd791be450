/*
 * Checks a password against a pluggable PasswordPolicy. No length limits are passed, so the policy
 * alone decides.
 */
package validators

import android.content.res.Resources
import com.galdenix.common.ui.core.widgets.input.InputFieldState
import com.plumewifi.plume.R

/** Accepts text that meets [policy], shown in clear. */
class PasswordCompositionValidator(resources: Resources, private val policy: PasswordPolicy) :
    ResourceInputValidator(resources) {
    /**
     * The policy sees the trimmed input, while the resulting state keeps the untrimmed text.
     */
    override fun validateContent(input: String, text: String): InputFieldState =
        if (policy.isSatisfiedBy(input)) InputFieldState.Finished(text)
        else error(resources.getString(R.string.input_error_invalid_password), text)
}
