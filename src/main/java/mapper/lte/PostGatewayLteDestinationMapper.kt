/*
 * Chooses the onboarding screen to show after the gateway LTE step: the state in MapperInput picks
 * one of four destinations, and its onboarding context is passed to the one that is built.
 */
package mapper.lte

import app.mapping4.PresentationMapper
import app.nodes.discovery.OnboardingState
import app.support.OnboardingContext
import onboarding.destination3.OnboardingPresentationDestination

class PostGatewayLteDestinationMapper :
    PresentationMapper<PostGatewayLteDestinationMapper.MapperInput, OnboardingPresentationDestination>()
{
    /**
     * This is a when expression with no else branch, so it must cover every OnboardingState value,
     * and adding a state fails to compile until it is mapped here.
     */
    override fun map(input: MapperInput): OnboardingPresentationDestination =
        when (input.postGatewayLteState) {
            OnboardingState.MembershipStarts   -> OnboardingPresentationDestination.MembershipStartsPresentationDestination(input.onboardingContext)
            OnboardingState.WaitingForTelreTia -> OnboardingPresentationDestination.WaitingForTelreTiaPresentationDestination(input.onboardingContext)
            OnboardingState.FirmwareUpdate     -> OnboardingPresentationDestination.FirmwareUpdatePresentationDestination(input.onboardingContext)
            OnboardingState.VerifyWifiNetwork  -> OnboardingPresentationDestination.VerifyWifiNetworkPresentationDestination(input.onboardingContext)
        }

    data class MapperInput(
        val postGatewayLteState: OnboardingState,
        val onboardingContext: OnboardingContext,
    )
}
