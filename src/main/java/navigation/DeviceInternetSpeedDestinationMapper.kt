package navigation

import app.common.destination.DestinationMapper
import app.common.destination.NavigationDestination
import app.common.navigation.PresentationDestination

/** The speed test screen has no destinations of its own: it hands each one to the global mapper. */
class DeviceInternetSpeedDestinationMapper(
    private val globalDestinationMapper: DestinationMapper
) : DestinationMapper {
    override fun map(presentationDestination: PresentationDestination): NavigationDestination =
        globalDestinationMapper.map(presentationDestination)
}
