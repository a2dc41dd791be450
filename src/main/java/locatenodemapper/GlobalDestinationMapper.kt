/*
 * Wraps another DestinationMapper and answers two pod destinations itself. The returned
 * NameNodeDestination only stores the pod's id and name until navigate is called with a
 * NavController, so choosing a destination and navigating are separate steps.
 */
package locatenodemapper

import androidx.navigation.NavController
import app.common.destination.DestinationMapper
import app.common.destination.NavigationDestination
import app.common.navigation.PresentationDestination
import locatenodenavigation.ZalsaTixDestination
import locatenodenavigation.ZalsaTixNavigation
import zalsatix.ZalsaTixToNameNodeAction

/**
 * The locate-pods screen's destinations (ZalsaTixFragment): a tapped or a located pod opens the naming screen
 * (zalsatix.ZalsaTixToNameNodeAction); every other destination goes to the global mapper.
 */
class GlobalDestinationMapper(
    private val globalDestinationMapper: DestinationMapper
) : DestinationMapper {

    /**
     * RenameNode carries nodeName and NodeLocated carries nodeNickname; both become nodeName, so
     * the naming screen cannot tell which of them it came from.
     */
    override fun map(presentationDestination: PresentationDestination): NavigationDestination =
        when (presentationDestination) {
            is ZalsaTixNavigation.RenameNode ->
                NameNodeDestination(presentationDestination.nodeId, presentationDestination.nodeName)
            is ZalsaTixDestination.NodeLocated ->
                NameNodeDestination(presentationDestination.nodeId, presentationDestination.nodeNickname)
            else -> globalDestinationMapper.map(presentationDestination)
        }

    data class NameNodeDestination(val nodeId: String, val nodeName: String) : NavigationDestination {
        override fun navigate(navController: NavController) {
            // The id and name become the action's arguments, in that order.
            navController.navigate(ZalsaTixToNameNodeAction(nodeId, nodeName))
        }
    }
}
