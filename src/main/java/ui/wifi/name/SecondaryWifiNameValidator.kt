/*
 * Validates the secondary Wi-Fi name field, trimming the input and rejecting an empty result with
 * its own localized message.
 */
package ui.wifi.name

import android.content.res.Resources
import com.galdenix.common.ui.core.widgets.input.InputFieldState as TextInput
import com.plumewifi.plume.R
import validators.ResourceInputValidator

class SecondaryWifiNameValidator(
    resources: Resources
) : ResourceInputValidator(resources) {
    override fun validate(input: String): TextInput {
        // Trimming first makes whitespace-only input count as empty; for example, " Guest "
        // finishes as "Guest".
        val sanitizedInput = input.trim()
        return when {
            sanitizedInput.isEmpty() -> error(
                resources.getString(R.string.name_secondary_wifi_empty_input_description),
                sanitizedInput
            )
            else -> TextInput.Finished(sanitizedInput)
        }
    }
}
