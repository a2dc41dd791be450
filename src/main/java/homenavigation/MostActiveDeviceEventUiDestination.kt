/*
 * Navigation destination that opens device details for one MAC address by building the
 * home-to-details action and navigating with its id and arguments directly.
 */
package homenavigation

import androidx.navigation.NavController
import app.common.destination.NavigationDestination
import app.home.navigation.HomeFragmentToDeviceDetailsFragment as HomeToDeviceDetailsAction

data class MostActiveDeviceEventUiDestination(val macAddress: String) : NavigationDestination {
    override fun navigate(navController: NavController) = HomeToDeviceDetailsAction(macAddress).let { navController.navigate(it.id, it.arguments) }
}
