/*
 * Maps a DeviceFeature to a Route singleton: Owner gives Profile, Help gives Help, Guest gives
 * Support and Home gives Home, while every other feature gives Settings2.
 */
package device.presentation.mapper

import app.device.details.DeviceFeature
import app.mapping4.PresentationMapper
import device.presentation2.Route

class DeviceInfoCapabilityMapper : PresentationMapper<DeviceFeature, Route>() {

    /**
     * DeviceDetailsMapper applies this to the same feature list that DeviceCapabilityMapper reads.
     */
    override fun map(input: DeviceFeature): Route = when (input) {
        DeviceFeature.Owner -> Route.Profile.INSTANCE
        DeviceFeature.Help -> Route.Help.INSTANCE
        DeviceFeature.Guest -> Route.Support.INSTANCE
        DeviceFeature.Home -> Route.Home.INSTANCE
        else -> Route.Settings2.INSTANCE
    }
}
