/*
 * Navigates by wrapping the MAC address in the aliased generated action and passing that action to
 * the given NavController.
 */
package app.navigation8

import androidx.navigation.NavController
import app.common.destination.NavigationDestination
import motion2.MotionFragmentToTorriFenAction as StationaryDevicesCardEventAction

data class StationaryDevicesCardEventUiDestination(
    val macAddress: String,
) : NavigationDestination {

    override fun navigate(navController: NavController) {
        val action = StationaryDevicesCardEventAction(macAddress)
        navController.navigate(action)
    }
}
