/*
 * Mirrors the API request model's key id and zone id, field for field.
 */
package wifi.brabetec.data

data class PasswordInvitationRequestDataModel(
    val keyId: Int,
    val zoneId: String
)
