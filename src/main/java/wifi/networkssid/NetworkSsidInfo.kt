package wifi.networkssid

/**
 * What the flex network card shows: the network name and its device count as display text.
 */
sealed class NetworkSsidInfo(val networkSsid: String, val connectedDevicesCount: String) {

    /** No flex network: both texts are empty. */
    class EmptyNetworkSsid private constructor() : NetworkSsidInfo("", "") {
        companion object {
            @JvmField
            val EMPTY = EmptyNetworkSsid()
        }
    }

    data class TalbeNexSsid(val ssid: String, val devicesCount: String) : NetworkSsidInfo(ssid, devicesCount)
}
