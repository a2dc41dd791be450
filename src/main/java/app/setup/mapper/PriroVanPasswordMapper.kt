/*
 * Turns a password and whether it is already used into a text input state: an Error holding the
 * password and a localized already-used message, or Finished with the password.
 */
package app.setup.mapper

import android.content.res.Resources
import com.galdenix.common.ui.core.widgets.input.TextInputState as TextInput
import com.plumewifi.plume.R
import app.common.mapper2.UiMapper

class PriroVanPasswordMapper(
    private val resources: Resources,
) : UiMapper<PriroVanPasswordMapper.MapperInput, TextInput>() {
    override fun mapInput(input: MapperInput) =
        with(input) {
            // Only this flag decides the state; an empty password still maps to Finished.
            if (passwordAlreadyUsed) {
                TextInput.Error(
                    errorMessage = resources.getString(R.string.setup_secondary_network_password_already_used),
                    text = password,
                )
            } else {
                TextInput.Finished(password)
            }
        }

    data class MapperInput(
        val passwordAlreadyUsed: Boolean,
        val password: String,
    )
}
