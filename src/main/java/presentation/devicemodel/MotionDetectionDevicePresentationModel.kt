/*
 * Display data for one motion detection device: its MAC address, icon resource name and name, its
 * room and person assignment states, and its stationary, enabled and this-device flags.
 */
package presentation.devicemodel

import app.motion.presentation.DeviceAssignmentState
import app.motion.presentation.RoomAssignmentState

data class MotionDetectionDevicePresentationModel(
    val macAddress: String,
    val iconResourceName: String,
    val deviceName: String,
    val isStationary: Boolean,
    val roomAssignmentState : RoomAssignmentState,
    val personAssignmentState : DeviceAssignmentState,
    val isMotionDetectionEnabled: Boolean,
    val isThisDevice: Boolean
)
