/*
 * Bundles a device, a motion intensity and a room list into one value-equal input.
 */
package fentelin.mapping

import app.device.models.DeviceDomainModel
import device.room.motion.Room

class DeviceMapperInputs {

    data class MapperInput(
            val device: DeviceDomainModel,
            val motionIntensity: Float,
            val rooms: List<Room>
    )

}
