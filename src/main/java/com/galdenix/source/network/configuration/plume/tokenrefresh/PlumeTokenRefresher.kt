/*
 * Refreshes a stored access token when it nears expiry, and a coroutine mutex makes callers run
 * one at a time. refreshTokenIfNeeded compares the stored expiries with the current time plus a
 * 30-second volatility period. Only when those checks pass does it call refreshToken, which sends
 * a request authorized with the stored refresh token through the network client. The response's id
 * and time to live become the new access token and its expiry. A failure is logged as a
 * PlumeRefreshError and rethrown as an unauthorized error.
 */
package com.galdenix.source.network.configuration.plume.tokenrefresh

import app.auth.PlumeRefreshTokenResponse
import com.galdenix.common.domain.exception.UnauthorizedAccessDomainException
import com.galdenix.source.network.configuration.plume.tokenrefresh.model.NetworkRequest as TokenRefreshRequest
import com.galdenix.source.network.configuration.tokenrefresh.publishToErrorChannel
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.sync.Mutex
import errorchannel.ErrorChannelService
import app.network.request.CallHeader as Header
import app.network.HttpHeader
import app.network.HttpEndpoints
import kotlinx.coroutines.sync.withLock
import app.tracing.Logger2
import app.prefs.AccessTokenKey
import app.prefs.UserIdKey
import refresh.TokenRefreshCheck
import app.logging2.ReportLogEntry
import app.data.repository.LongKey
import app.data.repository.PreferenceStore
import app.data.repository.StringKey
import app.network.tokenrefresh.TimestampProvider

class PlumeTokenRefresher(
    private val primitivePersistenceAccessor: PreferenceStore,
    private val nowProvider: TimestampProvider,
    private val logger: Logger2,
    private val networkClient: TokenRefreshNetworkClient,
    private val errorChannelService: ErrorChannelService
) : TokenRefreshCheck {

    companion object {
        /**
         * Milliseconds added to the current time before it is compared with a stored expiry, so a
         * token expiring within 30 s counts as expiring now.
         */
        private const val DEFAULT_VOLATILITY_PERIOD_MILLIS = 30000
    }

    private val mutex = Mutex()

    override suspend fun refreshTokenIfNeeded(): TokenRefreshCheck.Result {
        // withLock is inline, so the returns below leave refreshTokenIfNeeded directly, and the
        // mutex is still unlocked on every exit, including a thrown exception.
        return mutex.withLock {
            val refreshToken = primitivePersistenceAccessor.readText(StringKey.RefreshToken)

            // A stored token whose expiry already lies within the volatility period is left alone
            if (!refreshToken.isNullOrBlank() && primitivePersistenceAccessor.readLong(LongKey.RefreshTokenExpiresAt) - (nowProvider.currentTime + DEFAULT_VOLATILITY_PERIOD_MILLIS) < 0) {
                return TokenRefreshCheck.Result.NotNeeded
            }

            // Refresh only when a token is stored and the access token expires within the volatility period
            val accessToken = primitivePersistenceAccessor.readText(StringKey.RefreshToken)
            if (accessToken.isNullOrBlank() || primitivePersistenceAccessor.readLong(LongKey.AccessTokenExpireAt) - (nowProvider.currentTime + DEFAULT_VOLATILITY_PERIOD_MILLIS) >= 0) {
                return TokenRefreshCheck.Result.NotNeeded
            }

            logger.d("Token refreshing...")
            return try {
                val output = refreshToken(client = networkClient)
                primitivePersistenceAccessor.putString(AccessTokenKey.INSTANCE, output.id)
                // Expiry is stored in milliseconds: with currentTime 1_000_000 and
                // timeToLiveSeconds 3600 it becomes 1_000_000 + 3_600_000 = 4_600_000.
                primitivePersistenceAccessor.putLong(
                    LongKey.AccessTokenExpireAt,
                    nowProvider.currentTime + output.timeToLiveSeconds * 1000
                )
                logger.d("Token refreshed successfully.")
                return TokenRefreshCheck.Result.Refreshed
            } catch (e: CancellationException) {
                throw e
            } catch (e: Throwable) {
                logger.i(
                    message = PlumeRefreshError(
                        customerId = primitivePersistenceAccessor.readText(UserIdKey.INSTANCE).orEmpty(),
                        tokenRefreshCalledAt = nowProvider.currentTime,
                        tokenExpiresAt = primitivePersistenceAccessor.readLong(LongKey.RefreshTokenExpiresAt),
                    ),
                    throwable = Throwable("Plume refresh token failed", e)
                )
                // The exception passed through publishToErrorChannel is the one thrown, so callers
                // see an UnauthorizedAccessDomainException wrapping the original cause.
                throw UnauthorizedAccessDomainException(e).publishToErrorChannel(errorChannelService)
            }
        }
    }

    /**
     * Calls the endpoint without any expiry check, and being public it lets callers outside
     * refreshTokenIfNeeded skip both the mutex and the volatility checks.
     */
    suspend fun refreshToken(
        client: TokenRefreshNetworkClient
    ): PlumeRefreshTokenResponse {
        val request = TokenRefreshRequest.Builder().apply {
            path(HttpEndpoints.RequestPartNamed("accessToken"))
            val refreshToken = primitivePersistenceAccessor.readText(StringKey.RefreshToken).orEmpty()
            val headerType = HttpHeader.AuthorizationHeader.INSTANCE
            // Any Authorization header already on the builder is removed before one carrying the
            // stored refresh token is added; an absent token is sent as an empty value.
            removeHeader(headerType)
            addHeader(Header(headerType, refreshToken))
            attachAuthorization = false
        }.build(defaultHeaders = client.defaultHeaders, baseUrl = client.baseUrl)
        return client.execute<PlumeRefreshTokenResponse>(request)
    }

    /**
     * Log entry for a failed refresh, with its text fixed at construction from the customer id,
     * the call time and the refresh-token expiry.
     */
    class PlumeRefreshError(
        customerId: String,
        tokenRefreshCalledAt: Long,
        tokenExpiresAt: Long
    ) : ReportLogEntry() {

        companion object {
            private const val MILLIS = 1000
        }

        override val reportTag: String = "Plume token refresher"
        override val message: String = StringBuilder().apply {
            append("Refresh token error:: ")
            append("Customer id: $customerId")
            append("Token refresh called at: $tokenRefreshCalledAt")
            append("Token expires at: $tokenExpiresAt")
            // Integer division truncates: a call at 1_050_500 with expiry 1_000_000 gives 50_500 /
            // 1000 = 50, and the volatility line likewise prints 30.
            append("Time difference (s): ${(tokenRefreshCalledAt - tokenExpiresAt) / MILLIS}")
            append("Volatility period (s): ${DEFAULT_VOLATILITY_PERIOD_MILLIS / MILLIS}")
        }.toString()
    }
}
