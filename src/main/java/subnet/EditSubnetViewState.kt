package subnet

import app.valranor.contract.ViewState

/**
 * State of the subnet editor; only whether the save action is enabled.
 */
data class EditSubnetViewState(
    val isSaveButtonEnabled: Boolean,
) : ViewState
