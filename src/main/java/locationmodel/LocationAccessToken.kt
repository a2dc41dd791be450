package locationmodel

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** The access token the cloud issues for a managed (entitled) location. */
@Serializable
data class LocationAccessToken(
    @SerialName("id")
    val token: String,
    val userId: String,
    val locationId: String = "",
    val managerId: String = "",
    val expiresAt: String,
    @SerialName("scopes")
    val scopesAndAccessRights: List<String> = emptyList(),
)
