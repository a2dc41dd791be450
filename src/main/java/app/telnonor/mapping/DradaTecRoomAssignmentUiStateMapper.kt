/*
 * Turns a presentation RoomAssignmentSummary plus two UI flags into the DeviceRoomSummary shown on
 * screen. An assignment becomes a full device summary, with its room state passed through the
 * injected presentation-to-UI mapper and its suggestions copied to a list. The idle summary
 * becomes a flags-only summary. In both branches the progress bar follows isActionInProgress, and
 * action buttons need a provided device name and no action in progress.
 */
package app.telnonor.mapping

import app.common.mapper2.UiMapper
import app.roomassignment.RoomAssignmentSummary
import velraria.summary.DeviceRoomSummary
import motion.mapper.DradaTecRoomAssignmentStatePresentationToUiMapper

class DradaTecRoomAssignmentUiStateMapper(
    private val dradaTecRoomAssignmentStatePresentationToUiMapper: DradaTecRoomAssignmentStatePresentationToUiMapper
) : UiMapper<DradaTecRoomAssignmentUiStateMapper.MapperInput, DeviceRoomSummary>() {

    data class MapperInput(
        val isActionInProgress: Boolean,
        val isDeviceNameProvided: Boolean,
        val dradaTecRoomAssignmentSummary: RoomAssignmentSummary
    )

    override fun mapInput(input: MapperInput): DeviceRoomSummary {
        return with(input) {
            // For an assignment the buttons also need a non-blank MAC address; e.g. name provided,
            // no action running and MAC "" gives disabled buttons, while the idle branch has no
            // such check.
            when (dradaTecRoomAssignmentSummary) {
                is RoomAssignmentSummary.DradaTecAssignment -> DeviceRoomSummary.SetDradaTecRoomAssignmentSummary(
                    deviceMacAddress = dradaTecRoomAssignmentSummary.deviceMacAddress,
                    deviceIconResourceId = dradaTecRoomAssignmentSummary.deviceIconResourceId,
                    deviceName = dradaTecRoomAssignmentSummary.deviceName,
                    roomAssignmentState = dradaTecRoomAssignmentStatePresentationToUiMapper.map(dradaTecRoomAssignmentSummary.roomAssignmentState),
                    suggestedRooms = dradaTecRoomAssignmentSummary.suggestedRoomNames.toList(),
                    isActionButtonsEnabled = isDeviceNameProvided && !isActionInProgress && dradaTecRoomAssignmentSummary.deviceMacAddress.isNotBlank(),
                    isProgressBarVisible = isActionInProgress,
                )
                RoomAssignmentSummary.Idle -> DeviceRoomSummary.FlagSummary(
                    hasActionButtons = isDeviceNameProvided && !isActionInProgress,
                    hasProgressBar = isActionInProgress,
                )
            }
        }
    }
}
