/*
 * Switches the app to the location named in the request and reports the resulting startup state.
 * It first clears the current location and session. A Success location type leads to fetching a
 * managed-location access token, loading that token's customer, and saving the token, its expiry
 * and its scopes before the location is recorded. A Failure location type records the location
 * directly. A new session is then started, with forbidden access tolerated, and the onboarding
 * resolver supplies the returned state.
 */
package com.galdenix.wifi.domain.location.usecase

import appsession.AppSessionRepository
import auth.domain.AuthenticationTokenInformationDomainModel
import auth.domain.AuthenticationTokenRepository
import com.galdenix.common.domain.exception.ForbiddenAccessDomainException
import com.galdenix.wifi.domain.location.LocationOnboardingStateResolver
import app.domain.repository.CoroutineDispatchers
import customerrepository.CustomerRepository
import kotlinx.coroutines.CoroutineScope
import app.event.Result2
import app.event.ManagedLocationAccessTokenDomainModel
import com.galdenix.wifi.domain.session.usecase.LocationStartupResolver.LocationStartupState
import app.event.SetCurrentLocationRequest
import location.LocationRepository
import locationsetup.LocationSetupRepository
import app.token.Token

class SetCurrentLocationUseCaseImpl(
    private val locationRepository: LocationRepository,
    private val locationSetupRepository: LocationSetupRepository,
    private val customerRepository: CustomerRepository,
    private val authenticationTokenRepository: AuthenticationTokenRepository,
    private val locationOnboardingStateResolver: LocationOnboardingStateResolver,
    private val appSessionRepository: AppSessionRepository,
    coroutineContextProvider: CoroutineDispatchers,
) : SetCurrentLocationUseCase(
    coroutineContextProvider
) {
    override suspend fun executeInBackground(
        request: SetCurrentLocationRequest,
        scope: CoroutineScope
    ): LocationStartupState {
        // Clearing runs before any branch, so if the token fetch below throws, the previous
        // location stays cleared.
        locationSetupRepository.clearCurrentLocation()
        appSessionRepository.clearSessionForLocationSwitch()
        // Destructuring follows component order: the location id first, then a Result2 describing
        // the location type.
        val (locationId, locationType) = request
        val managedLocationAccessToken: ManagedLocationAccessTokenDomainModel
        // A Failure type skips the token exchange and sets the location at once; a Success type
        // fetches co-manager credentials first.
        if (locationType !is Result2.Failure) {
            if (locationType is Result2.Success) {
                managedLocationAccessToken = locationRepository.managedLocationAccessToken(locationId)
                // The customer is requested with the token's user id before the token is saved.
                customerRepository.customer(managedLocationAccessToken.userId)
                authenticationTokenRepository.saveAccessTokenInformation(
                    AuthenticationTokenInformationDomainModel(
                        accessToken = Token.CoManager(
                            managedLocationAccessToken.token
                        ),
                        tokenExpiresAtTimestamp = managedLocationAccessToken.tokenExpireAtTimestamp
                    )
                )
                authenticationTokenRepository.saveScopes(managedLocationAccessToken.scopesAndAccessRights)
                // The location is recorded only after the token and scopes have been stored.
                locationSetupRepository.setLocation(locationId)
            }
        } else {
            locationSetupRepository.setLocation(locationId)
        }
        // Only ForbiddenAccessDomainException is caught here; any other exception from starting
        // the session reaches the caller.
        try {
            appSessionRepository.startSession()
        } catch (forbidden: ForbiddenAccessDomainException) {
            // A forbidden session update is ignored; the onboarding state is still resolved
        }
        return locationOnboardingStateResolver.resolveState()
    }
}
