/*
 * Serializable login response: snake_case JSON keys map to camelCase properties, and expires_in
 * becomes timeToLiveSeconds.
 */
package app.network.config

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * No field has a default, so each one, including plumeAccountIds, must be present in the JSON.
 */
@Serializable
data class BellManitobaLoginResponseApiModel(
    @SerialName("access_token")
    val accessToken: String,
    @SerialName("token_type")
    val tokenType: String,
    @SerialName("refresh_token")
    val refreshToken: String,
    @SerialName("expires_in")
    val timeToLiveSeconds: Long,
    val scope: String,
    val plumeAccountIds: Collection<String>,
)
