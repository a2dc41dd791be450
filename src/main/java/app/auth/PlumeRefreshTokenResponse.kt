/*
 * Serializable response carrying an id and a lifetime read from the ttl key; data class supplies
 * equality.
 */
package app.auth

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.galdenix.source.network.configuration.plume.tokenrefresh.model.PlumeRefreshTokenResponse")
data class PlumeRefreshTokenResponse(
    val id: String,
    @SerialName("ttl")
    val timeToLiveSeconds: Long
)
