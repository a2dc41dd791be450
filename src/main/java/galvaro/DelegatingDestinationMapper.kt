/*
 * Forwards every presentation destination to the wrapped mapper unchanged, adding no mappings of
 * its own and returning whatever it returns.
 */
package galvaro

import app.common.destination.DestinationMapper
import app.common.destination.NavigationDestination
import app.common.navigation.PresentationDestination

class DelegatingDestinationMapper(
    private val globalDestinationMapper: DestinationMapper
) : DestinationMapper {

    override fun map(presentationDestination: PresentationDestination): NavigationDestination {
        return globalDestinationMapper.map(presentationDestination)
    }
}
