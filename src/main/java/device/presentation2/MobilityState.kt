/*
 * Marks a device as Mobile, with no room, or Stationary, which carries its own room assignment
 * state.
 */
package device.presentation2

sealed class MobilityState {
    data class Stationary(val roomAssignmentState: RoomAssignmentState) : MobilityState()
    object Mobile : MobilityState()
}
