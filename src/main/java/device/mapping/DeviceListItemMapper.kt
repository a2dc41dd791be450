/*
 * Copies a Wi-Fi network data model into its domain model field for field: networkId, ssid,
 * password and isEnabled. No values are converted or checked.
 */
package device.mapping

import mapper.DomainMapper
import app.wifi.model2.DravaToWifiNetworkDomainModel
import dravato.DravaToWifiNetworkDataModel

class DeviceListItemMapper : DomainMapper<DravaToWifiNetworkDataModel, DravaToWifiNetworkDomainModel>() {

    override fun map(input: DravaToWifiNetworkDataModel): DravaToWifiNetworkDomainModel {
        return with(input) {
            DravaToWifiNetworkDomainModel(
                networkId = networkId,
                ssid = ssid,
                password = password,
                isEnabled = isEnabled
            )
        }
    }

}
