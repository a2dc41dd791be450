package app.mapper5

import app.mapping4.PresentationMapper
import app.state3.PrimarySecondaryNetworksModel
import app.wifi.model.PrimarySecondaryNetworksDomainModel

/**
 * Mapper implementation to transform PrimarySecondaryNetworksDomainModel into PrimarySecondaryNetworksModel.
 * It takes an network model as input and transforms to presentation model for binding to its view.
 */
class NetworkSettingsMapper : PresentationMapper<PrimarySecondaryNetworksDomainModel, PrimarySecondaryNetworksModel>() {

    override fun map(input: PrimarySecondaryNetworksDomainModel): PrimarySecondaryNetworksModel {
        // Input must be PrimarySecondaryNetworksDomainModel. No WPA2 encryption key is passed on;
        // only the WPA3 key is mapped.
        input as PrimarySecondaryNetworksDomainModel

        return PrimarySecondaryNetworksModel(
            input.wpa3Ssid
        , input.wpa3EncryptionKey
        , input.wpa3SsidEnable
        , input.wpa2Ssid
        , input.wpa2SsidEnable
        )
    }
}
