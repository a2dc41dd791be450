/*
 * Exchanges the stored refresh token for new SSO tokens through the repository and saves the
 * returned access token, refresh token and expiry locally. refreshTokenIfNeeded holds the mutex,
 * checks for a stored token and a near expiry, then calls refreshToken. Calling refreshToken
 * directly bypasses both the check and the lock.
 */
package com.galdenix.residential.data.session

import authentication.AuthenticationTokenLocalSource
import com.galdenix.source.network.NetworkClient
import com.galdenix.common.domain.exception.UnauthorizedAccessDomainException
import com.galdenix.common.logger.globalLogger
import com.galdenix.residential.data.session.repository.SsoRefreshTokenDataRepository
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import refresh.RefreshTokenRequest
import refresher.SessionTokenRefresher
import time.CurrentTimeProvider
import token.AuthenticationTokenUpdate

internal class SsoTokenRefresher(
    private val currentTimeProvider: CurrentTimeProvider,
    private val ssoRefreshTokenDataRepository: SsoRefreshTokenDataRepository,
    private val authenticationTokenLocalSource: AuthenticationTokenLocalSource,
) : SessionTokenRefresher {
    // Serializes concurrent refresh attempts.
    private val mutex = Mutex()

    /**
     * Short-circuiting && returns false with no network call when no token is stored or the expiry
     * is far enough off; with expiry 100_000 and now 80_000, the 20_000 gap triggers a refresh.
     */
    override suspend fun refreshTokenIfNeeded(
        networkClient: NetworkClient
    ): Boolean {
        return mutex.withLock {
            val refreshToken = authenticationTokenLocalSource.refreshToken()
            // Refresh only when less than 30 seconds of validity remain.
            refreshToken != null &&
                    authenticationTokenLocalSource.tokenExpiration() - currentTimeProvider.now() < 30_000L &&
                    refreshToken(networkClient)
        }
    }

    suspend fun refreshToken(
        networkClient: NetworkClient
    ): Boolean {
        // A missing refresh token is reported as unauthorized access rather than as a false
        // result.
        val refreshToken = authenticationTokenLocalSource.refreshToken()
            ?: throw UnauthorizedAccessDomainException(
                cause = IllegalStateException("Cant exchange the token, refresh token is null")
            )
        val refreshTokenRequest = RefreshTokenRequest(
            refreshToken = refreshToken
        )
        val response = try {
            ssoRefreshTokenDataRepository.refreshToken(
                client = networkClient,
                refreshTokenRequest = refreshTokenRequest
            )
        } catch (exception: Exception) {
            // Failures are logged and rethrown unchanged, so no token is saved and the caller sees
            // the original exception.
            globalLogger().error("refresh token: exchange", exception)
            throw exception
        }
        authenticationTokenLocalSource.saveAccessToken(
            AuthenticationTokenUpdate.AccessToken(response.accessToken)
        )
        authenticationTokenLocalSource.saveRefreshToken(
            refreshToken = response.refreshToken
        )
        // expiresIn is multiplied by 1000, so it is taken as seconds: 3600 is stored as now plus
        // 3_600_000.
        authenticationTokenLocalSource.saveTokenExpiration(
            expiresAtUtcMillis = currentTimeProvider.now() + response.expiresIn * 1000
        )
        return true
    }
}
