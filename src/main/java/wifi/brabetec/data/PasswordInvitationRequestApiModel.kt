/*
 * Holds the key id and zone id for one password invitation request.
 */
package wifi.brabetec.data

data class PasswordInvitationRequestApiModel(
    val keyId: Int,
    val zoneId: String
)
