package device.presentation.mapper

import app.device.details.DeviceFeature
import app.mapping4.PresentationMapper
import device.presentation2.Mode

class ConnectionStatusMapper : PresentationMapper<DeviceFeature, Mode>() {

    /**
     * Manual and Owner swap here: Manual maps to Mode.Owner and Owner maps to Mode.Manual. Any
     * feature not listed falls back to Admin.
     */
    override fun map(input: DeviceFeature): Mode = when (input) {
        DeviceFeature.Manual -> Mode.Owner
        DeviceFeature.Auto -> Mode.Auto
        DeviceFeature.Owner -> Mode.Manual
        DeviceFeature.Guest -> Mode.Guest
        DeviceFeature.Offline -> Mode.Offline
        DeviceFeature.Remote -> Mode.Remote
        else -> Mode.Admin
    }
}
