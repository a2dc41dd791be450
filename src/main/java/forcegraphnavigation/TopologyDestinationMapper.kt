package forcegraphnavigation

import app.common.destination.DestinationMapper
import app.common.destination.NavigationDestination
import app.common.navigation.PresentationDestination
import app.teldavio.callbacks.TeldaVioToTopologyAction
import app.topology.TopologyActionState

/**
 * The topology screen's destinations: its overflow menu opens the topology action sheet; every
 * other destination (a tapped pod's details) goes to the global mapper.
 */
class TopologyDestinationMapper(
    private val globalDestinationMapper: DestinationMapper
) : DestinationMapper {

    override fun map(presentationDestination: PresentationDestination): NavigationDestination {
        return when (presentationDestination) {
            is TopologyActionState.LocateNamePodEnabled -> NavigationDestination { navController ->
                TeldaVioToTopologyAction(presentationDestination.enabled).let { navController.navigate(it.id, it.arguments) }
            }
            else -> globalDestinationMapper.map(presentationDestination)
        }
    }
}
