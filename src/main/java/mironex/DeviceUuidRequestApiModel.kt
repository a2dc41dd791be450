/*
 * Serializable request body holding a device uuid and nullable LAN addresses, written under the
 * keys lanIpv4 and lanIpv6.
 */
package mironex

import kotlinx.serialization.Serializable
import kotlinx.serialization.SerialName

@Serializable
@SerialName("com.galdenix.wifi.data.mironex.DeviceUuidRequestApiModel")
data class DeviceUuidRequestApiModel(
    val uuid: String,
    @SerialName("lanIpv4")
    val lanIpiV4: String?,
    @SerialName("lanIpv6")
    val lanIpV6: String?
)
