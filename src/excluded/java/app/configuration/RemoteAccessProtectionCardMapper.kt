package app.configuration

import android.content.res.Resources
import app.common.mapper2.UiMapper
import app.torrenix.ui.TorreNixSettingsHeaderStateUiModel
import app.presentation.DeviceProtectionItem
import com.plumewifi.plume.R

class RemoteAccessProtectionCardMapper(
    private val resources: Resources,
) : UiMapper() {
    /**
     * Chooses the card header title by item kind; only the remote-access location item is marked
     * location-contextual.
     */
    override fun mapInput(input: Any?): Any {
        input as DeviceProtectionItem
        // No else branch, so a new DeviceProtectionItem subtype must be handled here before it
        // compiles.
        return when (input) {
            is DeviceProtectionItem.RemoteAccessLocationItem ->
                TorreNixSettingsHeaderStateUiModel(
                    resources.getString(R.string.digital_security_setting_card_view_title),
                    isLocationContextual = true,
                )

            is DeviceProtectionItem.LocationOrPersonItem.LocationItem ->
                TorreNixSettingsHeaderStateUiModel(
                    resources.getString(R.string.digital_security_setting_card_view_at_home_title),
                    isLocationContextual = false,
                )

            is DeviceProtectionItem.LocationOrPersonItem.PersonItem ->
                TorreNixSettingsHeaderStateUiModel(input.personName, isLocationContextual = false)

            is DeviceProtectionItem.DeviceItem ->
                TorreNixSettingsHeaderStateUiModel(input.deviceName, isLocationContextual = false)

            is DeviceProtectionItem.UnknownDeviceItem -> TorreNixSettingsHeaderStateUiModel("", isLocationContextual = false)
        }
    }
}
