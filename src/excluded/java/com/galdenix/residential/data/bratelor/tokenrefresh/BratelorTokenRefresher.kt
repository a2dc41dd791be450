/*
 * Keeps a stored session token fresh. A mutex-guarded check compares the stored expiry with the
 * current time, and when the expiry is within a fixed buffer, two authenticated calls run in
 * order. The first sends the stored saUrl and refresh token and returns an access token plus a
 * code. The second sends that code and returns a new refresh token and an expiry offset. Each
 * result is written to preferences only after its call succeeds, and any failure is logged as
 * telemetry and rethrown as an unauthorized-access exception.
 */
package com.galdenix.residential.data.bratelor.tokenrefresh

import api.ApiPath
import api.ApiServer
import auth.SessionTokenRefresher
import com.galdenix.source.network.NetworkClient
import com.galdenix.common.data.network.model.ApiRequest.NetworkRequestBuilder
import com.galdenix.common.domain.exception.UnauthorizedAccessDomainException
import com.galdenix.residential.data.bratelor.remote.model.ExchangeTokenRequest
import com.galdenix.residential.data.bratelor.remote.model.RefreshTokenRequest
import com.galdenix.residential.data.bratelor.remote.model.BrateLorExchangeTokenResponseApiModel
import com.galdenix.residential.data.bratelor.remote.model.BrateLorRefreshTokenResponseApiModel
import api.ApiEndpoint as RequestHttpMethod
import keys.SmartThingsRefreshTokenKey
import keys.SmartThingsSaUrlKey
import keys.SmartThingsTokenExpiryKey
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import app.tracing.Logger2 as Logger
import persistence.LongKey
import app.data.repository.PreferenceStore as PrimitivePersistenceAccessor
import persistence.StringKey
import reporting.LogMessage
import telemetry.TokenRefreshTelemetry
import time.CurrentTimeProvider

internal class BratelorTokenRefresher(
    private val persistenceAccessor: PrimitivePersistenceAccessor,
    private val timeProvider: CurrentTimeProvider,
    private val logger: Logger,
) : SessionTokenRefresher {

    /**
     * Serializes refreshTokenIfNeeded, so concurrent callers run the check and both network calls
     * one at a time, and each caller sees what the previous one stored.
     */
    private val mutex = Mutex()

    /**
     * Returns true only when a refresh ran and stored its results, and false when no refresh was
     * due. Exceptions from refreshTokenAndStore propagate once the lock is released.
     */
    override suspend fun refreshTokenIfNeeded(networkClient: NetworkClient) = mutex.withLock {
        if (shouldRefreshToken()) {
            refreshTokenAndStore(networkClient)
        } else {
            false
        }
    }

    suspend fun refreshTokenAndStore(networkClient: NetworkClient): Boolean {
        val saUrl = persistenceAccessor.getString(SmartThingsSaUrlKey).orEmpty()
        val refreshToken = persistenceAccessor.getString(SmartThingsRefreshTokenKey).orEmpty()
        val refreshTokenRequest = RefreshTokenRequest(
            saUrl = saUrl,
            refreshToken = refreshToken,
        )
        // This check runs before any network call, so missing credentials fail at once instead of
        // sending an empty request.
        if (saUrl.isEmpty() || refreshToken.isEmpty()) {
            throw UnauthorizedAccessDomainException(Throwable("saUrl or saRefreshToken was empty"))
        }
        val refreshTokenResponse = try {
            refreshToken(networkClient, refreshTokenRequest)
        } catch (e: Exception) {
            logger.log(
                TokenRefreshTelemetry.RefreshFailure(
                    saUrlWasEmpty = saUrl.isEmpty(),
                    accessTokenWasEmpty = refreshToken.isEmpty(),
                    exception = e,
                ),
                Throwable("Smart things refreshing failed", e),
            )
            throw UnauthorizedAccessDomainException(e)
        }
        // The access token is saved before the exchange call, so it stays stored even if the
        // exchange then fails.
        persistenceAccessor.setString(StringKey.BrateLorAccessToken, refreshTokenResponse.accessToken)
        // The saUrl is read again from preferences rather than taken from the local value, and
        // clientId comes from the refresh request.
        val exchangeTokenRequest = ExchangeTokenRequest(
            refreshTokenResponse.code,
            saUrl = persistenceAccessor.getString(SmartThingsSaUrlKey).orEmpty(),
            clientId = refreshTokenRequest.clientId
        )
        val exchangeTokenResponse = try {
            exchangeToken(networkClient, exchangeTokenRequest)
        } catch (e: Exception) {
            logger.log(
                TokenRefreshTelemetry.ExchangeFailure(
                    saUrlWasEmpty = saUrl.isEmpty(),
                    accessTokenWasEmpty = refreshToken.isEmpty(),
                    exception = e,
                ),
                Throwable("Smart things refreshing failed", e),
            )
            throw UnauthorizedAccessDomainException(e)
        }
        persistenceAccessor.setString(StringKey.BrateLorRefreshToken, exchangeTokenResponse.refreshToken)
        // A missing or empty expiry list gives an offset of 0, so the stored expiry equals now.
        // With an offset of 3600000 and now at 1000, the stored expiry is 3601000.
        val expiresIn = exchangeTokenResponse.expiresIn?.firstOrNull() ?: 0L
        val expiresAt = timeProvider.now() + expiresIn
        persistenceAccessor.setLong(LongKey.BrateLorTokenExpiry, expiresAt)
        return true
    }

    /**
     * Sends a PUT to the custom exchange path on the default server, marked non-public, and parses
     * the reply into the exchange model.
     */
    suspend fun exchangeToken(
        networkClient: NetworkClient,
        exchangeTokenRequest: ExchangeTokenRequest,
    ): BrateLorExchangeTokenResponseApiModel =
        networkClient.execute<BrateLorExchangeTokenResponseApiModel>(
            NetworkRequestBuilder(RequestHttpMethod.Put).apply {
                path(ApiPath.Custom("hallasan/exchangeToken"))
                body(exchangeTokenRequest)
                isPublic = false
                server(ApiServer.Default)
            }
        )

    /**
     * Sends a POST for the first step, carrying the saUrl and refresh token to the default server.
     */
    suspend fun refreshToken(
        networkClient: NetworkClient,
        refreshTokenRequest: RefreshTokenRequest,
    ): BrateLorRefreshTokenResponseApiModel =
        networkClient.execute<BrateLorRefreshTokenResponseApiModel>(
            NetworkRequestBuilder(RequestHttpMethod.Post).apply {
                path(ApiPath.Custom("hallasan/refreshToken"))
                body(refreshTokenRequest)
                isPublic = false
                server(ApiServer.Default)
            }
        )

    /**
     * Returns false without reading the expiry when no refresh token is stored. Otherwise, an
     * expiry of 100000 and a now of 80000 leave 20000, below 30000, so the result is true. An
     * expiry already past gives a negative difference and is also true.
     */
    fun shouldRefreshToken() = persistenceAccessor.getString(SmartThingsRefreshTokenKey).orEmpty()
        .isNotEmpty()
        .let { isTokenPresent ->
            if (!isTokenPresent) return@let false
            // Despite its name, this holds the stored expiry time.
            val refreshToken = persistenceAccessor.getLong(SmartThingsTokenExpiryKey)
            val currentTime = timeProvider.now()
            // Refresh once the token is within the buffer of its expiry time
            val isExpired = refreshToken - currentTime < SA_TOKEN_EXPIRY_BUFFER_MS
            logger.log(
                TokenRefreshTelemetry.Check(
                    expired = isExpired,
                    expiryMs = refreshToken,
                    nowMs = currentTime,
                )
            )
            isExpired
        }
        .also {
            // Logs the final decision in both branches, including the case with no token, where
            // the Check telemetry was skipped.
            logger.log(LogMessage("Smart Things token refresher", "shouldRefreshToken: $it"))
        }

    private companion object {
        /**
         * The margin before expiry inside which a refresh starts, compared against the expiry
         * minus the current time.
         */
        const val SA_TOKEN_EXPIRY_BUFFER_MS = 30000L
    }
}
