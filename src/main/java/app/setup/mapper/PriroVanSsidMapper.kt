/*
 * Turns a Wi-Fi name and whether it is already used into a text input state: an Error holding the
 * name and a localized already-used message, or Finished with the name.
 */
package app.setup.mapper

import android.content.res.Resources
import com.galdenix.common.ui.core.widgets.input.TextInputState as TextInput
import com.plumewifi.plume.R
import app.common.mapper2.UiMapper

class PriroVanSsidMapper(
    private val resources: Resources,
) : UiMapper<PriroVanSsidMapper.MapperInput, TextInput>() {
    override fun mapInput(input: MapperInput) =
        with(input) {
            // The flag alone decides the state; the ssid's content is never checked here.
            if (ssidAlreadyUsed) {
                TextInput.Error(
                    errorMessage = resources.getString(R.string.setup_secondary_network_wifi_name_already_used),
                    text = ssid,
                )
            } else {
                TextInput.Finished(ssid)
            }
        }

    data class MapperInput(
        val ssidAlreadyUsed: Boolean,
        val ssid: String,
    )
}
