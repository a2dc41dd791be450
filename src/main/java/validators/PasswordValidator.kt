package validators

import android.content.res.Resources
import com.galdenix.common.ui.core.widgets.input.InputFieldState
import com.plumewifi.plume.R

/** Accepts a password within the length limits that meets [policy]; the field shows it masked. */
open class PasswordValidator(
    resources: Resources,
    private val policy: PasswordPolicy,
    minimumCharacters: Int,
    maximumCharacters: Int
) : ResourceInputValidator(resources, minimumCharacters, maximumCharacters) {
    override fun validateContent(input: String, text: String): InputFieldState =
        if (policy.isSatisfiedBy(input)) InputFieldState.Finished(text)
        else error(resources.getString(R.string.input_error_invalid_password), text)
}
