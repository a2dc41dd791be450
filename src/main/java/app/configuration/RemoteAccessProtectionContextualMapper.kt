/*
 * Derives the remote access protection section for an item. It is visible only for a top-level
 * Location. That item's enabled flag picks the option, and its configuration goes through
 * RemoteAccessProtectionTypeMapper to give the type.
 */
package app.configuration

import app.common.mapper2.UiMapper
import app.torrenix.ui.TorreNixOption
import app.torrenix.ui.RemoteAccessProtectionUiModel
import app.presentation.DeviceProtectionItem
import com.galdenix.torrenix.mironex.ui.personprofile.model.RemoteAccessProtectionType

class RemoteAccessProtectionContextualMapper(
    private val remoteAccessProtectionTypeMapper: RemoteAccessProtectionTypeMapper,
) : UiMapper<DeviceProtectionItem, RemoteAccessProtectionUiModel>() {
    override fun mapInput(input: DeviceProtectionItem): RemoteAccessProtectionUiModel {
        // The smart cast here is what makes remoteAccessProtection readable.
        return if (input is DeviceProtectionItem.Location) {
            // The enabled flag and the configuration are read independently. The option can
            // therefore be Disabled while the type is, for example, BlockAllEnabled.
            val config = input.remoteAccessProtection
            RemoteAccessProtectionUiModel(
                isVisible = true,
                torreNixOption =
                    if (config.isRemoteAccessProtectionEnabled) {
                        TorreNixOption.Enabled
                    } else {
                        TorreNixOption.Disabled
                    },
                remoteAccessProtectionType = remoteAccessProtectionTypeMapper.map(config.configuration),
            )
        } else {
            // Any other item, including LocationOrPersonItem.Location, gets a hidden section with
            // both option and type set to Disabled.
            RemoteAccessProtectionUiModel(
                isVisible = false,
                torreNixOption = TorreNixOption.Disabled,
                remoteAccessProtectionType = RemoteAccessProtectionType.Disabled,
            )
        }
    }
}
