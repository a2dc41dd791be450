/*
 * Refreshes the stored access token when it has expired, trading the stored refresh token for a
 * new pair and persisting both. refreshTokenIfNeeded checks under a mutex and calls refreshToken,
 * so concurrent callers run one at a time and a later caller sees the token the earlier one wrote.
 * Failures surface as UnauthorizedAccessDomainException after being routed through the error
 * channel.
 */
package com.galdenix.source.network.configuration.plume.tokenrefresh

import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.CancellationException
import com.galdenix.common.domain.exception.UnauthorizedAccessDomainException
import com.galdenix.common.logger.globalLogger
import com.galdenix.source.network.configuration.tokenrefresh.publishToErrorChannel
import app.tracing.Logger2
import app.network.tokenrefresh.ExpirationChecker
import app.network.tokenrefresh.TimestampProvider
import app.auth.TokenValue
import app.auth.RefreshTokenInput
import app.auth.TokenData
import kotlinx.coroutines.sync.withLock
import app.subscription.api.SubscriptionStatusRepository
import accesstoken.persistence.TokenStorage
import refresh.TokenRefreshCheck as TokenRefresher
import errorchannel.ErrorChannelService

class BellTokenRefresher(
    val nowProvider: TimestampProvider,
    val refreshTokenSource: SubscriptionStatusRepository,
    val authenticationTokenLocalSource: TokenStorage,
    val tokenExpirationChecker: ExpirationChecker,
    val logger: Logger2,
    val errorChannelService: ErrorChannelService
) : TokenRefresher {

    /**
     * Serializes checks and refreshes; withLock releases it even when refreshToken throws.
     */
    private val refreshMutex = Mutex()

    override suspend fun refreshTokenIfNeeded(): TokenRefresher.Result {
        refreshMutex.withLock {
            // A missing token means nothing to refresh, so this returns NotNeeded rather than
            // failing.
            val needsRefresh = authenticationTokenLocalSource.getToken() != null &&
                    tokenExpirationChecker.isExpired(authenticationTokenLocalSource.getExpiryTime())
            return if (needsRefresh) {
                logger.debug("Token refreshing...")
                refreshToken()
                logger.debug("Token refreshed successfully.")
                TokenRefresher.Result.Refreshed
            } else {
                TokenRefresher.Result.NotNeeded
            }
        }
    }

    private suspend fun refreshToken() {
        val refreshToken = authenticationTokenLocalSource.getToken()
        if (refreshToken == null) {
            val exception = UnauthorizedAccessDomainException(
                Throwable("Cant exchange the token, refresh token is null")
            )
            throw exception.publishToErrorChannel(errorChannelService)
        }

        val response = try {
            refreshTokenSource.refreshToken(RefreshTokenInput(refreshToken))
        } catch (exception: CancellationException) {
            throw exception
        } catch (exception: Exception) {
            globalLogger.error("refresh token: exchange", exception)
            val unauthorizedAccessException = UnauthorizedAccessDomainException(exception)
            throw unauthorizedAccessException.publishToErrorChannel(errorChannelService)
        }
        // expiresIn is scaled by 1000 and added to now; with now 1,000,000 and expiresIn 3600 the
        // expiry is 4,600,000.
        val expiresAt = nowProvider.getCurrentTime() + (
                response.expiresIn * 1000
                )
        authenticationTokenLocalSource.writeJson(
            TokenData(
                type = TokenValue.AccessToken(response.accessToken),
                expireAt = expiresAt
            )
        )
        // The refresh token is replaced only after the new access token was written, so a failure
        // in writeJson leaves the old refresh token in place.
        authenticationTokenLocalSource.setToken(response.refreshToken)
    }
}
