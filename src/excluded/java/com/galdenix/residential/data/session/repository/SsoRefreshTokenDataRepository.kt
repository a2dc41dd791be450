/*
 * Refreshes an SSO token in three steps: it reads the partner id from the partner environment
 * configuration, sends the request through the refresh token source with the caller's network
 * client, and maps the data response back to the domain model. The mappers sit on each side of the
 * source call, so the source only sees data-layer types.
 */
package com.galdenix.residential.data.session.repository

import com.galdenix.source.network.NetworkClient
import partnerconfig.Change
import partnerconfig.PartnerEnvironmentConfigurationAccessor
import tokenmodel.RefreshTokenRequest
import tokenmodel.RefreshTokenResponse
import tokensource.RefreshTokenSource
import tokenmapper.RefreshTokenRequestDomainToDataMapper
import tokenmapper.RefreshTokenResponseDataToDomainMapper

class SsoRefreshTokenDataRepository(
    private val refreshTokenSource: RefreshTokenSource,
    private val refreshTokenResponseDataToDomainMapper: RefreshTokenResponseDataToDomainMapper,
    private val refreshTokenRequestDomainToDataMapper: RefreshTokenRequestDomainToDataMapper,
    private val partnerEnvironmentConfigurationAccessor: PartnerEnvironmentConfigurationAccessor
) {

    suspend fun refreshToken(
        networkClient: NetworkClient,
        request: RefreshTokenRequest
    ): RefreshTokenResponse {
        // Uses the first PartnerId change in the configuration and ignores any later ones. If
        // there is none, it throws IllegalStateException before any network call, and the message
        // includes the configuration's string form.
        val partnerId =
            partnerEnvironmentConfigurationAccessor.get().getChanges()
                .filterIsInstance<Change.PartnerId>().firstOrNull()?.partnerId
                ?: throw IllegalStateException("Cant get the partnerId, check PartnerEnvironmentConfiguration: ${partnerEnvironmentConfigurationAccessor.get()}")

        // The request is mapped to its data form inside the argument list, so mapping runs only
        // after the partner id is found.
        val dataResponse = refreshTokenSource.refresh(
            networkClient = networkClient,
            partnerId = partnerId,
            requestBody = refreshTokenRequestDomainToDataMapper.map(request)
        )
        // Whatever the source returns is mapped without checks; any failure from the source or the
        // mapper reaches the caller.
        return refreshTokenResponseDataToDomainMapper.map(dataResponse)
    }
}
