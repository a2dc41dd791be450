/*
 * Turns a Samsung-side credential into a BrateLor exchange token and maps the result into a data
 * model that also carries the current location's type. An AuthToken that already holds an exchange
 * token is sent in one call. One that holds an authorization code and code verifier is first
 * traded for a Samsung token pair: the refresh token goes into preferences, and the access token
 * is then exchanged. Only after the network calls does the class read the persisted current
 * location to decide the location type. If a service call throws, none of the later steps run.
 */
package com.galdenix.residential.data.bratelor.remote

import id0.BrateLorExchangeTokenRequestApiModel as ExchangeTokenApiRequest
import bratelor.model.BrateLorSamsungAuthenticationTokenRequestApiModel as SamsungAuthenticationApiRequest
import app.location.LocationsMapper
import app.capability.AuthToken
import app.capability.ExchangeTokenResponseDataModel
import smartthingsremote.BrateLorAuthenticationRemoteSource as AuthenticationRemoteDataSource
import com.galdenix.wifi.data.location.model.LocationTypeDataModel
import com.galdenix.wifi.data.location.model.persistence.LocationPersistenceModel
import locationsource.LocationKeys as LocationPersistenceKeys
import app.location.mapper.LocationPersistenceToDataMapper
import app.data.repository.PreferenceStore
import app.data.repository.PrimitivePreferences
import app.data.repository.StringKey

/**
 * This class keeps no state of its own; everything it writes or reads goes through the injected
 * preference accessors.
 */
internal class BrateLorAuthenticationRemoteDataSource(
    private val brateLorAuthenticationService: BrateLorAuthenticationService,
    private val exchangeTokenResponseApiToDataMapper : LocationsMapper,
    private val primitivePersistenceAccessor : PreferenceStore,
    private val primitivePersistenceDataAccessor : PrimitivePreferences,
    private val locationPersistenceToDataModelMapper: LocationPersistenceToDataMapper
) : AuthenticationRemoteDataSource {

    override suspend fun exchangeToken(saToken: AuthToken): ExchangeTokenResponseDataModel {
        // Because the when result is assigned, it must cover every AuthToken case; these two
        // branches are those cases.
        val exchangeTokenApiResponse = when (saToken) {
            is AuthToken.WithExchangeToken -> {
                // The caller already has a token here, so there is one network call and nothing is
                // stored.
                brateLorAuthenticationService.exchangeToken(
                    ExchangeTokenApiRequest(
                         saToken = saToken.saToken,
                        saUrl = saToken.saUrl,
                        appType = saToken.appType,
                    )
                )
            }
            is AuthToken.WithSamsungAuthenticationToken -> {
                // The Samsung authorization code is first traded for a Samsung token pair; only
                // its access token is then passed to the BrateLor exchange below.
                val samsungAuthenticationApiResponse =
                    brateLorAuthenticationService.samsungAuthenticationToken(
                        SamsungAuthenticationApiRequest(
                            saUrl = saToken.authUrl,
                            authCode = saToken.authCode,
                            codeVerifier = saToken.codeVerifier,
                            appType = saToken.appType,
                        )
                    )
                // The refresh token is written before the second call, so it stays stored even if
                // the exchange below throws. Any earlier value under the same key is overwritten.
                primitivePersistenceAccessor.putString(
                    StringKey.SamsungRefreshToken,
                    samsungAuthenticationApiResponse.refresh_token
                )
                // The same authUrl given to the Samsung call is sent again as saUrl for the
                // exchange.
                brateLorAuthenticationService.exchangeToken(
                    ExchangeTokenApiRequest(
                        saToken = samsungAuthenticationApiResponse.access_token,
                        saUrl = saToken.authUrl,
                        appType = saToken.appType
                    )
                )
            }
        }
        // Without a stored location type, the location is treated as owned
        val locationTypeDataModel = primitivePersistenceDataAccessor.getComplexObject<LocationPersistenceModel>(
            LocationPersistenceKeys.CurrentLocation
        )?.let { locationPersistenceToDataModelMapper.map(it).type } ?: LocationTypeDataModel.Owned

        // The mapper gets the raw API response and the resolved type together. For example, with
        // no persisted current location the result is built with Owned.
        return exchangeTokenResponseApiToDataMapper.map(
            LocationsMapper.MapperInput(
                brateLorExchangeToken = exchangeTokenApiResponse,
                locationType = locationTypeDataModel
            )
        )
    }
}
