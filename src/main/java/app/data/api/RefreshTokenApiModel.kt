package app.data.api

import kotlinx.serialization.Serializable

/** The refresh token of a passwordless sign-in and how long it lives, in seconds. */
@Serializable
data class RefreshTokenApiModel(
    val refreshToken: String,
    val refreshTokenTimeToLiveSeconds: Long,
)
