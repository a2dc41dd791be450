package validators

import android.content.res.Resources
import com.galdenix.common.ui.core.widgets.input.InputFieldState
import com.plumewifi.plume.R

/**
 * Checks the text of an input field and gives the state to show: finished when the text is
 * accepted, an error with a message from [resources] when not. A limit of -1 is no limit.
 */
abstract class ResourceInputValidator(
    val resources: Resources,
    private var minimumCharacters: Int = -1,
    private var maximumCharacters: Int = -1
) {

    fun setMaxCharacters(value: Int) {
        maximumCharacters = value
    }

    fun maxCharacters(): Int = maximumCharacters

    fun setMinCharacters(value: Int) {
        minimumCharacters = value
    }

    fun minCharacters(): Int = minimumCharacters

    open fun validate(text: String): InputFieldState {
        val input = text.trim()
        return when {
            minimumCharacters > 0 && input.length < minimumCharacters -> error(
                resources.getQuantityString(R.plurals.input_error_minimum_characters, minimumCharacters, minimumCharacters),
                text
            )
            maximumCharacters > 0 && input.length > maximumCharacters -> error(
                resources.getQuantityString(R.plurals.input_error_maximum_characters, maximumCharacters, maximumCharacters),
                text
            )
            else -> validateContent(input, text)
        }
    }

    /** Checks beyond the length limits; the text is already within them. */
    protected open fun validateContent(input: String, text: String): InputFieldState =
        if (input.isEmpty()) InputFieldState.Empty(text) else InputFieldState.Finished(text)

    protected fun error(message: String, text: String): InputFieldState = InputFieldState.Error(message, text)

    /** Accepts any text within the length limits. */
    class Default(resources: Resources) : ResourceInputValidator(resources)
}
