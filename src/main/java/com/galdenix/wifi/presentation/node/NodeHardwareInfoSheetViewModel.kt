/*
 * Loads a single node's details and exposes them as hardware-info view state for a sheet. A caller
 * passes a node id to getNodeDetails, and the executor supplied by BaseViewModel runs the details
 * use case. On success, the result goes through the model-type mapper into updateState. On
 * failure, domain errors become presentation exceptions before notifyError.
 */
package com.galdenix.wifi.presentation.node

import app.valranor.contract.ErrorState
import app.valranor.contract.ViewState
import app.torrenix.DomainExceptionToPresentationExceptionMapper
import app.logging.legacy.LegacyLogger
import app.model.NodeHardwareInfoViewState
import app.node.mapper.NodeModelTypeMapper
import com.galdenix.common.domain.base.usecase.UseCaseExecutor
import com.galdenix.common.presentation.viewmodel.BaseViewModel
import com.galdenix.wifi.domain.node.usecase.GetNodeDetailsUseCase
import kotlinx.coroutines.CoroutineScope

class NodeHardwareInfoSheetViewModel(
    private val nodeDetailsUseCase: GetNodeDetailsUseCase,
    private val nodeDetailsDomainToHardwareInfoViewStateMapper: NodeModelTypeMapper,
    private val generalDomainToPresentationExceptionMapper: DomainExceptionToPresentationExceptionMapper,
    useCaseExecutorProvider: (CoroutineScope) -> UseCaseExecutor,
    errorLogger: LegacyLogger,
) : BaseViewModel<ViewState, ErrorState>(useCaseExecutorProvider, errorLogger) {

    /**
     * The sheet starts from a default NodeHardwareInfoViewState until a successful load replaces
     * it.
     */
    override fun initialState(): ViewState = NodeHardwareInfoViewState()

    fun getNodeDetails(nodeId: String) {
        // Success replaces the whole state with the mapped value rather than deriving it from the
        // previous state.
        getUseCaseExecutor().execute(
            useCase = nodeDetailsUseCase,
            value = nodeId,
            onSuccess = { nodeDetails ->
                updateState(nodeDetailsDomainToHardwareInfoViewStateMapper.toUi(nodeDetails))
            },
            onError = { error ->
                notifyError(generalDomainToPresentationExceptionMapper.toPresentation(error))
            }
        )
    }
}
