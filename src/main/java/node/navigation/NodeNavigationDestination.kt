/*
 * Defines the closed set of navigation targets for this node feature. Each target carries the
 * arguments it needs and knows how to move a NavController there. PresentationDestinationMapper
 * builds these values, and the caller then invokes navigate. Most targets go through
 * NavigationSafeUtils.navigateSafe with generated direction objects. Three of them pop the back
 * stack first, and one calls NavController.navigate directly.
 */
package node.navigation

import androidx.navigation.NavController
import androidx.navigation.ActionOnlyNavDirections
import app.common.destination.NavigationDestination
import app.router.NavigationSafeUtils
import com.galdenix.wifi.ui.torrenix.model.DataContextNavigationArgument
import com.galdenix.wifi.ui.node.widget.model.NetworkAccessIdUiModel
import com.galdenix.wifi.ui.signalquaility.SignalQualityEmitterUiModel
import com.plumewifi.plume.R
import ui.injection.ActionNodeDetailsFragmentToDeviceDetailsFragment as DeviceDetailsDirections
import ui.injection.NodeDetailsFragmentToNodeConnectedDevicesFragment
import ui.injection.ActionNodeDetailsFragmentToPersonDetailsFragment as DevicePersonProfileDirections
import ui.injection.ActionNodeDetailsFragmentToNodeHardwareInfoSheet as HardwareInfoDirections
import ui.injection.ActionNodeDetailsFragmentToNodeActionSheet as NodesActionSheetDirections
import ui.injection.ActionNodeDetailsFragmentToRenameNodeFragment as RenameNodeDirections
import ui.injection.ActionNodeDetailsFragmentToDeviceSignalQualityFragment as SignalInfoDirections

/**
 * Sealed, so every subtype is declared here and a when over the type can be exhaustive.
 */
sealed class NodeNavigationDestination : NavigationDestination {

    data class RenameNode(val nodeId: String) : NodeNavigationDestination() {
        override fun navigate(navController: NavController) {
            // Pops the current top entry before pushing the rename screen, so back from that
            // screen skips the popped entry; swapping the two calls would pop the new screen
            // instead.
            navController.popBackStack()
            NavigationSafeUtils.navigateSafe(navController, RenameNodeDirections(nodeId))
        }
    }

    data class HardwareInfo(val nodeId: String) : NodeNavigationDestination() {
        override fun navigate(navController: NavController) {
            // Same pop-then-navigate order as RenameNode, so the popped entry does not sit under
            // the hardware info sheet.
            navController.popBackStack()
            NavigationSafeUtils.navigateSafe(navController, HardwareInfoDirections(nodeId))
        }
    }

    object LocateNamePodDestination : NodeNavigationDestination() {
        override fun navigate(navController: NavController) {
            // No arguments are needed, so a plain ActionOnlyNavDirections wraps the action id; the
            // current entry is popped first, as in the two cases above.
            navController.popBackStack()
            NavigationSafeUtils.navigateSafe(
                navController,
                ActionOnlyNavDirections(R.id.action_nodeDetailsFragment_to_locateNamePodFragment)
            )
        }
    }

    /**
     * Unlike the three targets above, this keeps the current entry, so back returns to it from the
     * connected devices list.
     */
    data class DeviceList(val nodeId: String) : NodeNavigationDestination() {
        override fun navigate(navController: NavController) {
            NavigationSafeUtils.navigateSafe(navController, NodeDetailsFragmentToNodeConnectedDevicesFragment(nodeId))
        }
    }

    data class DeviceDetails(
        val deviceMacAddress: String,
        val networkAccessId: NetworkAccessIdUiModel,
    ) : NodeNavigationDestination() {
        /**
         * Uses the controller's own navigate with the action id and argument bundle read from the
         * generated directions, instead of going through NavigationSafeUtils.
         */
        override fun navigate(navController: NavController) {
            navController.navigate(
                DeviceDetailsDirections(deviceMacAddress).id, DeviceDetailsDirections(deviceMacAddress).arguments
            )
        }
    }

    data class NodesActionSheetDestination(
        val nodeId: String,
        val isGateway: Boolean,
        val isResidentialGateway: Boolean,
        val supportsEthernetPortEnablement: Boolean,
        val supportsNodeRemoval: Boolean,
    ) : NodeNavigationDestination() {
        /**
         * The five values are passed by position, so their order must match the parameter order of
         * the generated directions constructor.
         */
        override fun navigate(navController: NavController) {
            NavigationSafeUtils.navigateSafe(
                navController, NodesActionSheetDirections(
                    nodeId,
                    isGateway,
                    isResidentialGateway,
                    supportsEthernetPortEnablement,
                    supportsNodeRemoval
                )
            )
        }
    }

    data class SignalInfo(
        val signalQualityEmitterUiModel: SignalQualityEmitterUiModel
    ) : NodeNavigationDestination() {
        override fun navigate(navController: NavController) {
            // Receives a UI model that PresentationDestinationMapper has already converted, so no
            // mapping happens at navigation time.
            NavigationSafeUtils.navigateSafe(
                navController,
                SignalInfoDirections(signalQualityEmitterUiModel)
            )
        }
    }

    data class DevicePersonProfile(
        val deviceOwner: DataContextNavigationArgument.DeviceOwner
    ) : NodeNavigationDestination() {
        override fun navigate(navController: NavController) {
            NavigationSafeUtils.navigateSafe(
                navController,
                DevicePersonProfileDirections(deviceOwner)
            )
        }
    }
}
