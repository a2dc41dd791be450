/*
 * Navigation destination that takes the user from home to the timeout settings screen for a given
 * network access id.
 */
package homenavigation

import androidx.navigation.NavController
import app.common.destination.NavigationDestination
import directions.NavigationDirections as NavDirections
import app.router.NavigationSafeUtils
import com.galdenix.wifi.ui.networkaccess.model.NetworkAccessIdUiModel

data class TimeoutSettingsPresentationDestination(val networkAccessId: NetworkAccessIdUiModel) : NavigationDestination {
    override fun navigate(navController: NavController) {
        // The network access id travels as the direction's argument, and the shared helper
        // performs the actual navigation.
        NavigationSafeUtils.navigateSafe(navController,
            NavDirections.HomefragmentToTimeoutSettingsFragment(networkAccessId)
        )
    }
}
