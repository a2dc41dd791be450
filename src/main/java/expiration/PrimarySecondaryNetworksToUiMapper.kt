/*
 * Maps the primary and secondary network settings into the adapt screen's UI model. The WPA3 SSID,
 * key and enabled flag fill the primary fields. From WPA2, only the SSID and enabled flag go to
 * the priroVan fields.
 */
package expiration

import app.common.mapper2.UiMapper
import app.state3.PrimarySecondaryNetworksModel
import com.galdenix.residential.ui.settings.adapt.model.PrimarySecondaryNetworksUiModel

class PrimarySecondaryNetworksToUiMapper : UiMapper<PrimarySecondaryNetworksModel, PrimarySecondaryNetworksUiModel>() {
    override fun mapInput(input: PrimarySecondaryNetworksModel): PrimarySecondaryNetworksUiModel {
        return PrimarySecondaryNetworksUiModel(
            primaryNetworkSsid = input.wpa3Ssid,
            primaryNetworkPassword = input.wpa3EncryptionKey,
            isPrimaryNetworkEnabled = input.wpa3SsidEnabled,
            priroVanSsid = input.wpa2Ssid,
            isPriroVanEnabled = input.wpa2SsidEnabled,
        )
    }
}
