package homenavigation

import androidx.navigation.NavController
import app.common.destination.NavigationDestination
import app.home.navigation.HomeToCellularUsageAction

class FeatureNavConfigurer (val enabled: Boolean) : NavigationDestination {
    /**
     * Navigates to the cellular usage destination
     *
     * @param navController The navigation controller used to navigate
     */
    override fun navigate(navController: NavController) {
        with(navController) {
            // The enabled flag is passed unchanged as the action's argument.
            HomeToCellularUsageAction(enabled).let { navigate(it.id, it.arguments) }
        }
    }
}
