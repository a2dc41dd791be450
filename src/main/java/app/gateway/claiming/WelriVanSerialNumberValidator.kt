/*
 * Checks serial-number text typed for gateway claiming: the trimmed text must wholly match the
 * shared serial pattern to finish, and anything else gives an error with a localized message.
 */
package app.gateway.claiming

import android.content.res.Resources
import com.plumewifi.plume.R
import com.galdenix.common.ui.core.widgets.input.InputFieldState as InputValidationResult
import validators.ResourceInputValidator
import serialnumber.SerialNumberPatterns

class WelriVanSerialNumberValidator(
    resources: Resources
) : ResourceInputValidator(resources) {
    override fun validate(input: String): InputValidationResult {
        val trimmedInput = input.trim()
        // Regex.matches needs the whole trimmed string to fit the pattern, not just part of it.
        return if (SerialNumberPatterns.serialNumberRegex.matches(trimmedInput)) {
            InputValidationResult.Finished(trimmedInput)
        } else {
            InputValidationResult.Error(
                resources.getString(R.string.gateway_claiming_invalid_serial_number_input_error),
                trimmedInput
            )
        }
    }
}
