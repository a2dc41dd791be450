/*
 * Passes each presentation destination unchanged to the wrapped mapper and returns that mapper's
 * result, adding no mapping of its own.
 */
package app.navigation5

import app.common.destination.DestinationMapper
import app.common.destination.NavigationDestination
import app.common.navigation.PresentationDestination

class DelegatingDestinationMapper(private val delegate: DestinationMapper) : DestinationMapper {
    override fun map(presentationDestination: PresentationDestination): NavigationDestination {
        return delegate.map(presentationDestination)
    }
}
