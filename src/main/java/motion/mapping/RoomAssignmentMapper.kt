package motion.mapping

import mapper.DomainMapper as SerializingEncoder
import device.room.motion.ModifyMotionDetectionDevice
import presentation.devicemodel.ModifyMotionDetectionDevicePresentationModel

class RoomAssignmentMapper : SerializingEncoder<ModifyMotionDetectionDevicePresentationModel, ModifyMotionDetectionDevice>() {
    /**
     * Copies only the MAC address and the detection flag; the flag becomes the request's active
     * field.
     */
    override fun map(input: ModifyMotionDetectionDevicePresentationModel): ModifyMotionDetectionDevice {
        return ModifyMotionDetectionDevice(
            macAddress = input.macAddress,
            isEnabled = input.isMotionDetectionEnabled
        )
    }
}
