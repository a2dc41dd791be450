/*
 * Drives partner sign-in. authenticate first stores the URL in the local source, and also the
 * refresh token for exchange-token requests. It then maps the request and exchanges it remotely.
 * Next it records the customer id, the expiry and an owner access token. Finally it commits and
 * loads customer and location data. isAuthenticated and getAuthenticationStatus only read state:
 * the first from the local source, the second by combining hub detection with the partner config
 * features. Cloud invalid-token errors surface as a domain exception.
 */
package com.galdenix.residential.data.bratelor.repository

import auth.local.AuthenticationTokenLocalSource
import com.galdenix.residential.domain.bratelor.model.InvalidSamsungAuthenticationTokenRequestDomainException
import com.galdenix.source.network.configuration.exception.ErrorResponseApiException
import customerrepository.CustomerRepository
import errorcode.ErrorCodeMapper
import locationsetup.LocationSetupRepository
import wifi.deeplink.DeepLinkConfigProvider
import partnerfeature.BrateLorCapability
import auth.token2.AuthRequest
import auth.token2.CapabilityDomainType
import presentation.capability.CapabilityDomainTypeMapper
import presentation.capability.CapabilityStateToDomainMapper
import app.capability.BrateLorCapabilityDataModel
import smartthingsremote.BrateLorAuthenticationRemoteSource
import smartthingsrepository.BrateLorAuthenticationRepository
import smartthingssource.AuthenticationDataSourceProvider
import app.storage2.HubDetector
import auth.token.AccessToken as AuthenticationTokenDataModel
import auth.token.AuthenticationTokenInformationDataModel

class BrateLorAuthenticationDataRepository(
    private val brateLorAuthenticationPlatformSource: HubDetector,
    private val brateLorAuthenticationRemoteSource: BrateLorAuthenticationRemoteSource,
    private val brateLorAuthenticationLocalSource: AuthenticationDataSourceProvider,
    private val brateLorAuthenticationRequestDomainToDataMapper: CapabilityStateToDomainMapper,
    private val brateLorCapabilityDataToDomainMapper: CapabilityDomainTypeMapper,
    private val customerRepository: CustomerRepository,
    private val authenticationTokenLocalSource: AuthenticationTokenLocalSource,
    private val locationSetupRepository: LocationSetupRepository,
    private val partnerEnvironmentConfigurationAccessor: DeepLinkConfigProvider,
) : BrateLorAuthenticationRepository {

    override fun isAuthenticated(): Boolean = brateLorAuthenticationLocalSource.isAuthenticated()

    override fun getAuthenticationStatus(): CapabilityDomainType {
        // Enabled reflects whether BrateLor is installed; capable reflects whether the partner
        // config lists Samsung authentication.
        return brateLorCapabilityDataToDomainMapper.map(
            BrateLorCapabilityDataModel(
                brateLorAuthenticationPlatformSource.isHubDetected(),
                partnerEnvironmentConfigurationAccessor.getConfig().features
                    .contains(BrateLorCapability.SamsungAuthentication)
            )
        )
    }

    /**
     * Order matters here: the local saves happen before the remote call, and commit comes only
     * after every save that follows a successful exchange. If the exchange throws, the URL and
     * refresh token saved at the top are never followed by commit.
     */
    override suspend fun authenticate(request: AuthRequest) {
        // The when covers both request variants, but only the exchange-token variant carries a
        // refresh token, so the other variant stores just its auth URL.
        when (request) {
            is AuthRequest.WithExchangeToken -> {
                brateLorAuthenticationLocalSource.saveUrl(request.saUrl)
                brateLorAuthenticationLocalSource.saveRefreshToken(request.refreshToken)
            }
            is AuthRequest.WithSamsungAuthenticationToken -> {
                brateLorAuthenticationLocalSource.saveUrl(request.authUrl)
            }
        }
        // Only ErrorResponseApiException is caught, so a failure of any other type from the mapper
        // or the exchange propagates unchanged.
        val remoteTokenResult = try {
            val domainTokenAuthUpdates = brateLorAuthenticationRequestDomainToDataMapper.map(request)
            brateLorAuthenticationRemoteSource.exchangeToken(domainTokenAuthUpdates)
        } catch (cloudServiceError: ErrorResponseApiException) {
            // An invalid token reported by the cloud becomes a domain exception
            val exchangeTokenErrorCode = ErrorCodeMapper.map(cloudServiceError.code)
            // When ErrorCodeMapper maps the code to anything other than InvalidTokenError, the
            // original cloud exception is rethrown with its code intact.
            throw when (exchangeTokenErrorCode) {
                is ErrorCodeMapper.InvalidTokenError -> {
                    InvalidSamsungAuthenticationTokenRequestDomainException.INSTANCE
                }
                else -> cloudServiceError
            }
        }
        customerRepository.setUserId(remoteTokenResult.customerId)
        brateLorAuthenticationLocalSource.saveExpiresAt(remoteTokenResult.expiresAtInMilliseconds)
        // The session token becomes the owner token and shares its expiry with the BrateLor
        // expiry saved just above.
        authenticationTokenLocalSource.saveAccessTokenInformation(
            AuthenticationTokenInformationDataModel(
                accessToken = AuthenticationTokenDataModel.Owner(remoteTokenResult.sessionToken),
                tokenExpiresAtTimestamp = remoteTokenResult.expiresAtInMilliseconds,
            )
        )
        brateLorAuthenticationLocalSource.commit()
        // Both results are discarded. Because these calls run after commit, a failure in either
        // one propagates out of authenticate while the stored token and customer id stay saved.
        customerRepository.customer(remoteTokenResult.customerId)
        locationSetupRepository.allLocations()
    }
}
