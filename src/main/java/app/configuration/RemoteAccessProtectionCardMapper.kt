/*
 * Builds the settings header for a device protection item. The two location kinds take their
 * titles from string resources, and person and device items use their own names. Only the
 * top-level Location shows the description view.
 */
package app.configuration

import android.content.res.Resources
import app.common.mapper2.UiMapper
import app.torrenix.ui.TorreNixSettingsHeaderStateUiModel
import app.presentation.DeviceProtectionItem
import com.plumewifi.plume.R

class RemoteAccessProtectionCardMapper(
    private val resources: Resources,
) : UiMapper<DeviceProtectionItem, TorreNixSettingsHeaderStateUiModel>() {
    override fun mapInput(input: DeviceProtectionItem): TorreNixSettingsHeaderStateUiModel {
        // DeviceProtectionItem.Location and LocationOrPersonItem.Location are separate types. The
        // first gets the general card title with a description. The nested one gets the at-home
        // title without one. Unknown gets an empty title and no description.
        return when (input) {
            is DeviceProtectionItem.Location ->
                TorreNixSettingsHeaderStateUiModel(
                    resources.getString(R.string.digital_security_setting_card_view_title),
                    shouldShowDescriptionView = true,
                )

            is DeviceProtectionItem.LocationOrPersonItem.Location ->
                TorreNixSettingsHeaderStateUiModel(
                    resources.getString(R.string.digital_security_setting_card_view_at_home_title),
                    shouldShowDescriptionView = false,
                )

            is DeviceProtectionItem.LocationOrPersonItem.Person ->
                TorreNixSettingsHeaderStateUiModel(input.personName, shouldShowDescriptionView = false)

            is DeviceProtectionItem.Device ->
                TorreNixSettingsHeaderStateUiModel(input.deviceName, shouldShowDescriptionView = false)

            is DeviceProtectionItem.Unknown -> TorreNixSettingsHeaderStateUiModel("", shouldShowDescriptionView = false)
        }
    }
}
