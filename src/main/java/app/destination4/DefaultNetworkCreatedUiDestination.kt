package app.destination4

import androidx.navigation.NavController
import app.common.destination.NavigationDestination
import app.router.NavigationSafeUtils
import com.galdenix.node.onboarding.ui.navigation.OnboardingSubdestination
import directions.NavigationDirections as AppNavDirections

/**
 * Once the default network is set up, onboarding goes on to checking that the phone joined it.
 */
object DefaultNetworkCreatedUiDestination : NavigationDestination {
    override fun navigate(navController: NavController) {
        NavigationSafeUtils.navigateSafe(navController,
            directions = AppNavDirections.ActionFactory.toOnboarding(OnboardingSubdestination.VERIFY_WIFI_NETWORK)
        )
    }
}
