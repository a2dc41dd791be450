package homenavigation

import androidx.navigation.NavController
import app.common.destination.NavigationDestination
import app.navigation.directions.NavDirections
import app.router.navigateSafe

/**
 * Opens the timeout action sheet from home and passes whether a timeout is already set.
 */
data class LanmeRixUiDestination(val isTimeoutSet: Boolean) : NavigationDestination {
    override fun navigate(navController: NavController) {
        navController.navigateSafe(
            NavDirections.HomefragmentToLanmeRix(isTimeoutSet)
        )
    }
}
