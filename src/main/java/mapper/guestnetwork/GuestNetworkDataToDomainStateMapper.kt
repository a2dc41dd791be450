package mapper.guestnetwork

import app.wifi.model.PrimarySecondaryNetworksRequestDataModel
import util.reflect.DataMapper
import wifi.brabetec.data.PrimarySecondaryNetworksRequestApiModel as GuestNetworkInfo

class GuestNetworkDataToDomainStateMapper:DataMapper<Any, GuestNetworkInfo>() {
    /**
     * Copies the WPA3 and WPA2 fields one to one; no WPA2 encryption key is carried.
     */
    override fun mapToData(input: Any): GuestNetworkInfo {
        input as PrimarySecondaryNetworksRequestDataModel
        return GuestNetworkInfo(
            wpa3Ssid = input.wpa3Ssid,
            wpa3EncryptionKey = input.wpa3EncryptionKey,
            wpa3SsidEnable = input.wpa3SsidEnable,
            wpa2Ssid = input.wpa2Ssid,
            wpa2SsidEnable = input.wpa2SsidEnable,
        )
    }
}
