/*
 * Translates each firmware step one to one with an exhaustive when that has no else. Adding a
 * presentation state therefore fails to compile until it is given a row state.
 */
package mapper

import app.common.mapper2.UiMapper
import firmware.FirmwareUpdateState
import nodestate.NodeFirmwareInfoStatePresentation

/**
 * Maps one pod's firmware update state to its row on the update screen.
 */
class NodeFirmwareInfoStatePresentationToUiMapper :
    UiMapper<NodeFirmwareInfoStatePresentation, FirmwareUpdateState>() {
    override fun mapInput(input: NodeFirmwareInfoStatePresentation): FirmwareUpdateState = when (input) {
        // The names differ between the layers: Waiting shows as Initial, Success as Updated and
        // Failed as Stuck.
        NodeFirmwareInfoStatePresentation.Waiting -> FirmwareUpdateState.Initial
        NodeFirmwareInfoStatePresentation.Downloading -> FirmwareUpdateState.Downloading
        NodeFirmwareInfoStatePresentation.Updating -> FirmwareUpdateState.Updating
        NodeFirmwareInfoStatePresentation.Success -> FirmwareUpdateState.Updated
        NodeFirmwareInfoStatePresentation.Failed -> FirmwareUpdateState.Stuck
    }
}
