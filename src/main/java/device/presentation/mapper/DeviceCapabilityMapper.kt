/*
 * Assigns each DeviceFeature a Level2 singleton: Home is Low, Admin is Medium, Owner is Critical
 * and Unknown is Unknown, while every other feature is High.
 */
package device.presentation.mapper

import app.device.details.DeviceFeature
import app.mapping4.PresentationMapper
import device.presentation2.Level2

class DeviceCapabilityMapper : PresentationMapper<DeviceFeature, Level2>() {

    /**
     * DeviceDetailsMapper applies this to each entry of featureCapabilities in list order.
     */
    override fun map(input: DeviceFeature): Level2 = when (input) {
        DeviceFeature.Home -> Level2.Low.INSTANCE
        DeviceFeature.Admin -> Level2.Medium.INSTANCE
        DeviceFeature.Owner -> Level2.Critical.INSTANCE
        DeviceFeature.Unknown -> Level2.Unknown.INSTANCE
        else -> Level2.High.INSTANCE
    }
}
