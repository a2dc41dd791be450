/*
 * Wraps the startup-state lookup and adds one side effect. When the resolver reports OnboardingE,
 * it resets the onboarding checkpoint's BLE pod count to zero and reports SkipLocationSelection
 * instead. Every other state is handed back unchanged. Because the when is an expression with no
 * else branch, any new LocationStartupState variant fails to compile here until it is given a
 * branch.
 */
package com.galdenix.wifi.domain.location

import onboarding.OnBoardingRepository
import app.onboarding.domain.UpdateOnboardingCheckpointRequestDomainModel
import com.galdenix.wifi.domain.session.usecase.LocationStartupResolver
import com.galdenix.wifi.domain.session.usecase.LocationStartupResolver.LocationStartupState

class LocationOnboardingStateResolver(
    private val onBoardingRepository: OnBoardingRepository,
    private val locationStartupResolver: LocationStartupResolver
) {

    suspend fun resolveState(): LocationStartupState {
        val state = locationStartupResolver.getStartupState()
        return when (state) {
            // The checkpoint update must finish before the substitute state is returned. If it
            // throws, resolveState throws too and no state is returned.
            LocationStartupState.OnboardingE -> {
                // Reset the onboarding checkpoint, then continue as ready
                onBoardingRepository.updateCheckpoint(
                    UpdateOnboardingCheckpointRequestDomainModel(podsSeenByBle = 0)
                )
                LocationStartupState.SkipLocationSelection
            }
            // The `is` entries match variants that carry data, and returning `state` itself keeps
            // their payload intact.
            LocationStartupState.SignedOutA,
            LocationStartupState.SignedOutB,
            LocationStartupState.OnboardingNotStarted,
            LocationStartupState.OnboardingC,
            LocationStartupState.OnboardingF,
            LocationStartupState.SkipLocationSelection,
            LocationStartupState.ShouldPromptLocationSelection,
            LocationStartupState.GatewayA,
            is LocationStartupState.GatewayUnclaimedInput,
            LocationStartupState.GatewayBPrimary,
            LocationStartupState.GatewayBSecondary,
            LocationStartupState.GatewayC,
            LocationStartupState.GatewayE,
            LocationStartupState.GatewayF,
            LocationStartupState.GatewayG,
            LocationStartupState.GatewayH,
            LocationStartupState.GatewayI,
            LocationStartupState.GatewayJ,
            LocationStartupState.GatewayK,
            is LocationStartupState.AccountBlocked,
            LocationStartupState.ResidentialFlowA,
            LocationStartupState.ResidentialFlowB -> state
        }
    }
}
