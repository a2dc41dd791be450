/*
 * Exactly two variants: Wpa2Connected holds a password, Wpa3Connected a network name.
 */
package app.device.details

sealed class WpaConnectivity {
    data class Wpa2Connected(val password: String) : WpaConnectivity()
    data class Wpa3Connected(val networkName: String) : WpaConnectivity()
}
