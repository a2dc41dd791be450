/*
 * Turns global presentation destinations into concrete navigation actions, sending four of them to
 * this module's onboarding screens and leaving every other destination to a wrapped mapper. Each
 * override is a stateless object whose navigate call fires one fixed action id on the
 * NavController it is given, so choosing a destination and navigating happen as two separate
 * steps.
 */
package navigation.destinations

import androidx.navigation.NavController

import app.common.destination.DestinationMapper
import app.common.destination.NavigationDestination
import app.common.navigation.GlobalPresentationDestination
import app.common.navigation.PresentationDestination

import com.plumewifi.plume.R

/**
 * Decorates another DestinationMapper rather than replacing it, which keeps the shared mapping for
 * all unmatched cases.
 */
internal class GlobalDestinationMapper(
    private val globalDestinationMapper: DestinationMapper
) : DestinationMapper {

    /**
     * Welcome maps to default-network setup, Onboarding and Logout both map to fronthaul-network
     * setup, and Settings maps to the gateway-online screen.
     */
    override fun map(presentationDestination: PresentationDestination): NavigationDestination {
        return when (presentationDestination) {
            GlobalPresentationDestination.WelcomeDestination -> SetupDefaultNetworkDestination
            // Two destinations share one target here, so logging out leads back into fronthaul
            // setup.
            GlobalPresentationDestination.OnboardingDestination,
            GlobalPresentationDestination.LogoutDestination -> SetupFronthaulNetworkDestination
            GlobalPresentationDestination.SettingsDestination -> GatewayOnlineDestination
            else -> globalDestinationMapper.map(presentationDestination)
        }
    }

    /**
     * The private objects take no state, so a single instance is reused for every mapping.
     */
    private object SetupDefaultNetworkDestination : NavigationDestination {

        override fun navigate(navController: NavController) {
            navController.navigate(R.id.action_to_setupDefaultNetworkOnboarding)
        }
    }

    private object SetupFronthaulNetworkDestination : NavigationDestination {

        override fun navigate(navController: NavController) {
            navController.navigate(R.id.action_to_setupFronthaulNetworkOnboarding)
        }
    }

    private object GatewayOnlineDestination : NavigationDestination {
        override fun navigate(navController: NavController) {
            navController.navigate(R.id.action_to_gatewayOnlineOnboarding)
        }
    }
}
