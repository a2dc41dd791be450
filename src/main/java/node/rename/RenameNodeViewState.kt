/*
 * Holds the rename screen's state; by default the name is empty and data is still loading.
 */
package node.rename

import app.valranor.contract.ViewState

data class RenameNodeViewState(
    val nodeName: String = "",
    val isGateway: Boolean = false,
    val isResidentialGateway: Boolean = false,
    val isDataLoading: Boolean = true,
) : ViewState
