/*
 * Immutable invitation that links a password, by keyId, to a Wi-Fi network, with its URL and
 * creation time in milliseconds.
 */
package wifi.brabetec.domain

data class PasswordInvitationDomainModel(
    val id: String,
    val keyId: Int,
    val url: String,
    val wifiNetworkId: String,
    val createdAtMilliseconds: Long,
    val wifiNetworkDescription: String
)
