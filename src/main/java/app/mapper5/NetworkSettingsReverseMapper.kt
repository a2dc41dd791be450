package app.mapper5

import mapper.DomainMapper
import app.state3.PrimarySecondaryNetworksModel
import app.wifi.model.PrimarySecondaryNetworksRequestDomainModel

/**
 * Mapper implementation to transform an input of PrimarySecondaryNetworksModel
 * into PrimarySecondaryNetworksRequestDomainModel. It takes a networks presentation model as input
 * and transforms it to a request domain model.
 */
class NetworkSettingsReverseMapper : DomainMapper<PrimarySecondaryNetworksModel, PrimarySecondaryNetworksRequestDomainModel>() {
    override fun map(input: PrimarySecondaryNetworksModel): PrimarySecondaryNetworksRequestDomainModel {
        // Input must be PrimarySecondaryNetworksModel. Arguments are positional, so they must
        // match the request model's constructor order.
        input as PrimarySecondaryNetworksModel

        return PrimarySecondaryNetworksRequestDomainModel(
            input.wpa3Ssid
        , input.wpa3EncryptionKey
        , input.wpa3SsidEnabled
        , input.wpa2Ssid
        , input.wpa2SsidEnabled
        )
    }
}
