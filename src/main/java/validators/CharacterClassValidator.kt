package validators

import android.content.res.Resources
import com.galdenix.common.ui.core.widgets.input.InputFieldState
import com.plumewifi.plume.R

/**
 * Accepts text of at least [minimumCharacters] characters that uses [requiredClasses] of the four
 * character classes (lower case, upper case, digit, symbol).
 */
class CharacterClassValidator(
    resources: Resources,
    minimumCharacters: Int,
    private val requiredClasses: Int
) : ResourceInputValidator(resources, minimumCharacters) {
    override fun validateContent(input: String, text: String): InputFieldState {
        val classes = listOf<(Char) -> Boolean>(
            { it.isLowerCase() },
            { it.isUpperCase() },
            { it.isDigit() },
            { !it.isLetterOrDigit() }
        ).count { inClass -> input.any(inClass) }
        return if (classes >= requiredClasses) InputFieldState.Finished(text)
        else error(resources.getString(R.string.input_error_invalid_password), text)
    }
}
