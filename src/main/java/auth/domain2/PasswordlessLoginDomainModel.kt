package auth.domain2

/**
 * A login that has been done without a password.
 */
data class PasswordlessLoginDomainModel(
    val unusableAccessToken: String,
    val userId: String,
    val refreshToken: String,
    val refreshTokenTimeToLiveSeconds: Long
)
