/*
 * Groups a device list together with network-wide context that the list is shown against: WPA
 * mode, the location time zone, random MAC settings, basic-mode and SSID support flags, and
 * primary/secondary network results.
 */
package app.devices.model

import app.device.models.RandomMacLinkState
import app.wifi.model2.NetworkResult
import app.wifi.model2.WpaMode
import device.domain.DeviceTypeInformation

data class DeviceListInformationResponseDomainModel(
    val wpaMode: WpaMode,
    val locationTimeZone: String,
    val devices: List<DeviceListInformationDomainModel>,
    val category: DeviceStatus,
    val randomizedMacAddressSettings: RandomMacLinkState,
    val deviceTypeInformation: DeviceTypeInformation,
    val isBasicMode: Boolean,
    val isCyviVanSsidSupported: Boolean,
    val primarySecondaryNetworks: NetworkResult
)
