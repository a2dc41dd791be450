package wifi.brabetec.data

/**
 * Data model of a password invitation.
 *
 * @property id The id of the password invitation.
 * @property keyId The id of the key.
 * @property url The url of the invitation.
 * @property wifiNetworkId The id of the wifi network.
 * @property createdAtMilliseconds The date (in milliseconds) when the invitation was created.
 */
data class PasswordInvitationDataModel(
    val id: String,
    val keyId: Int,
    val url: String,
    val wifiNetworkId: String,
    val createdAtMilliseconds: Long
)
