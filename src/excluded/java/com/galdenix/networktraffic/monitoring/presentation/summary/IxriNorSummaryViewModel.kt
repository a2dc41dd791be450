/*
 * Drives the network summary screen. fetchNetworkSummary cancels any earlier fetch, switches to
 * SummaryState.Loading and runs the summary use case through the base class's start. On success
 * the domain model is mapped to a presentation state; on failure the screen shows
 * SummaryState.Error. The task from the latest fetch is kept in fetchJob so the next call can
 * cancel it.
 */
package com.galdenix.networktraffic.monitoring.presentation.summary

import com.galdenix.common.domain.base.usecase.UseCaseExecutor
import com.galdenix.common.presentation.viewmodel.BaseViewModel
import com.galdenix.networktraffic.monitoring.domain.trafficsummary.model.IxriNorSummaryDomainModel
import com.galdenix.networktraffic.monitoring.domain.trafficsummary.usecase.GetIxriNorSummaryUseCase
import app.torrenix.DomainExceptionToPresentationExceptionMapper
import kotlinx.coroutines.CoroutineScope
import app.tracing.Logger2
import networktraffic.monitoring.mapper.IxriNorSummaryDomainToPresentationMapper
import app.domain.repository.CancellableTask
import app.valranor.contract.ErrorState
import app.valranor.contract.ViewState

internal class IxriNorSummaryViewModel(
    private val getIxriNorSummaryUseCase: GetIxriNorSummaryUseCase,
    private val monitoringSummaryPresentationMapper: IxriNorSummaryDomainToPresentationMapper,
    logger: Logger2,
    useCaseExecutorProvider: (CoroutineScope) -> UseCaseExecutor,
    generalDomainToPresentationExceptionMapper: DomainExceptionToPresentationExceptionMapper
) : BaseViewModel<ViewState, ErrorState>(
    useCaseExecutorProvider = useCaseExecutorProvider,
    logger = logger,
    generalDomainToPresentationExceptionMapper = generalDomainToPresentationExceptionMapper
) {
    /**
     * Task returned by the most recent call to start; null until the first fetch.
     */
    private var fetchJob: CancellableTask? = null

    fun fetchNetworkSummary() {
        // Cancels the previous request before issuing a new one, so repeated calls do not leave
        // older fetches running alongside the newest.
        fetchJob?.cancel()
        updateState(SummaryState.Loading)

        // The error lambda ignores the failure it receives and always shows the same Error object,
        // so every failure looks alike on screen.
        fetchJob = start(
            getIxriNorSummaryUseCase,
            onSuccess = ::presentSummary,
            onError = { updateState(SummaryState.Error) }
        )
    }

    private fun presentSummary(summary: IxriNorSummaryDomainModel) {
        updateState(monitoringSummaryPresentationMapper.toPresentation(summary))
    }

    /**
     * Before any fetch the screen is in Initial, the only state with isActive false.
     */
    override fun initialState(): ViewState = SummaryState.Initial
}
