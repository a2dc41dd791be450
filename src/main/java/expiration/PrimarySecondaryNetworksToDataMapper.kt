/*
 * Converts the primary and secondary network UI model back into the data model used for saving.
 */
package expiration

import app.mapping4.PresentationMapper
import app.state3.PrimarySecondaryNetworksModel
import com.galdenix.residential.ui.settings.adapt.model.PrimarySecondaryNetworksUiModel

/**
 * Reverse of PrimarySecondaryNetworksToUiMapper, mapping primary to WPA3 and secondary to WPA2
 * with no WPA2 key.
 */
class PrimarySecondaryNetworksToDataMapper : PresentationMapper<PrimarySecondaryNetworksUiModel, PrimarySecondaryNetworksModel>() {
    override fun map(input: PrimarySecondaryNetworksUiModel): PrimarySecondaryNetworksModel {
        // Each enabled flag travels with its own SSID, so toggling the secondary network in the UI
        // changes only the WPA2 flag and leaves the WPA3 one as it was.
        return PrimarySecondaryNetworksModel(
            wpa3Ssid = input.primaryNetworkSsid,
            wpa3EncryptionKey = input.primaryNetworkPassword,
            wpa3SsidEnabled = input.isPrimaryNetworkEnabled,
            wpa2Ssid = input.priroVanSsid,
            wpa2SsidEnabled = input.isPriroVanEnabled,
        )
    }
}
