package onboarding.state

import app.mapping4.PresentationMapper
import app.support.OnboardingContext
import presentation.destination.PresentationDestination
import presentation.destination.PresentationDestination.FirmwareUpdateDestination
import presentation.destination.PresentationDestination.VerifyWifiNetworkDestination
import presentation.destination.PresentationDestination.WaitingForTelreTiaDestination

/**
 * Each destination receives the input's onboardingContext unchanged; only the destination type
 * depends on the state.
 */
class MembershipStartDomainToPresentationMapper :
    PresentationMapper<MembershipStartDomainToPresentationMapper.MapperInput, PresentationDestination>() {
    data class MapperInput(
        val postMembershipStartState: PostMembershipStartState,
        val onboardingContext: OnboardingContext,
    )

    override fun map(input: MapperInput): PresentationDestination {
        /**
         * This when has no else branch, so adding a PostMembershipStartState value stops
         * compilation until it is mapped here.
         */
        return when (input.postMembershipStartState) {
            PostMembershipStartState.WaitingForTelreTia -> {
                WaitingForTelreTiaDestination(
                    onboardingContext = input.onboardingContext,
                )
            }
            PostMembershipStartState.FirmwareUpdate -> {
                FirmwareUpdateDestination(
                    onboardingContext = input.onboardingContext,
                )
            }
            PostMembershipStartState.VerifyWifiNetwork -> {
                VerifyWifiNetworkDestination(
                    onboardingContext = input.onboardingContext,
                )
            }
        }
    }
}
