/*
 * Refreshes the stored access token with the stored refresh token once the access token is within
 * 30 seconds of expiring. refreshTokenIfNeeded holds a shared mutex while it reads the token and
 * expiry from the preference store. When a refresh is due, refreshAccessToken posts a form-encoded
 * refresh_token grant, and storeTokens writes the new bearer token, expiry and refresh token back.
 * Any failure other than cancellation is wrapped, logged with a RefreshTokenErrorInfo entry,
 * published to the error channel and then thrown.
 */
package com.galdenix.source.network.configuration.plume.tokenrefresh

import com.galdenix.common.domain.exception.UnauthorizedAccessDomainException
import app.auth.GlobalAuthRefreshTokenResponse
import app.auth.TokenEndpoint
import app.network.request.CallHeader
import com.galdenix.source.network.configuration.plume.tokenrefresh.model.NetworkRequest as TokenRefreshRequest
import com.galdenix.source.network.configuration.tokenrefresh.publishToErrorChannel
import errorchannel.ErrorChannelService
import app.network.HttpHeader
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import app.logging2.ReportLogEntry
import app.prefs.AccessTokenKey
import refresh.TokenRefreshCheck as TokenRefresher
import app.data.repository.LongKey.AccessTokenExpireAt
import app.data.repository.LongKey.RefreshTokenExpiresAt as PlumeRefreshTokenExpiresAt
import app.data.repository.PreferenceStore
import app.data.repository.StringKey.RefreshToken as PlumeRefreshToken
import app.data.repository.StringKey.UserId as UserId2
import app.network.request.HeaderName
import app.network.tokenrefresh.TimestampProvider
import app.network.tokenrefresh.SharedMutexHolder
import app.tracing.Logger2

internal class GlobalAuthTokenRefresher(
    private val auth0ClientId: String,
    private val auth0Host: String,
    lazyPrimitivePersistenceAccessor: Lazy<PreferenceStore>,
    private val nowProvider: TimestampProvider,
    private val logger: Logger2,
    private val networkClient: TokenRefreshNetworkClient,
    private val errorChannelService: ErrorChannelService,
) : TokenRefresher {

    /**
     * Delegated to the Lazy, so the store is resolved on first access, which happens inside the
     * lock.
     */
    private val persistenceAccessor by lazyPrimitivePersistenceAccessor

    /**
     * Holding the shared mutex makes concurrent callers wait. After a refresh they re-read the
     * updated expiry, so they get NotNeeded instead of refreshing again.
     */
    override suspend fun refreshTokenIfNeeded(): TokenRefresher.Result = SharedMutexHolder.mutex.withLock {
        persistenceAccessor.run {
            val refreshToken = readText(PlumeRefreshToken)
            // A null or blank refresh token means there is nothing to refresh with, so this is
            // reported as NotNeeded rather than as an error.
            if (refreshToken.isNullOrBlank()) {
                return@run TokenRefresher.Result.NotNeeded
            }
            val accessTokenExpireAt = readLong(AccessTokenExpireAt)
            // refresh 30 s before the access token expires
            val refreshAt = nowProvider.getCurrentTime() + 30_000L
            // With now = 100_000 and expiry = 125_000, refreshAt is 130_000 and the difference is
            // -5_000, so a refresh runs. With expiry = 130_000 the difference is 0 and nothing
            // happens.
            if (accessTokenExpireAt - refreshAt >= 0) {
                return@run TokenRefresher.Result.NotNeeded
            }
            logger.d("Global Auth access token refreshing...")
            withContext(Dispatchers.IO) {
                try {
                    storeTokens(refreshAccessToken(networkClient))
                    logger.d("Global Auth access token refreshed successfully.")
                } catch (e: CancellationException) {
                    throw e
                } catch (throwable: Throwable) {
                    // The original failure is kept as the cause.
                    val exception = UnauthorizedAccessDomainException(throwable)
                    val logEntry = RefreshTokenErrorInfo(
                        customerId = persistenceAccessor.readText(UserId2).orEmpty(),
                        tokenRefreshCalledAt = nowProvider.getCurrentTime(),
                        tokenExpiresAt = persistenceAccessor.readLong(PlumeRefreshTokenExpiresAt),
                    )
                    logger.i(
                        logEntry,
                        Throwable("Global Auth access token refreshing failed", exception),
                    )
                    throw exception.publishToErrorChannel(errorChannelService)
                }
            }
            // Only reached after a successful store, because every failure path throws.
            return@run TokenRefresher.Result.Refreshed
        }
    }

    private fun storeTokens(response: GlobalAuthRefreshTokenResponse) {
        with(persistenceAccessor) {
            // Stored with the Bearer prefix so the value can be used directly as an Authorization
            // header.
            putString(AccessTokenKey.INSTANCE, "Bearer ${response.accessToken}")
            val currentTimestamp = nowProvider.getCurrentTime()
            // The TTL is converted from seconds to milliseconds and counted from after the
            // response arrived. For example, 3600 s becomes now + 3_600_000.
            putLong(AccessTokenExpireAt, response.timeToLiveSeconds * 1000 + currentTimestamp)
            putString(PlumeRefreshToken, response.refreshToken)
        }
    }

    private suspend fun refreshAccessToken(
        networkClient: TokenRefreshNetworkClient,
    ): GlobalAuthRefreshTokenResponse {
        return networkClient.execute(
            auth0Host,
            TokenRefreshRequest.Builder().apply {
                endpoint(TokenEndpoint.INSTANCE)
                // orEmpty sends an empty refresh_token if the stored value has disappeared since
                // the check.
                val refreshToken = persistenceAccessor.readText(PlumeRefreshToken).orEmpty()
                // Any Authorization and Content-Type headers on the builder are dropped, and a
                // single form-encoded Content-Type matching formFields is set.
                removeHeader(HttpHeader.AuthorizationHeader.INSTANCE)
                removeHeader(HttpHeader.ContentTypeHeader.INSTANCE)
                addHeader(CallHeader(HttpHeader.ContentTypeHeader.INSTANCE, "application/x-www-form-urlencoded"))
                formFields(
                    "grant_type" to "refresh_token",
                    "client_id" to auth0ClientId,
                    "refresh_token" to refreshToken,
                )
            }.build(
                defaultHeaders = networkClient.defaultHeaders(),
                baseUrl = networkClient.baseUrl(),
            ),
        )
    }

    /**
     * For example, called at 200_000 with expiry 170_000, the time difference reads 30. The
     * volatility figure matches the 30_000 ms margin.
     */
    private class RefreshTokenErrorInfo(
        customerId: String,
        tokenRefreshCalledAt: Long,
        tokenExpiresAt: Long,
    ) : ReportLogEntry() {
        override val reportTag = "Global Auth token refresher"
        override val message = "Refresh token error::" +
                " Customer id: $customerId" +
                "Token refresh called at: $tokenRefreshCalledAt" +
                "Token expires at: $tokenExpiresAt" +
                "Time difference (s): ${(tokenRefreshCalledAt - tokenExpiresAt) / 1000}" +
                "Volatility period (s): 30"
    }
}
