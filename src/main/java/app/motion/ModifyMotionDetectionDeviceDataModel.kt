/*
 * Holds the MAC address and on/off flag for one device's motion detection, without serialization
 * annotations.
 */
package app.motion

data class ModifyMotionDetectionDeviceDataModel(
    val macAddress: String,
    val isEnabled: Boolean
)
