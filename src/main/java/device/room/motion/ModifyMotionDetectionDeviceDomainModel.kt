/*
 * Pairs a device MAC address with a motion detection enabled flag.
 */
package device.room.motion

data class ModifyMotionDetectionDeviceDomainModel(
    val macAddress: String,
    val isEnabled: Boolean,
)
