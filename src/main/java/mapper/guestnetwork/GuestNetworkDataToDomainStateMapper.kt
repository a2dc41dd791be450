/*
 * Copies a primary and secondary networks data model into the API request model field by field:
 * the WPA3 SSID, key and enable flag, and the WPA2 SSID and enable flag.
 */
package mapper.guestnetwork

import app.wifi.model.PrimarySecondaryNetworksRequestDataModel
import util.reflect.DataMapper
import wifi.brabetec.data.PrimarySecondaryNetworksRequestApiModel

class GuestNetworkDataToDomainStateMapper:DataMapper<Any, PrimarySecondaryNetworksRequestApiModel>() {
    override fun mapToData(input: Any): PrimarySecondaryNetworksRequestApiModel {
        // Other input types fail with ClassCastException.
        input as PrimarySecondaryNetworksRequestDataModel
        return PrimarySecondaryNetworksRequestApiModel(
            wpa3Ssid = input.wpa3Ssid,
            wpa3EncryptionKey = input.wpa3EncryptionKey,
            wpa3SsidEnable = input.wpa3SsidEnable,
            wpa2Ssid = input.wpa2Ssid,
            wpa2SsidEnable = input.wpa2SsidEnable,
        )
    }
}
