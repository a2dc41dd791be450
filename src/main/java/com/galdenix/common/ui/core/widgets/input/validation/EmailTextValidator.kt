/*
 * Validates an email address for its input field. Resources and the minimum length go to the base
 * validator, and this class adds only the address-pattern check.
 */
package com.galdenix.common.ui.core.widgets.input.validation

import android.content.res.Resources
import android.util.Patterns
import com.galdenix.common.ui.core.widgets.input.InputFieldState
import com.plumewifi.plume.R
import validators.ResourceInputValidator

/** Accepts an email address (of at least [minimumCharacters] characters when given). */
class EmailTextValidator(resources: Resources, minimumCharacters: Int = -1) :
    ResourceInputValidator(resources, minimumCharacters) {
    override fun validateContent(input: String, text: String): InputFieldState =
        if (Patterns.EMAIL_ADDRESS.matcher(input).matches()) InputFieldState.Finished(text)
        else error(resources.getString(R.string.input_error_invalid_email), text)
}
