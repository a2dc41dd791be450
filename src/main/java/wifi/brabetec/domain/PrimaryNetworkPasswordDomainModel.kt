/*
 * Immutable credentials for the primary network: the SSID, the password and its id, and the WPA3
 * and sharing flags.
 */
package wifi.brabetec.domain

data class PrimaryNetworkPasswordDomainModel(
    val ssid: String,
    val password: String,
    val passwordId: Int,
    val isWpa3Enabled: Boolean,
    val isSharePasswordEnabled: Boolean
)
