/*
 * Describes one device by MAC address, icon resource name and name, together with its room and
 * person assignment states and its stationary, detection and current-device flags.
 */
package device.room.motion

data class DradaTecDomainModel(
    val macAddress: String,
    val iconResourceName: String,
    val deviceName: String,
    val isStationary: Boolean,
    val roomAssignmentState: RoomAssignmentState,
    val personAssignmentState: PersonAssignmentState,
    val isUsedForDetection: Boolean,
    val isCurrentDevice: Boolean,
)
