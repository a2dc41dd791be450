/*
 * Adds no mappings of its own: every presentation destination is forwarded unchanged to the
 * injected global mapper, and its result is returned as is.
 */
package onboarding.navigation.resolver

import app.common.destination.DestinationMapper
import app.common.destination.NavigationDestination
import app.common.navigation.PresentationDestination

class DelegatingDestinationMapper(
    private val globalDestinationMapper: DestinationMapper,
) : DestinationMapper {

    override fun map(presentationDestination: PresentationDestination): NavigationDestination {
        return globalDestinationMapper.map(presentationDestination)
    }

}
