/*
 * Translates presentation-layer destinations into navigation destinations. The close destination
 * and node-naming presentations are mapped here, and any other destination is passed to the
 * injected global mapper. Callers therefore get a result for every input, as long as the global
 * mapper can handle the rest.
 */
package app.empty2

import app.common.destination.DestinationMapper
import app.common.destination.NavigationDestination
import app.common.navigation.CommonPresentationDestination.CloseDestination
import app.common.navigation.PresentationDestination
import app.nodes.NameNodePresentation

class NavigationDestinationMapper(
    private val globalDestinationMapper: DestinationMapper
) : DestinationMapper {
    override fun toNavigationDestination(presentationDestination: PresentationDestination): NavigationDestination {
        return when (presentationDestination) {
            // Closing leads to the Bluetooth and location services screen here, not to a plain
            // back step.
            CloseDestination -> NodeNavigationDestination.BluetoothAndLocationServices
            is NameNodePresentation -> NodeNavigationDestination.NameNode(
                presentationDestination.nodeId,
                presentationDestination.nodeName
            )
            else -> globalDestinationMapper.toNavigationDestination(presentationDestination)
        }
    }
}
