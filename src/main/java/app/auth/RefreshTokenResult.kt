package app.auth

/**
 * The tokens a partner refresh answers with; expiresIn is in seconds.
 */
class RefreshTokenResult(
    val accessToken: String,
    val refreshToken: String,
    val expiresIn: Long,
)
