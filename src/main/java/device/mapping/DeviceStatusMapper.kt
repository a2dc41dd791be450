/*
 * Converts a Wi-Fi network API model into the data model. encryptionKey becomes password, and a
 * null enable flag becomes false, so a missing flag reads as disabled.
 */
package device.mapping

import mapper.DomainMapper
import app.wifi.serialization.DravaToWifiNetworkApiModel
import dravato.DravaToWifiNetworkDataModel

class DeviceStatusMapper : DomainMapper<DravaToWifiNetworkApiModel, DravaToWifiNetworkDataModel>() {

    override fun map(input: DravaToWifiNetworkApiModel): DravaToWifiNetworkDataModel {
        return DravaToWifiNetworkDataModel(
            networkId = input.networkId,
            ssid = input.ssid,
            password = input.encryptionKey,
            isEnabled = input.enable ?: false
        )
    }
}
