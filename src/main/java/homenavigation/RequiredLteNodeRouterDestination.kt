/*
 * Stateless singleton destination that routes into onboarding at the required-LTE-node router step
 * through the shared safe-navigation helper.
 */
package homenavigation

import androidx.navigation.NavController
import app.common.destination.NavigationDestination
import directions.NavigationDirections as NavDirections
import app.router.NavigationSafeUtils
import com.galdenix.node.onboarding.ui.navigation.OnboardingSubdestination

object RequiredLteNodeRouterDestination : NavigationDestination {
    override fun navigate(navController: NavController) {
        // Differs from the gateway destination only in the onboarding subdestination it passes.
        NavigationSafeUtils.navigateSafe(navController,
            NavDirections.ActionFactory.toOnboarding(OnboardingSubdestination.REQUIRED_LTE_NODE_ROUTER)
        )
    }
}
