package systemnetwork

/** This device's Wi-Fi: whether it is on and the addresses it holds. */
interface WifiInterface {

    val isWifiEnabled: Boolean

    fun getIpAddresses(): IpAddresses
}
