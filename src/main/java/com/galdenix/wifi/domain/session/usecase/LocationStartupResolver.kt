/*
 * Checks three stored facts in a fixed order and returns the state for the first check that fails,
 * or SkipLocationSelection when all three pass. Each check is a suspend call to its repository,
 * and a later check runs only when the earlier ones passed.
 */
package com.galdenix.wifi.domain.session.usecase

import auth.domain.AuthenticationTokenRepository
import legaldomain.TermsAndPrivacyPolicyRepository
import locationstate.LocationStateRepository

/**
 * Works out where the app starts for the stored session: signed out without a token, the terms
 * while they are not accepted, location selection while the current location is not valid, else
 * the current location.
 */
class LocationStartupResolver(
    private val authenticationTokenRepository: AuthenticationTokenRepository,
    private val locationStateRepository: LocationStateRepository,
    private val termsAndPrivacyPolicyRepository: TermsAndPrivacyPolicyRepository,
) {

    /**
     * The possible startup results. The objects carry no data, while the two data classes carry
     * values: two feature flags, or a deep-link URL with a migration flag.
     */
    sealed class LocationStartupState {
        object SignedOutA : LocationStartupState()
        object SignedOutB : LocationStartupState()
        object OnboardingNotStarted : LocationStartupState()
        object OnboardingE : LocationStartupState()
        object OnboardingC : LocationStartupState()
        object OnboardingF : LocationStartupState()
        object SkipLocationSelection : LocationStartupState()
        object ShouldPromptLocationSelection : LocationStartupState()
        object GatewayA : LocationStartupState()
        data class GatewayUnclaimedInput(
            val modemOnBoardingEnabled: Boolean,
            val nodeTypeSelectionEnabled: Boolean,
        ) : LocationStartupState()
        object GatewayBPrimary : LocationStartupState()
        object GatewayBSecondary : LocationStartupState()
        object GatewayC : LocationStartupState()
        object GatewayE : LocationStartupState()
        object GatewayF : LocationStartupState()
        object GatewayG : LocationStartupState()
        object GatewayH : LocationStartupState()
        object GatewayI : LocationStartupState()
        object GatewayJ : LocationStartupState()
        object GatewayK : LocationStartupState()
        data class AccountBlocked(val deepLinkUrl: String, val isMigrated: Boolean) : LocationStartupState()
        object ResidentialFlowA : LocationStartupState()
        object ResidentialFlowB : LocationStartupState()
    }

    /**
     * Order decides the result. A missing token gives SignedOutA even if the terms are unaccepted.
     * A token with accepted terms but an invalid location gives ShouldPromptLocationSelection.
     */
    suspend fun getStartupState(): LocationStartupState = when {
        // A null token and an empty one both count as signed out.
        authenticationTokenRepository.getToken().isNullOrEmpty() -> LocationStartupState.SignedOutA
        !termsAndPrivacyPolicyRepository.isTermsAndPrivacyPolicyAccepted() -> LocationStartupState.OnboardingNotStarted
        !locationStateRepository.isCurrentLocationValid() -> LocationStartupState.ShouldPromptLocationSelection
        else -> LocationStartupState.SkipLocationSelection
    }

    /**
     * Lets callers use the resolver as a function: resolver() returns the same state as
     * getStartupState().
     */
    suspend operator fun invoke(): LocationStartupState = getStartupState()
}
