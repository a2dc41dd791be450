/*
 * Intercepts one presentation destination, DefaultMarker.INSTANCE, which becomes
 * DefaultNetworkCreatedUiDestination. Every other destination is handed to the wrapped global
 * mapper.
 */
package app.destination4

import app.common.destination.DestinationMapper
import app.common.destination.NavigationDestination
import app.common.navigation.PresentationDestination
import app.settings.defaults.DefaultMarker

/**
 * Wrapper for converting [DefaultMarker] into [DefaultNetworkCreatedUiDestination]
 */
class PresentationDestinationMapper(
    private val globalDestinationMapper: DestinationMapper
) : DestinationMapper {

    /**
     * Held in a field, so every match returns this one stored value.
     */
    private val defaultDestination = DefaultNetworkCreatedUiDestination

    override fun map(presentationDestination: PresentationDestination): NavigationDestination {
        return when (presentationDestination) {
            // The when compares by equality, so only a value equal to DefaultMarker.INSTANCE is
            // caught; any other value reaches globalDestinationMapper unchanged.
            DefaultMarker.INSTANCE -> defaultDestination
            else -> globalDestinationMapper.map(presentationDestination)
        }
    }
}
