/*
 * A device is either Mobile, carrying nothing more, or Stationary, which alone holds a room
 * assignment.
 */
package app.device.details

sealed class MobilityState {
    data class Stationary(val roomAssignmentState: RoomAssignmentState) : MobilityState()
    object Mobile : MobilityState()
}
