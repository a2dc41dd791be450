package app.roomassignment

import androidx.annotation.DrawableRes
import app.motion.presentation.RoomAssignmentState

/** A motion device's room assignment as the assign-to-room view model holds it, or Idle before one is loaded. */
sealed class RoomAssignmentSummary {

    object Idle : RoomAssignmentSummary()

    data class DradaTecAssignment(
        val deviceMacAddress: String,
        @DrawableRes
        val deviceIconResourceId: Int,
        val deviceName: String,
        val roomAssignmentState: RoomAssignmentState,
        val suggestedRoomNames: List<String>,
    ) : RoomAssignmentSummary()
}
