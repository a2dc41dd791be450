/*
 * Lets the user rename a node and pick from predefined suggestions. showSuggestedPodNames fills
 * the view state with the suggestion list, the entered name and the index of that name.
 * onNodeNameAction sends the rename request and, on success, stores the returned name and closes
 * the screen.
 */
package com.galdenix.residential.presentation.locateandnamenode

import app.valranor.contract.ErrorState
import app.valranor.contract.ViewState
import app.torrenix.DomainExceptionToPresentationExceptionMapper
import app.zalsatix.state.NameNodeViewState
import app.zalsatix.state.NodeNamesProvider as PredefinedNodeSource
import app.tracing.Logger2
import com.galdenix.common.domain.base.usecase.UseCaseExecutor
import com.galdenix.common.presentation.viewmodel.BaseViewModel
import com.galdenix.wifi.domain.node.usecase.RenameNodeUseCase
import domain.rename.NodeRenameRequest
import kotlinx.coroutines.CoroutineScope
import kotlin.math.max

class NameNodeViewModel(
    private val renameNodeUseCase: RenameNodeUseCase,
    private val predefinedNodeSource: PredefinedNodeSource,
    useCaseExecutorProvider: (CoroutineScope) -> UseCaseExecutor,
    logger: Logger2,
    generalDomainToPresentationExceptionMapper: DomainExceptionToPresentationExceptionMapper,
) : BaseViewModel<ViewState, ErrorState>(
    useCaseExecutorProvider,
    logger,
    generalDomainToPresentationExceptionMapper
) {

    override fun initialState(): ViewState {
        return NameNodeViewState()
    }

    /**
     * nodeId is sent as the request's serialNumber. The name stored in newName is the one returned
     * by the use case, not the typed nodeName.
     */
    fun onNodeNameAction(nodeId: String, nodeName: String) {
        getUseCaseExecutor().execute(
            renameNodeUseCase,
            NodeRenameRequest(
                serialNumber = nodeId,
                nodeName = nodeName
            ),
            { updatedNode ->
                updateState {
                    (it as NameNodeViewState).copy(newName = updatedNode.name)
                }
                // The screen closes only after the state holds the new name; a failed rename keeps
                // it open and goes to notifyError.
                navigateBack()
            },
            ::notifyError
        )
    }

    fun showSuggestedPodNames(nodeName: String) {
        val names = predefinedNodeSource.getSuggestedNodeNames().toList()
        // Falls back to the first suggestion when the name is not a predefined one
        val selectedIndex = max(0, names.indexOf(nodeName))
        updateState {
            (it as NameNodeViewState).copy(
                suggestedPodNames = names,
                nodeIndex = selectedIndex,
                nodeName = nodeName
            )
        }
    }
}
