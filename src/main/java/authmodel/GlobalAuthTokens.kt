package authmodel

/** The tokens the global-auth login hands over; expireAt is the access token's expiry, epoch milliseconds. */
data class GlobalAuthTokens(
    val accessToken: String,
    val refreshToken: String,
    val expireAt: Long,
)
