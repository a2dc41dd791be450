/*
 * Immutable state for the firmware update screen: by default the button is disabled, the summary
 * is Starting and no nodes are listed.
 */
package firmware.update

import app.valranor.contract.ViewState
import nodestate.NodeFirmwareInfoStatePresentation as NodeItem
import firmware.summary.SummaryState

data class UpdateFirmwareViewState(
    val isButtonEnabled: Boolean = false,
    val firmwareUpdateState: SummaryState = SummaryState.Starting,
    val nodeList: List<NodeItem> = listOf(),
) : ViewState
