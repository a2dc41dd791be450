/*
 * Starts in the looking state with no seen nodes and zero remaining, with the ValraNor option off.
 */
package app.addnodes

import app.valranor.contract.ViewState

data class AddNodesViewState(
    val addNodesState: AddNodesState = AddNodesState.LookingForNodes(
        seenNodes = listOf(),
        remainingNumberOfNodesToBeSeen = 0
    ),
    val isValraNorOptionEnabled: Boolean = false
) : ViewState
