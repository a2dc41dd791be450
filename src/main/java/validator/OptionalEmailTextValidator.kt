package validator

import android.content.res.Resources
import com.galdenix.common.ui.core.widgets.input.InputFieldState
import com.galdenix.common.ui.core.widgets.input.validation.EmailTextValidator
import validators.ResourceInputValidator

/**
 * Validator for an email field that may be left empty: empty text is accepted, any other text must
 * be an email address.
 */
class OptionalEmailTextValidator(resources: Resources) : ResourceInputValidator(resources) {

    private val emailTextValidator = EmailTextValidator(resources)

    override fun validate(text: String): InputFieldState =
        if (text.isBlank()) InputFieldState.Empty(text) else emailTextValidator.validate(text)
}
