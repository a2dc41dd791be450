/*
 * Completes an SSO sign-in from an already parsed response. In order, it stores the customer
 * session, saves the access token with its computed expiry, and stores the refresh token. It then
 * fetches the customer to confirm the account exists, mapping repository errors to SSO exceptions.
 * Finally it either loads locations and sets a default, or clears token information and throws
 * when the response lists no locations.
 */
package com.galdenix.authentication.domain.usecase

import auth.domain2.SignInResult
import auth.domain2.SsoSignInResponse
import auth.domain.AuthenticationTokenRepository
import com.galdenix.authentication.domain.model.exception.SsoPartnerAuthenticatedPlumeCloudErrorDomainException
import com.galdenix.common.domain.base.model.exception.UnprocessedDomainException
import com.galdenix.common.domain.exception.ErrorResponseDomainException
import com.galdenix.wifi.domain.location.model.NoValidLocationDomainException
import customerrepository.CustomerRepository
import locationprofile.LocationProfileProvider
import locationsetup.LocationSetupRepository
import time.CurrentTimeProvider
import app.token.Token
import auth.domain.AuthenticationTokenInformationDomainModel
import accesstoken.persistence.TokenStorage

internal class SsoAuthenticator(
    private val customerRepository: CustomerRepository,
    private val authenticationTokenRepository: AuthenticationTokenRepository,
    private val locationSetupRepository: LocationSetupRepository,
    private val locationProfileProvider: LocationProfileProvider,
    private val currentTimeProvider: CurrentTimeProvider,
    private val refreshTokenStorage: TokenStorage,
) {
    suspend fun authenticate(
        signInResponse: SsoSignInResponse,
    ): SignInResult.SignedIn {
        customerRepository.storeSession(signInResponse.customerId)

        // Expiry is absolute: with a current time of 1,000,000 ms and a TTL of 3,600,000 ms, the
        // stored timestamp is 4,600,000.
        val sessionExpirationTime =
            currentTimeProvider.currentTimeMillis() + signInResponse.timeToLiveMilliseconds

        authenticationTokenRepository.saveAccessTokenInformation(
            AuthenticationTokenInformationDomainModel(
                accessToken = Token.Owner(signInResponse.sessionToken),
                tokenExpiresAtTimestamp = sessionExpirationTime,
            )
        )

        refreshTokenStorage.setToken(signInResponse.refreshToken)

        try {
            // The fetched customer is discarded; the call matters only for whether it throws.
            customerRepository.customer(signInResponse.customerId)
        } catch (throwable: UnprocessedDomainException) {
            throw SsoPartnerAuthenticatedPlumeCloudErrorDomainException.SsoSignInError()
        } catch (error: ErrorResponseDomainException) {
            // Only a 404 becomes SsoAccountNotFound; any other error code rethrows the original
            // exception.
            if (error.errorCode == 404) {
                throw SsoPartnerAuthenticatedPlumeCloudErrorDomainException.SsoAccountNotFound()
            } else throw error
        }

        if (!signInResponse.locations.isEmpty()) {
            // The result of allLocations is not used before setDefaultLocation runs.
            locationSetupRepository.allLocations()
            locationSetupRepository.setDefaultLocation()
        } else {
            // Only the token repository is cleared here; the session and refresh token stored
            // above are not touched by this branch.
            authenticationTokenRepository.clear()
            throw NoValidLocationDomainException(locationProfileProvider.get())
        }

        return SignInResult.SignedIn(signInResponse.customerId, signInResponse.accountId)
    }
}
