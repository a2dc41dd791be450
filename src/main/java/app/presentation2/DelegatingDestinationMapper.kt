/*
 * Implements DestinationMapper by passing every destination to the injected global mapper and
 * returning that mapper's result unchanged.
 */
package app.presentation2

import app.common.destination.DestinationMapper
import app.common.navigation.PresentationDestination

class DelegatingDestinationMapper(
    private val globalDestinationMapper: DestinationMapper
) : DestinationMapper {

    override fun map(presentationDestination: PresentationDestination) =
        globalDestinationMapper.map(presentationDestination)
}
