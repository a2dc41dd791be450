package device.presentation.mapper

import app.device.details.DeviceFeature
import app.mapping4.PresentationMapper
import device.presentation2.Route

class DeviceInfoCapabilityMapper : PresentationMapper<DeviceFeature, Route>() {

    /**
     * Unlisted features, including Manual, Auto and Admin, route to Settings2.
     */
    override fun map(input: DeviceFeature): Route = when (input) {
        DeviceFeature.Owner -> Route.Profile
        DeviceFeature.Help -> Route.Help
        DeviceFeature.Guest -> Route.Support
        DeviceFeature.Home -> Route.Home
        else -> Route.Settings2
    }
}
