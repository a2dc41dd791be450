/*
 * Exchanges a stored token for new credentials through a TokenRefresher when the expiration
 * checker reports the stored expiry time as expired. A mutex makes concurrent callers check and
 * refresh one at a time. The response's session token and computed expiry are written as JSON
 * access-token data. The response's refresh token then replaces the stored token for the next
 * exchange.
 */
package com.galdenix.source.network.configuration.plume.tokenrefresh

import accesstoken.persistence.TokenRefresher
import accesstoken.persistence.TokenStorage
import app.auth.TokenData as AuthenticationToken
import app.auth.RefreshTokenInput
import app.auth.TokenValue
import com.galdenix.common.domain.exception.UnauthorizedAccessDomainException
import com.galdenix.common.logger.globalLogger
import com.galdenix.source.network.configuration.tokenrefresh.publishToErrorChannel
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.sync.Mutex
import errorchannel.ErrorChannelService
import kotlinx.coroutines.sync.withLock
import app.tracing.Logger2
import refresh.TokenRefreshCheck
import app.network.tokenrefresh.ExpirationChecker
import app.network.tokenrefresh.TimestampProvider

class SsoTokenRefresher(
    private val refreshTokenSource: TokenRefresher,
    private val authenticationTokenLocalSource: TokenStorage,
    private val tokenExpirationChecker: ExpirationChecker,
    private val errorChannelService: ErrorChannelService,
    private val partnerLoginId: String,
    private val partnerLoginSecret: String?,
    private val logger: Logger2
) : TokenRefreshCheck {

    /**
     * The clock is fixed to the system timestamp provider rather than injected, so expiry values
     * always come from real time.
     */
    private val nowProvider: TimestampProvider = TimestampProvider.SystemTimestampProvider.INSTANCE
    private val mutex = Mutex()

    override suspend fun refreshTokenIfNeeded(): TokenRefreshCheck.Result {
        return mutex.withLock {
            val token = authenticationTokenLocalSource.token

            // A missing token yields NotNeeded rather than an error, since there is nothing to
            // exchange, and a present but unexpired token yields NotNeeded too.
            return@withLock if (token == null || !tokenExpirationChecker.isExpired(
                    authenticationTokenLocalSource.expiryTime
                )
            ) {
                TokenRefreshCheck.Result.NotNeeded
            } else {
                logger.d("Token refreshing...")
                // Exceptions from refreshToken are not caught here, so they leave withLock, which
                // releases the mutex, and reach the caller without the success log.
                refreshToken()
                logger.d("Token refreshed successfully.")
                return@withLock TokenRefreshCheck.Result.Refreshed
            }
        }
    }

    /**
     * Exchanges the stored token for new credentials; a null token or any exchange exception
     * other than cancellation throws an unauthorized error that is also published to the error
     * channel. Cancellation is rethrown as it is.
     */
    suspend fun refreshToken() {
        val refreshToken = authenticationTokenLocalSource.token?.let {
            it
        } ?: run {
            throw UnauthorizedAccessDomainException(
                Throwable("Cant exchange the token, refresh token is null")
            ).publishToErrorChannel(errorChannelService)
        }
        try {
            refreshTokenSource.refreshToken(
                partnerLoginId,
                partnerLoginSecret,
                RefreshTokenInput(refreshToken = refreshToken)
            )
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            globalLogger.error("refresh token: exchange", e)
            throw UnauthorizedAccessDomainException(e).publishToErrorChannel(errorChannelService)
        }.run {
            // Seconds become milliseconds: currentTime 2_000_000 and timeToLiveSeconds 900 give
            // 2_900_000.
            val expiresAt = nowProvider.currentTime + (timeToLiveSeconds * 1000)
            authenticationTokenLocalSource.writeJson(
                AuthenticationToken(
                    type = TokenValue.AccessToken(token = sessionToken),
                    expireAt = expiresAt
                )
            )
            // Written after the access token, the response's refresh token replaces the one just
            // used, so the next exchange sends the new value.
            authenticationTokenLocalSource.token = this.refreshToken
        }
    }
}
