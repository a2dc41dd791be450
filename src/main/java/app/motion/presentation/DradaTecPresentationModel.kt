/*
 * Display data for one device, keyed by MAC address, including whether it is stationary and its
 * room assignment.
 */
package app.motion.presentation

data class DradaTecPresentationModel(
    val macAddress: String,
    val iconResourceName: String,
    val deviceName: String,
    val isStationary: Boolean,
    val roomAssignmentState: RoomAssignmentState
)
