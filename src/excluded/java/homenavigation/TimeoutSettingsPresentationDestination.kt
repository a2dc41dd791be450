package homenavigation

import androidx.navigation.NavController
import app.common.destination.NavigationDestination
import app.navigation.directions.NavDirections
import app.router.navigateSafe
import com.galdenix.wifi.ui.networkaccess.model.NetworkAccessIdUiModel

/**
 * Opens timeout settings from home for one network access ID; two instances are equal when their
 * IDs are equal.
 */
data class TimeoutSettingsPresentationDestination(val networkAccessId: NetworkAccessIdUiModel) : NavigationDestination {
    override fun navigate(navController: NavController) {
        navController.navigateSafe(
            NavDirections.HomefragmentToTimeoutSettingsFragment(networkAccessId)
        )
    }
}
