package wifi.brabetec.data

import kotlinx.datetime.LocalDateTime
import kotlinx.serialization.Contextual

/**
 * Api model of a password invitation.
 *
 * @property id The id of the password invitation.
 * @property keyId The id of the key.
 * @property url The url of the invitation.
 * @property wifiNetworkId The id of the wifi network.
 * @property createdAt The date when the invitation was created.
 */
@kotlinx.serialization.Serializable
data class PasswordInvitationApiModel(
    val id: String?,
    val keyId: Int?,
    val url: String?,
    val wifiNetworkId: String?,
    @Contextual
    val createdAt: LocalDateTime?
)
