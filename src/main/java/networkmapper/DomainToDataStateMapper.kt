package networkmapper

import mapper.ApiToDataMapper
import wifi.brabetec.data.PrimarySecondaryNetworksApiModel
import wifi.brabetec.data.PrimarySecondaryNetworksDataModel

/** Maps the cloud's primary/secondary networks answer to the data model; a missing SSID or key becomes empty. */
class DomainToDataStateMapper : ApiToDataMapper<PrimarySecondaryNetworksApiModel, PrimarySecondaryNetworksDataModel>() {
    override fun convert(input: PrimarySecondaryNetworksApiModel): PrimarySecondaryNetworksDataModel =
        PrimarySecondaryNetworksDataModel(
            wpa3Ssid = input.wpa3Ssid.orEmpty(),
            wpa3EncryptionKey = input.wpa3EncryptionKey.orEmpty(),
            wpa3SsidEnable = input.wpa3SsidEnable,
            wpa2Ssid = input.wpa2Ssid.orEmpty(),
            wpa2SsidEnable = input.wpa2SsidEnable
        )
}
