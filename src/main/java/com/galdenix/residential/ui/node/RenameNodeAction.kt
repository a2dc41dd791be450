package com.galdenix.residential.ui.node

import node.rename.RenameNodeViewState

/**
 * What the user did on the rename pod screen: closed it, or saved a name.
 */
sealed class RenameNodeAction {
    object Cancel : RenameNodeAction()

    data class SaveName(val inputText: String) : RenameNodeAction()
}

/**
 * Runs a rename screen action: Cancel leaves the screen, SaveName asks the view model to rename
 * the pod from its current name to the given one.
 */
fun RenameNodeFragment.onNewAction(action: RenameNodeAction) {
    when (action) {
        RenameNodeAction.Cancel -> viewModel.navigateBack()
        is RenameNodeAction.SaveName -> viewModel.updateNodeName(
            navArgs.nodeId,
            viewModel.currentViewState<RenameNodeViewState>().nodeName,
            action.inputText
        )
    }
}
