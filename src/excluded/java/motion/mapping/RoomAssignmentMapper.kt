package motion.mapping

import app.mapping4.SerializingEncoder
import device.room.motion.ModifyMotionDetectionDevice
import presentation.devicemodel.ModifyMotionDetectionDevicePresentationModel

class RoomAssignmentMapper : SerializingEncoder<ModifyMotionDetectionDevicePresentationModel, ModifyMotionDetectionDevice>() {
    /**
     * Copies only the MAC address and the detection flag; the flag becomes the request's active
     * field.
     */
    override fun encodeSerializableImpl(input: ModifyMotionDetectionDevicePresentationModel): ModifyMotionDetectionDevice {
        return ModifyMotionDetectionDevice(
            macAddress = input.macAddress,
            isEnabled = input.motionDetectionEnabled
        )
    }
}
