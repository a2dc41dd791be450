package gatewaymapper

import app.mapping4.PresentationMapper
import com.galdenix.node.onboarding.presentation.navigation.OnboardingPresentationSubdestination

/**
 * Picks where onboarding starts for a gateway not yet claimed: the setup-provider choice when
 * modem onboarding is on, else the node-type choice when that is on, else the default start.
 */
class GatewayUnclaimedToPresentationDestinationMapper :
    PresentationMapper<GatewayUnclaimedToPresentationDestinationMapper.Input, OnboardingPresentationSubdestination>() {

    data class Input(
        val isModemOnboardingEnabled: Boolean,
        val isNodeTypeSelectionEnabled: Boolean,
    )

    override fun map(input: Input): OnboardingPresentationSubdestination =
        when {
            input.isModemOnboardingEnabled -> OnboardingPresentationSubdestination.NODE_SETUP_PROVIDER
            input.isNodeTypeSelectionEnabled -> OnboardingPresentationSubdestination.SELECT_NODE_TYPE
            else -> OnboardingPresentationSubdestination.DEFAULT
        }
}
