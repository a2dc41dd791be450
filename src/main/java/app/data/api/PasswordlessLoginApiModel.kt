/*
 * Serializable passwordless login response; the JSON keys id and ttl fill pendingToken and
 * timeToLiveSeconds, alongside the user id and a nested refresh token.
 */
package app.data.api

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.galdenix.authentication.data.model.PasswordlessLoginApiModel")
data class PasswordlessLoginApiModel(
    @SerialName("id")
    val pendingToken: String,
    @SerialName("ttl")
    val timeToLiveSeconds: Long,
    val userId: String,
    val refreshToken: RefreshTokenApiModel
)
