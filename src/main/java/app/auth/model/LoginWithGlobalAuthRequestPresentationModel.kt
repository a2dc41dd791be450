package app.auth.model

/**
 * Groups the user id and tokens for a global-auth login, with the expiry held as a millisecond
 * timestamp.
 */
data class LoginWithGlobalAuthRequestPresentationModel(val userId: String, val accessToken: String,
                                         val accessTokenExpiryTimestampMilliseconds: Long, val refreshToken: String)
