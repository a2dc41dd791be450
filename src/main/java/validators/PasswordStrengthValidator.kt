package validators

import android.content.res.Resources
import com.galdenix.common.ui.core.widgets.input.InputFieldState
import com.plumewifi.plume.R

/** Accepts a password that meets [policy] (a new password; the field shows it masked). */
class PasswordStrengthValidator(resources: Resources, private val policy: PasswordPolicy) :
    ResourceInputValidator(resources) {
    override fun validateContent(input: String, text: String): InputFieldState =
        if (policy.isSatisfiedBy(input)) InputFieldState.Finished(text)
        else error(resources.getString(R.string.input_error_invalid_password), text)
}
