package firmware.update

import app.valranor.contract.ViewState
import firmwarestate.NodeItem
import firmwarestate.SummaryState

/**
 * Defaults describe the screen before any data arrives: button disabled, summary idle and no nodes
 * listed.
 */
data class UpdateFirmwareViewState(
    val isButtonEnabled: Boolean = false,
    val firmwareUpdateState: SummaryState = SummaryState.Idle,
    val nodeList: List<NodeItem> = listOf(),
) : ViewState
