package accesstoken.persistence

import app.auth.RefreshTokenInput
import app.auth.RefreshTokenOutput

/**
 * Exchanges a partner (SSO) refresh token for new session credentials. Kotlin, so implementers
 * override it as a suspend function.
 */
interface TokenRefresher {
    suspend fun refreshToken(
        clientId: String,
        clientSecret: String?,
        input: RefreshTokenInput
    ): RefreshTokenOutput
}
