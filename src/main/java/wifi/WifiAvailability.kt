/*
 * Tells whether Wi-Fi credentials are known, carrying name and password if so.
 */
package wifi

sealed class WifiAvailability {
    data class Available(val wifiName: String, val wifiPassword: String) : WifiAvailability()
    object Unavailable : WifiAvailability()
}
