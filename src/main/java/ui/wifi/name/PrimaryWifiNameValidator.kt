/*
 * Validates the primary Wi-Fi name field, trimming the input and rejecting an empty result with a
 * localized message.
 */
package ui.wifi.name

import android.content.res.Resources
import com.galdenix.common.ui.core.widgets.input.InputFieldState as TextInput
import com.plumewifi.plume.R
import validators.ResourceInputValidator

class PrimaryWifiNameValidator(
    resources: Resources
) : ResourceInputValidator(resources) {
    override fun validate(input: String): TextInput {
        // Trimming first makes whitespace-only input count as empty; for example, " Home "
        // finishes as "Home".
        val sanitizedInput = input.trim()
        return when {
            sanitizedInput.isEmpty() -> error(
                resources.getString(R.string.name_primary_wifi_empty_input_description),
                sanitizedInput
            )
            else -> TextInput.Finished(sanitizedInput)
        }
    }
}
