/*
 * Reads this device's Wi-Fi addresses from a WifiInterface on every call, caching nothing, and
 * uses them to decide whether a device is this one.
 */
package network.thisdevice

import systemnetwork.WifiInterface
import com.galdenix.wifi.data.device.model.DeviceDataModel
import com.galdenix.wifi.data.systemnetwork.exception.DeviceIpAddressDomainException

class SystemNetworkDataSource(
    val wifiManager: WifiInterface,
) {
    /**
     * Returns the empty fallback only when Wi-Fi is disabled and addresses are unavailable; either
     * condition alone still yields the IPv4 value.
     */
    fun getLocalIp(): String =
        if (wifiManager.isWifiEnabled.not() && wifiManager.getIpAddresses().isUnavailable) "" else wifiManager.getIpAddresses().ipv4

    /**
     * Uses the same test as getLocalIp but throws instead of falling back.
     */
    fun getLocalDomain(): String =
        if (wifiManager.isWifiEnabled.not() && wifiManager.getIpAddresses().isUnavailable) {
            throw DeviceIpAddressDomainException()
        } else {
            wifiManager.getIpAddresses().ipv6
        }

    /**
     * Because of short-circuiting, getLocalDomain and its possible exception are reached only for
     * connected devices whose address differs from the local IPv4.
     */
    fun isThisDevice(device: DeviceDataModel): Boolean =
        device.isConnected && (
                device.ipAddress == getLocalIp() ||
                        device.ipv6Addresses.contains(getLocalDomain())
                )

    @Deprecated(
        message = "Use isThisDevice(device: DeviceDataModel)",
        ReplaceWith("isThisDevice(device: DeviceDataModel)")
    )
    fun isThisDeviceIp(ipAddress: String): Boolean = getLocalIp() == ipAddress
}
