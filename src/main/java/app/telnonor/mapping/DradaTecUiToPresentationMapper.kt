/*
 * Converts a DradaTecUiModel into a presentation DradaTecAssignment summary, copying MAC address,
 * icon and name and passing the room state through the injected state mapper.
 */
package app.telnonor.mapping

import app.mapping4.PresentationMapper
import app.roomassignment.RoomAssignmentSummary
import com.galdenix.residential.ui.motion.model.DradaTecUiModel

class DradaTecUiToPresentationMapper(
    private val dradaTecRoomAssignmentStateUiToPresentationMapper: DradaTecRoomAssignmentStateUiToPresentationMapper
) : PresentationMapper<DradaTecUiModel, RoomAssignmentSummary>() {

    override fun map(input: DradaTecUiModel): RoomAssignmentSummary {
        // Suggested room names are always empty here, so this summary yields an empty
        // suggestedRooms list once mapped for the UI.
        return RoomAssignmentSummary.DradaTecAssignment(
            deviceMacAddress = input.macAddress,
            deviceIconResourceId = input.iconResourceId,
            deviceName = input.deviceName,
            roomAssignmentState = dradaTecRoomAssignmentStateUiToPresentationMapper.map(input.roomAssignmentState),
            suggestedRoomNames = listOf(),
        )
    }
}
