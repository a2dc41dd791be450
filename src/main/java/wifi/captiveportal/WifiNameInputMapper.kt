/*
 * Turns an entered network name and its already-used flag into a text input state.
 */
package wifi.captiveportal

import android.content.res.Resources
import app.common.mapper2.UiMapper
import com.galdenix.common.ui.core.widgets.input.TextInputState
import com.plumewifi.plume.R

class WifiNameInputMapper(private val resources: Resources) : UiMapper<WifiNameInputMapper.MapperInput, TextInputState>() {

    data class MapperInput(val ssidAlreadyUsed: Boolean, val ssid: String)

    /**
     * Taken names yield an error with a localized message, keeping the typed ssid; others yield a
     * finished state.
     */
    override fun mapInput(input: MapperInput): TextInputState {
        return if (input.ssidAlreadyUsed) TextInputState.Error(
            resources.getString(R.string.setup_captive_portal_network_wifi_name_already_used),
            input.ssid
        ) else TextInputState.Finished(input.ssid)
    }
}
