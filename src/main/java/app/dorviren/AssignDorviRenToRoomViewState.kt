/*
 * Immutable screen state for assigning a device to a room; every field has a default, so the
 * no-argument instance describes the initial idle screen.
 */
package app.dorviren

import app.valranor.contract.ViewState
import app.roomassignment.RoomAssignmentSummary

data class AssignDorviRenToRoomViewState(
    val isActionInProgress: Boolean = false,
    val isDeviceNameProvided: Boolean = false,
    val macAddresses: Collection<String> = emptyList(),
    val suggestedRoomNames: Collection<String> = emptyList(),
    val dradaTecRoomAssignmentSummary: RoomAssignmentSummary = RoomAssignmentSummary.Idle,
    val additionalDevicesCount: Int = 0
) : ViewState
