/*
 * Pairs a device MAC address with a motion detection enabled flag.
 */
package presentation.devicemodel

data class ModifyMotionDetectionDevicePresentationModel(
    val macAddress: String,
    val isMotionDetectionEnabled: Boolean
) {
}
