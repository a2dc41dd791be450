package app.seldafen.state

import app.common.navigation.PresentationDestination
import app.mapping4.PresentationMapper
import com.galdenix.node.onboarding.ui.navigation.OnboardingSubdestination
import com.galdenix.onboarding.domain.usecase.PostAdvancedConfigurationLocationStateResolver.State

/**
 * Where set-up goes after the gateway's advanced configuration, by the location's state (SeldaFenSuccessViewModel
 * navigates to what it gives; TalvoVelViewModel takes one and does not use it): the onboarding step of the first
 * network still to be provisioned, else the gateway coming online, as the onboarding resolver's subdestinations name
 * those steps.
 */
class GatewayStateDestinationMapper : PresentationMapper<State, PresentationDestination>() {

    override fun map(input: State): PresentationDestination = GatewayStateDestination(
        when (input) {
            State.DefaultNetworkUnprovisioned -> OnboardingSubdestination.PRIMARY_NETWORK
            State.FronthaulNetworkUnprovisioned -> OnboardingSubdestination.FRONTHAUL
            State.CaptivePortalNetworkUnprovisioned -> OnboardingSubdestination.CAPTIVE_PORTAL
            State.GatewayPendingOnline -> OnboardingSubdestination.GATEWAY_ONLINE
        }
    )
}

/** The onboarding step that [GatewayStateDestinationMapper] chose; a screen's destination mapper opens it. */
data class GatewayStateDestination(val subdestination: OnboardingSubdestination) : PresentationDestination
