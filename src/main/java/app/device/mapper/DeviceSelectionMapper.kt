/*
 * Condenses a DeviceApiListModel into one DeviceInfoDomain. Location and person come only from the
 * first location, and the network name comes from the first Wi-Fi network.
 */
package app.device.mapper

import mapper.DomainMapper
import app.device.model.DeviceApiListModel
import app.device.model.DeviceInfoDomain

class DeviceSelectionMapper : DomainMapper<Any, DeviceInfoDomain>() {

    override fun map(input: Any): DeviceInfoDomain {
        val deviceApiList = input as DeviceApiListModel
        val firstLocation = deviceApiList.locations.firstOrNull()

        // Missing values become empty strings, not null. For example, an empty locations list
        // leaves both locationId and personId empty.
        val currentLocationId = firstLocation?.locationId ?: ""
        // Devices with a null name are dropped, so deviceNames can be shorter than devices.
        val deviceName = deviceApiList.devices.mapNotNull { it.name }
        val personId = firstLocation?.personIds?.firstOrNull() ?: ""

        return DeviceInfoDomain(
            locationId = currentLocationId,
            deviceNames = deviceName,
            personId = personId,
            // The gateway's Wi-Fi network, as the network selection lists it.
            networkName = deviceApiList.wifiNetworks.firstOrNull()?.ssid.orEmpty()
        )
    }
}
