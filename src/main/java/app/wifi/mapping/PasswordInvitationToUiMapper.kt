package app.wifi.mapping

import app.wifi.model.PrimarySecondaryNetworksDomainModel
import mapper.DomainMapper
import wifi.brabetec.data.PrimarySecondaryNetworksDataModel

/** Maps the cached primary (WPA3) and secondary (WPA2) networks to their domain model, field by field. */
class PasswordInvitationToUiMapper : DomainMapper<PrimarySecondaryNetworksDataModel, PrimarySecondaryNetworksDomainModel>() {
    override fun map(input: PrimarySecondaryNetworksDataModel): PrimarySecondaryNetworksDomainModel =
        PrimarySecondaryNetworksDomainModel(
            wpa3Ssid = input.wpa3Ssid,
            wpa3EncryptionKey = input.wpa3EncryptionKey,
            wpa3SsidEnable = input.wpa3SsidEnable,
            wpa2Ssid = input.wpa2Ssid,
            wpa2SsidEnable = input.wpa2SsidEnable
        )
}
