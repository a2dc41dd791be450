/*
 * Maps each DeviceFeature to a singleton Mode. Six features have their own case, and every other
 * feature falls through to Mode.Admin.
 */
package device.presentation.mapper

import app.device.details.DeviceFeature
import app.mapping4.PresentationMapper
import device.presentation2.Mode

class ConnectionStatusMapper : PresentationMapper<DeviceFeature, Mode>() {

    /**
     * The cases compare by equality, so only these exact six values escape the else branch.
     */
    override fun map(input: DeviceFeature): Mode = when (input) {
        DeviceFeature.Manual -> Mode.Owner.INSTANCE
        DeviceFeature.Auto -> Mode.Auto.INSTANCE
        DeviceFeature.Owner -> Mode.Manual.INSTANCE
        DeviceFeature.Guest -> Mode.Guest.INSTANCE
        DeviceFeature.Offline -> Mode.Offline.INSTANCE
        DeviceFeature.Remote -> Mode.Remote.INSTANCE
        else -> Mode.Admin.INSTANCE
    }
}
