/*
 * Pairs IPv4 and IPv6 address strings with a currentlyUnknown flag that defaults to false.
 */
package app.wifi.info

data class WifiConnectionInfo(
    val ipAddressV4: String,
    val ipAddressV6: String,
    val currentlyUnknown: Boolean = false
)
