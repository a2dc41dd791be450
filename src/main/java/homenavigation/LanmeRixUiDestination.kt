/*
 * Navigation destination that asks the shared safe-navigation helper to follow the
 * home-to-LanmeRix direction, passing along whether a timeout is set.
 */
package homenavigation

import androidx.navigation.NavController
import app.common.destination.NavigationDestination
import directions.NavigationDirections as NavDirections
import app.router.NavigationSafeUtils

data class LanmeRixUiDestination(val isTimeoutSet: Boolean) : NavigationDestination {
    override fun navigate(navController: NavController) {
        NavigationSafeUtils.navigateSafe(navController,
            NavDirections.HomefragmentToLanmeRix(isTimeoutSet)
        )
    }
}
