/*
 * Translates presentation-layer destinations into navigable destinations, handling the motion
 * screens here and passing every other destination to the global mapper.
 */
package app.navigation8

import app.common.destination.DestinationMapper
import app.common.destination.NavigationDestination
import app.common.navigation.PresentationDestination
import app.motion.MotionDestination
import app.motiondetail.MotionDetailNavigator
import app.navigation.NavDestinationMapper

class PresentationDestinationMapper(
    private val globalDestinationMapper: NavDestinationMapper,
) : DestinationMapper {

    override fun map(presentationDestination: PresentationDestination): NavigationDestination {
        return when (presentationDestination) {
            // Legend and Detail are matched by equality against singletons, while
            // StationaryDeviceEvent needs a type check so its MAC address can be copied into the
            // destination.
            MotionDestination.Legend -> MotionLegendNavigator.INSTANCE
            MotionDestination.Detail -> MotionDetailNavigator

            is MotionDestination.StationaryDeviceEvent -> StationaryDevicesCardEventUiDestination(
                macAddress = presentationDestination.macAddress
            )

            else -> globalDestinationMapper.map(presentationDestination)
        }
    }
}
