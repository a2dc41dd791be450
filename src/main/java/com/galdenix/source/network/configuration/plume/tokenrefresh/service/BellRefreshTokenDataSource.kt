/*
 * Refreshes a session in two network steps and maps the results into a RefreshTokenResult. The
 * refresh call must come first because its access token, time-to-live and account ids form the
 * exchange request body. The exchange response then supplies the result's access token, while the
 * refresh token and expiry come from the refresh response. Exceptions from either service are not
 * caught here and reach the caller.
 */
package com.galdenix.source.network.configuration.plume.tokenrefresh.service

import app.auth.BellManitobaExchangeTokenRequestApiModel as ExchangeTokenInput
import app.auth.RefreshTokenInput
import app.auth.RefreshTokenResult
import bell.BellLoginMapperInputs
import app.subscription.api.SubscriptionStatusRepository

class BellRefreshTokenDataSource(
    private val bellRefreshTokenService: BellRefreshTokenService,
    private val bellManitobaExchangeTokenService: BellManitobaExchangeTokenService,
    private val bellRefreshTokenApiToDataMapper: BellLoginMapperInputs
) : SubscriptionStatusRepository {
    override suspend fun refreshToken(
        input: RefreshTokenInput
    ): RefreshTokenResult {
        val refreshToken = bellRefreshTokenService.refreshManitobaToken(
            refreshToken = input.refreshToken
        )
        // This call depends on the refresh response, so the two requests cannot run in parallel.
        val exchangeTokenResponse = bellManitobaExchangeTokenService.exchangeManitobaToken(
            requestBody = ExchangeTokenInput(
                accessToken = refreshToken.accessToken,
                timeToLiveSeconds = refreshToken.timeToLiveSeconds,
                plumeAccountIds = refreshToken.plumeAccountIds
            )
        )

        val mapperInput = BellLoginMapperInputs.MapperInput(
            bellManitobaLoginResponseApiModel = refreshToken,
            bellExchangeTokenResponseApiModel = exchangeTokenResponse
        )

        // An empty accounts list makes first() throw NoSuchElementException, and a first account
        // without a plume access token throws a RuntimeException whose message includes the whole
        // exchange response.
        with(bellRefreshTokenApiToDataMapper) {
            // Only the first account of the exchange response is used
            val accountId = mapperInput.bellExchangeTokenResponseApiModel.accounts.first()
                .plume?.accessToken ?: throw RuntimeException(
                    "No Nimbus account found in response ${mapperInput.bellExchangeTokenResponseApiModel}"
                )

            // The refresh token returned is the new one from the refresh response, not
            // input.refreshToken, and expiresIn is that response's time-to-live in seconds.
            return RefreshTokenResult(
                accessToken = accountId,
                refreshToken = mapperInput.bellManitobaLoginResponseApiModel.refreshToken,
                expiresIn = mapperInput.bellManitobaLoginResponseApiModel.timeToLiveSeconds,
            )
        }
    }
}
