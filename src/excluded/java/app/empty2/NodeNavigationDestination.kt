/*
 * Defines the navigation destinations for this node flow, each of which drives a NavController
 * through NavigationSafeUtils with generated directions. The node-naming destination carries the
 * node's id and name into its directions.
 */
package app.empty2

import androidx.navigation.NavController
import app.common.destination.NavigationDestination
import app.navigation.directions.NameNodeDirections
import app.navigation.directions.JalneZoDirections
import app.router.NavigationSafeUtils
import com.galdenix.node.onboarding.ui.systemfeatures.model.BluetoothAndLocationServicesEnablementTypeUiModel

sealed class NodeNavigationDestination: NavigationDestination {

    /**
     * Implements NavigationDestination directly rather than extending NodeNavigationDestination,
     * so a when over the sealed class does not include this object.
     */
    object BluetoothAndLocationServices : NavigationDestination {
        override fun navigate(navController: NavController) {
            // Always opens the screen in its general Bluetooth mode.
            NavigationSafeUtils.navigateSafe(navController,
                JalneZoDirections.actionToBluetoothAndLocationServices(
                    type = BluetoothAndLocationServicesEnablementTypeUiModel.Bluetooth.General
                )
            )
        }
    }

    data class NameNode(
        val nodeId: String,
        val nodeName: String
    ) : NodeNavigationDestination() {
        override fun navigate(navController: NavController) {
            // Both strings are passed positionally, so the order must match the NameNodeDirections
            // constructor.
            NavigationSafeUtils.navigateSafe(navController, NameNodeDirections(nodeId, nodeName))
        }
    }
}
