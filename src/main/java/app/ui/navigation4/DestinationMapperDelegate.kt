/*
 * Destination mapper that passes each presentation destination unchanged to the global mapper and
 * returns its navigation destination.
 */
package app.ui.navigation4

import app.common.destination.DestinationMapper
import app.common.destination.NavigationDestination
import app.common.navigation.PresentationDestination

class DestinationMapperDelegate(
    private val globalDestinationMapper: DestinationMapper
) : DestinationMapper {

    override fun map(presentationDestination: PresentationDestination): NavigationDestination {
        return globalDestinationMapper.map(presentationDestination)
    }
}
