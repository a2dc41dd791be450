/*
 * Loads one node's details into NodeDetailsViewState and brackets the load with screen tracing
 * under a fixed key. Tracking starts on fragment creation. loadNodeDetails marks the state as
 * loading while keeping any details already shown, and both the success and the error path stop
 * the trace. Only the latest load job is kept, so a new request or a fragment pause cancels the
 * one in flight.
 */
package com.galdenix.wifi.presentation.node

import app.valranor.contract.ViewState
import app.torrenix.DomainExceptionToPresentationExceptionMapper
import app.model.NodeDetailsViewState
import app.node.mapper.NodeDetailsMapper
import app.tracing.Logger2
import app.tracing.TraceLogger
import com.galdenix.common.domain.base.usecase.UseCaseExecutor
import com.galdenix.common.presentation.viewmodel.BaseViewModel
import com.galdenix.wifi.domain.node.exception.NodeNotFoundDomainException
import com.galdenix.wifi.domain.node.usecase.GetNodeDetailsUseCase
import kotlinx.coroutines.CoroutineScope

class NodeDetailsViewModel(
    private val traceLogger: TraceLogger,
    private val nodeDetailsUseCase: GetNodeDetailsUseCase,
    private val nodeDetailsDomainToPresentationMapper: NodeDetailsMapper,
    useCaseExecutorProvider: (CoroutineScope) -> UseCaseExecutor,
    logger: Logger2,
    generalDomainToPresentationExceptionMapper: DomainExceptionToPresentationExceptionMapper
) : BaseViewModel<ViewState, Nothing>(useCaseExecutorProvider, logger, generalDomainToPresentationExceptionMapper) {

    private val traceKey = "NodeDetailsScreen"
    override fun initialState(): ViewState = NodeDetailsViewState()
    private var loadJob: UseCaseExecutor.CancellableJob? = null

    override fun onFragmentCreate() {
        traceLogger.trackScreen(traceKey)
    }

    override fun onFragmentPause() {
        // Pausing cancels whatever load loadNodeDetails last started; the loading flag in the
        // state is not changed here.
        loadJob?.cancel()
    }

    fun loadNodeDetails(nodeId: String) {
        // The cast relies on the state being a NodeDetailsViewState, which initialState supplies;
        // earlier details stay visible during a reload.
        updateState {
            NodeDetailsViewState(
                nodeDetails = (it as NodeDetailsViewState).nodeDetails,
                loading = true
            )
        }
        // Cancelling first means a slower earlier request for another nodeId cannot overwrite the
        // result of this one.
        loadJob?.cancel()
        loadJob = useCaseExecutor.execute(nodeDetailsUseCase, nodeId, {
            updateState { _ ->
                NodeDetailsViewState(
                    nodeDetails = nodeDetailsDomainToPresentationMapper.toPresentation(it),
                    loading = false
                )
            }
            // The screen trace started in onFragmentCreate ends once loading has finished
            traceLogger.stopScreenTracking(traceKey)
        }, { error ->
            updateState {
                NodeDetailsViewState(
                    nodeDetails = (it as NodeDetailsViewState).nodeDetails,
                    loading = false
                )
            }
            // A missing node closes the screen; the trace is stopped on this path too.
            if (error is NodeNotFoundDomainException) {
                traceLogger.stopScreenTracking(traceKey)
                navigateBack()
            } else {
                // Any other error leaves the screen open with its previous details and is reported
                // through notifyError.
                notifyError(error)
                traceLogger.stopScreenTracking(traceKey)
            }
        })
    }
}
