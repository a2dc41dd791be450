/*
 * Decoded refresh response whose snake_case JSON keys access_token, refresh_token and expires_in
 * map onto camelCase properties. None of them has a default, so decoding fails when any key is
 * absent.
 */
package app.auth

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Internal visibility keeps the type within its module; the class-level SerialName is the name
 * used when it is encoded polymorphically.
 */
@Serializable
@SerialName("com.galdenix.source.network.configuration.plume.tokenrefresh.model.GlobalAuthRefreshTokenResponse")
internal class GlobalAuthRefreshTokenResponse(
    @SerialName("access_token")
    val accessToken: String,
    @SerialName("refresh_token")
    val refreshToken: String,
    @SerialName("expires_in")
    val timeToLiveSeconds: Long
) {

    override fun hashCode(): Int {
        var result = accessToken.hashCode()
        result = 31 * result + refreshToken.hashCode()
        // The fields are mixed in declaration order, so two responses with their access and
        // refresh strings swapped compare unequal and usually hash differently.
        result = 31 * result + timeToLiveSeconds.hashCode()
        return result
    }

    override fun toString(): String = buildString {
        append("GlobalAuthRefreshTokenResponse(")
        append("accessToken=$accessToken, ")
        append("refreshToken=$refreshToken, ")
        append("timeToLiveSeconds=$timeToLiveSeconds")
        append(')')
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is GlobalAuthRefreshTokenResponse) return false
        if (accessToken != other.accessToken) return false
        if (refreshToken != other.refreshToken) return false
        return timeToLiveSeconds == other.timeToLiveSeconds
    }
}
