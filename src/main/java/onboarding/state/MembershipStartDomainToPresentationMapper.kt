/*
 * Chooses the next onboarding destination after membership start by mapping the post-start domain
 * state to a presentation destination. Every branch passes the input's onboarding context through
 * unchanged.
 */
package onboarding.state

import app.mapping4.PresentationMapper
import app.support.OnboardingContext
import ha0.PostMembershipStartState
import app.common.navigation.PresentationDestination
import onboarding.destination3.OnboardingPresentationDestination.FirmwareUpdatePresentationDestination as FirmwareUpdateDestination
import onboarding.destination3.OnboardingPresentationDestination.VerifyWifiNetworkPresentationDestination as VerifyWifiNetworkDestination
import onboarding.destination3.OnboardingPresentationDestination.WaitingForTelreTiaPresentationDestination as WaitingForTelreTiaDestination

class MembershipStartDomainToPresentationMapper :
    PresentationMapper<MembershipStartDomainToPresentationMapper.MapperInput, PresentationDestination>() {
    /**
     * Pairs the domain state with the onboarding context so both travel through map's single
     * parameter.
     */
    data class MapperInput(
        val postMembershipStartState: PostMembershipStartState,
        val onboardingContext: OnboardingContext,
    )

    override fun map(input: MapperInput): PresentationDestination {
        /**
         * The when is the returned value, so the compiler requires it to be exhaustive: a new
         * PostMembershipStartState value fails compilation until a branch is added here.
         */
        return when (input.postMembershipStartState) {
            // A required connection routes to the WaitingForTelreTia destination.
            PostMembershipStartState.ConnectionRequired -> {
                WaitingForTelreTiaDestination(
                    onboardingContext = input.onboardingContext,
                )
            }
            // A pending firmware update routes to the firmware update screen instead of Wi-Fi
            // verification.
            PostMembershipStartState.FirmwareUpdateRequired -> {
                FirmwareUpdateDestination(
                    onboardingContext = input.onboardingContext,
                )
            }
            // With no update needed, onboarding goes straight to verifying the Wi-Fi network.
            PostMembershipStartState.FirmwareUpdateNotRequired -> {
                VerifyWifiNetworkDestination(
                    onboardingContext = input.onboardingContext,
                )
            }
        }
    }
}
