package com.galdenix.business.data.systemnetwork

import android.net.wifi.WifiManager
import devicenetwork.SystemNetworkSource

class SystemNetworkDataSource(
    private val wifiManager: WifiManager
) : SystemNetworkSource {
    /**
     * Reads the address from the Wi-Fi connection info. Throws when there is no connection info;
     * with Wi-Fi disabled the info's address is still returned.
     */
    override fun getThisDeviceFormattedIpAddress(): String {
        return if (wifiManager.connectionInfo == null) {
            throw DeviceIpAddressDomainException()
        } else {
            val ipAddressInt = wifiManager.connectionInfo.ipAddress
            // Octets are read from the lowest byte of the int upward
            (0..3).joinToString(".") { i ->
                ((ipAddressInt shr (i * 8)) and 0xFF).toString()
            }
        }
    }
}
