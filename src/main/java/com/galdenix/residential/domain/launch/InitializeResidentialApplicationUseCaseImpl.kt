/*
 * Builds the residential app's startup state in a fixed order. It resolves the location onboarding
 * state and clears stored authentication tokens when that state is SignedOutA. It then maps the
 * state to a user session state and pairs it with the current partner branding. Both values are
 * gathered into one ApplicationStartupState for the caller.
 */
package com.galdenix.residential.domain.launch

import com.galdenix.wifi.domain.location.LocationOnboardingStateResolver
import com.galdenix.wifi.domain.session.usecase.LocationStartupResolver
import app.domain.repository.CoroutineDispatchers
import kotlinx.coroutines.CoroutineScope
import auth.domain.AuthenticationTokenRepository
import app.location.startup.LocationStartupMapper
import app.startup.state.ApplicationStartupStateDomainModel as ApplicationStartupState
import brandingsource.PartnerBrandingStateProvider

internal class InitializeResidentialApplicationUseCaseImpl(
    private val locationOnboardingStateResolver: LocationOnboardingStateResolver,
    private val authenticationTokenRepository: AuthenticationTokenRepository,
    private val applicationStartupStateRepository: PartnerBrandingStateProvider,
    private val locationStateToInitializeResidentialStateDomainMapper: LocationStartupMapper,
    coroutineContextProvider: CoroutineDispatchers,
) : InitializeResidentialApplicationUseCase(
    coroutineContextProvider
) {
    override suspend fun executeInBackground(request: Unit, scope: CoroutineScope): ApplicationStartupState {
        // The resolved state drives both the token decision and the session mapping, so it is read
        // once and reused.
        val locationStartupState = locationOnboardingStateResolver.resolveState()
        // Only the SignedOutA value triggers the clear, and every other state leaves the tokens as
        // they are.
        if (locationStartupState == LocationStartupResolver.LocationStartupState.SignedOutA) {
            // The tokens are cleared before any result is built, so a failure here means no
            // startup state is returned.
            authenticationTokenRepository.clear()
        }
        // Kotlin evaluates named arguments in the order written, so the mapper runs before
        // getBrandingState. An exception in either call escapes without a result.
        return ApplicationStartupState(
            userSessionState = locationStateToInitializeResidentialStateDomainMapper.map(locationStartupState),
            startupBrandingState = applicationStartupStateRepository.getBrandingState()
        )
    }
}
