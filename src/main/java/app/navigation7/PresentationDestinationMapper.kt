/*
 * Implements DestinationMapper by passing each destination to the injected globalDestinationMapper
 * and returning its result unchanged.
 */
package app.navigation7

import app.common.destination.DestinationMapper
import app.common.destination.NavigationDestination
import app.common.navigation.PresentationDestination

class PresentationDestinationMapper  constructor(private val globalDestinationMapper: DestinationMapper) : DestinationMapper{
    override  fun map(presentationDestination: PresentationDestination):NavigationDestination{
        return globalDestinationMapper.map(presentationDestination)
    }
}
