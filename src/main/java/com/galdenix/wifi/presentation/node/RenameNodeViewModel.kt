/*
 * Drives a node rename screen and sets the node's LED blinking mode so the user can spot the
 * device. onViewCreated loads details into RenameNodeViewState, then switches the LED to LOCATE.
 * updateNodeName resets it to NORMAL and renames only when the name changed. Pausing resets the
 * LED, and handleError handles every failure.
 */
package com.galdenix.wifi.presentation.node

import app.valranor.contract.ErrorState
import app.valranor.contract.ViewState
import app.torrenix.DomainExceptionToPresentationExceptionMapper
import app.domain.repository.CancellableTask
import app.model.NoopEffect
import app.tracing.Logger2
import com.galdenix.common.domain.base.model.exception.DomainException
import com.galdenix.common.domain.base.usecase.UseCaseExecutor
import com.galdenix.common.presentation.viewmodel.BaseViewModel
import com.galdenix.wifi.domain.node.exception.NodeNotFoundDomainException
import com.galdenix.wifi.domain.node.repository.model.NodeBlinkingMode
import com.galdenix.wifi.domain.node.usecase.GetNodeDetailsUseCase
import com.galdenix.wifi.domain.node.usecase.RenameNodeUseCase
import com.galdenix.wifi.domain.node.usecase.UpdateNodeBlinkingUseCase
import domain.rename.NodeRenameRequest
import kotlinx.coroutines.CoroutineScope
import node.rename.RenameNodeViewState
import node.request.NodeBlinkingRequest

class RenameNodeViewModel(
    private val renameNodeUseCase: RenameNodeUseCase,
    private val nodeDetailsUseCase: GetNodeDetailsUseCase,
    private val updateNodeBlinkingUseCase: UpdateNodeBlinkingUseCase,
    useCaseExecutorProvider: (CoroutineScope) -> UseCaseExecutor,
    logger: Logger2,
    generalDomainToPresentationExceptionMapper: DomainExceptionToPresentationExceptionMapper
) : BaseViewModel<ViewState, ErrorState>(useCaseExecutorProvider, logger, generalDomainToPresentationExceptionMapper) {

    /**
     * Holds the running details load so that a repeated onViewCreated or view destruction can
     * cancel it; rename and blinking tasks are not kept here.
     */
    private var subscription: CancellableTask? = null

    fun updateNodeName(nodeId: String, nodeName: String, newNodeName: String) {
        // The LED is reset before the name check, so it stops locating even when the name is
        // unchanged and nothing is sent.
        discoverNode(nodeId, NodeBlinkingMode.NORMAL)
        if (nodeName != newNodeName) {
            // Shows the new name and the loading flag before the request completes; the cast
            // requires the state to still be a RenameNodeViewState.
            updateState { lastState ->
                (lastState as RenameNodeViewState).let {
                    it.copy(nodeName = newNodeName, isDataLoading = true)
                }
            }
            start(
                useCase = renameNodeUseCase,
                value = NodeRenameRequest(nodeId, newNodeName),
                onSuccess = { nodeDetails ->
                    updateState { lastState ->
                        (lastState as RenameNodeViewState).let {
                            it.copy(
                                nodeName = nodeDetails.name,
                                isDataLoading = false
                            )
                        }
                    }
                    navigateBack()
                },
                onError = ::handleError
            )
        } else {
            navigateBack()
        }
    }

    fun handleError(e: DomainException) {
        // A missing node emits NoopEffect instead of reporting an error.
        if (e is NodeNotFoundDomainException) {
            notify(NoopEffect.INSTANCE)
        } else {
            notifyError(e)
        }
    }

    // Sets the node's LED blinking mode (LOCATE while renaming, NORMAL otherwise)
    private fun discoverNode(nodeId: String, nodeBlinkingMode: NodeBlinkingMode) {
        start(
            useCase = updateNodeBlinkingUseCase,
            value = NodeBlinkingRequest(nodeId, nodeBlinkingMode),
            onError = ::handleError
        )
    }

    override fun initialState(): ViewState = RenameNodeViewState()

    /**
     * Resets the LED before the base pause handling, so leaving the screen does not keep the node
     * in LOCATE.
     */
    fun onFragmentPause(nodeId: String) {
        discoverNode(nodeId, NodeBlinkingMode.NORMAL)
        super.onFragmentPause()
    }

    override fun onFragmentDestroyView() {
        subscription?.cancel()
        subscription = null
    }

    fun onViewCreated(nodeId: String) {
        // Cancelling first keeps at most one details load running when the view is recreated.
        subscription?.cancel()
        subscription = start(
            useCase = nodeDetailsUseCase,
            value = nodeId,
            onSuccess = { nodeDetails ->
                updateState { lastState ->
                    (lastState as RenameNodeViewState).copy(
                        nodeDetails.name,
                        nodeDetails.isGateway,
                        nodeDetails.residentialGateway,
                        isDataLoading = false
                    )
                }
                discoverNode(nodeId, NodeBlinkingMode.LOCATE)
            },
            onError = ::handleError
        )
    }
}
