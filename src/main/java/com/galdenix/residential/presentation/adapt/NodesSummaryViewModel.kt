/*
 * Shows a summary of network nodes plus whether basic mode is active, refreshed each time the
 * fragment starts. Start marks loading and launches two independent use cases; the nodes summary
 * result clears the loading flag and stores the mapped model, while the basic-mode result only
 * updates its flag. Only the nodes summary job is kept, so stopping the fragment cancels that job
 * alone. Every state update casts the last state to NodesSummaryViewState, which holds because
 * initialState returns that type.
 */
package com.galdenix.residential.presentation.adapt

import app.valranor.contract.ErrorState
import app.valranor.contract.ViewState
import app.torrenix.DomainExceptionToPresentationExceptionMapper
import app.network.mapping.GatewayPresentationModelMapper
import app.tracing.Logger2
import com.galdenix.common.domain.base.model.exception.DomainException
import com.galdenix.common.domain.base.usecase.UseCaseExecutor
import com.galdenix.common.presentation.viewmodel.BaseViewModel
import com.galdenix.wifi.domain.basicmode.usecase.GetIsBasicModeUseCase
import com.galdenix.wifi.domain.node.usecase.GetNodesSummaryUseCase
import kotlinx.coroutines.CoroutineScope
import nodes.summary.NodesSummaryViewState
import nodes.summary.presentation.NodesSummaryPresentationModel

class NodesSummaryViewModel(
    private val getIsBasicModeUseCase: GetIsBasicModeUseCase,
    private val getNodesSummaryUseCase: GetNodesSummaryUseCase,
    private val nodesSummaryPresentationModelMapper: GatewayPresentationModelMapper,
    useCaseExecutorProvider: (coroutineScope: CoroutineScope) -> UseCaseExecutor,
    logger: Logger2,
    generalDomainToPresentationExceptionMapper: DomainExceptionToPresentationExceptionMapper,
) : BaseViewModel<ViewState, ErrorState>(useCaseExecutorProvider, logger, generalDomainToPresentationExceptionMapper) {

    /**
     * Handle to the latest nodes summary run; each start overwrites it, and it is null before the
     * first start.
     */
    private var activeExecution: UseCaseExecutor.CancellableJob? = null

    override fun initialState(): ViewState {
        return NodesSummaryViewState()
    }

    override fun onFragmentStart() {
        // Loading is set before the use cases launch, so the flag is already on when a result
        // arrives.
        updateState { lastState -> (lastState as NodesSummaryViewState).copy(isDataLoading = true) }
        execute()
    }

    override fun onFragmentStop() {
        // Does nothing if start never ran; the basic-mode request is not tracked and keeps
        // running.
        activeExecution?.cancel()
    }

    private fun execute() {
        // The mapper's result is cast to NodesSummaryPresentationModel; a different subtype would
        // throw ClassCastException inside onSuccess.
        activeExecution = getUseCaseExecutor().execute(
            useCase = getNodesSummaryUseCase,
            onSuccess = { result ->
                val nodeSummaryPresentationModel =
                    nodesSummaryPresentationModelMapper.toPresentation(result) as NodesSummaryPresentationModel
                updateState { lastState ->
                    (lastState as NodesSummaryViewState).copy(
                        isDataLoading = false,
                        nodesSummary = nodeSummaryPresentationModel
                    )
                }
            },
            onError = { notifyErrorAndStopLoading(it) }
        )
        // A basic-mode failure only reports the error and leaves isDataLoading unchanged, because
        // only the summary request drives the loading flag.
        getUseCaseExecutor().execute(
            useCase = getIsBasicModeUseCase,
            onSuccess = { updateIsBasicModeStatus(it) },
            onError = { notifyError(it) }
        )
    }

    private fun updateIsBasicModeStatus(isBasicMode: Boolean) {
        updateState { lastState ->
            (lastState as NodesSummaryViewState).copy(isBasicMode = isBasicMode)
        }
    }

    private fun notifyErrorAndStopLoading(exception: DomainException) {
        // Clears loading before reporting, so a failed summary does not leave the view in a
        // loading state.
        updateState { lastState -> (lastState as NodesSummaryViewState).copy(isDataLoading = false) }
        notifyError(exception)
    }
}
