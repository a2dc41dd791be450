/*
 * Resolves onboarding-specific presentation destinations to navigation destinations and hands
 * every other destination to a global DestinationMapper. Three initial-subscription destinations
 * map to private singleton objects. When navigate is called with a NavController, each object
 * builds the app-level toOnboarding action with its own OnboardingSubdestination and passes it to
 * NavigationSafeUtils.navigateSafe. The mapper holds no state besides the delegate.
 */
package app.onboarding.navigation2

import androidx.navigation.NavController
import app.common.destination.DestinationMapper
import app.common.destination.NavigationDestination
import app.common.navigation.PresentationDestination
import directions.NavigationDirections as AppNavDirections
import app.router.NavigationSafeUtils
import com.galdenix.node.onboarding.ui.navigation.OnboardingSubdestination
import com.galdenix.residential.presentation.membership.initialsubscription.navigation.InitialMembershipSubscriptionPresentationDestination

class OnboardingDestinationMapper(
    private val globalDestinationMapper: DestinationMapper,
) : DestinationMapper {

    override fun map(presentationDestination: PresentationDestination): NavigationDestination {
        // Only these three types are intercepted. Anything else, including other
        // InitialMembershipSubscription destinations, goes to the global mapper.
        return when (presentationDestination) {
            is InitialMembershipSubscriptionPresentationDestination.WaitingForTelreTiaPresentationDestination -> WaitingForTelreTiaDestination
            is InitialMembershipSubscriptionPresentationDestination.FirmwareUpdatePresentationDestination -> FirmwareUpdateDestination
            is InitialMembershipSubscriptionPresentationDestination.VerifyWifiNetworkPresentationDestination -> VerifyWifiNetworkDestination
            else -> globalDestinationMapper.map(presentationDestination)
        }
    }

    /**
     * This is a stateless object, so one instance is shared by every mapping call; it opens
     * onboarding at UPDATE_FIRMWARE.
     */
    private object FirmwareUpdateDestination : NavigationDestination {
        override fun navigate(navController: NavController) {
            NavigationSafeUtils.navigateSafe(navController,
                directions = AppNavDirections.ActionFactory.toOnboarding(OnboardingSubdestination.UPDATE_FIRMWARE)
            )
        }
    }

    /**
     * Opens onboarding at VERIFY_WIFI_NETWORK.
     */
    private object VerifyWifiNetworkDestination : NavigationDestination {
        override fun navigate(navController: NavController) {
            NavigationSafeUtils.navigateSafe(navController,
                directions = AppNavDirections.ActionFactory.toOnboarding(OnboardingSubdestination.VERIFY_WIFI_NETWORK)
            )
        }
    }

    /**
     * Opens onboarding at WAITING_FOR_TELRETIA.
     */
    private object WaitingForTelreTiaDestination : NavigationDestination {
        override fun navigate(navController: NavController) {
            NavigationSafeUtils.navigateSafe(navController,
                directions = AppNavDirections.ActionFactory.toOnboarding(OnboardingSubdestination.WAITING_FOR_TELRETIA)
            )
        }
    }
}
