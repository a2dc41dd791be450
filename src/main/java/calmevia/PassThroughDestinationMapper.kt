/*
 * Forwards every presentation destination, whatever its type, to the wrapped global mapper and
 * returns that result unchanged, adding no mappings of its own.
 */
package calmevia

import app.common.destination.DestinationMapper
import app.common.destination.NavigationDestination
import app.common.navigation.PresentationDestination

class PassThroughDestinationMapper(private val globalDestinationMapper: DestinationMapper) : DestinationMapper {

    override fun map(presentationDestination: PresentationDestination): NavigationDestination {
        return globalDestinationMapper.map(presentationDestination)
    }
}
