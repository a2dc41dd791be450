package homenavigation

import androidx.navigation.NavController
import app.common.destination.NavigationDestination
import app.navigation.directions.NavDirections
import app.router.navigateSafe
import com.galdenix.node.onboarding.ui.navigation.OnboardingSubdestination

/**
 * Object because it carries no arguments; it always starts onboarding at the required LTE node
 * router step.
 */
object RequiredLteNodeRouterDestination : NavigationDestination {
    override fun navigate(navController: NavController) {
        navController.navigateSafe(
            NavDirections.ActionFactory.toOnboarding(OnboardingSubdestination.REQUIRED_LTE_NODE_ROUTER)
        )
    }
}
