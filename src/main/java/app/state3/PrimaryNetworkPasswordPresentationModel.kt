/*
 * Holds an SSID, its password, the password id and a WPA3 flag.
 */
package app.state3

data class PrimaryNetworkPasswordPresentationModel(
    val ssid: String,
    val password: String,
    val passwordId: Int,
    val isWpa3Enabled: Boolean
)
