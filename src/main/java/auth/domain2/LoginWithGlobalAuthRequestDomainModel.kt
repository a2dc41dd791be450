package auth.domain2

/**
 * A request to log in through the "Global Auth" login system.
 */
data class LoginWithGlobalAuthRequestDomainModel(
    val userId: String,
    val accessToken: String,
    val accessTokenExpiryTimestampMilliseconds: Long,
    val refreshToken: String
)
