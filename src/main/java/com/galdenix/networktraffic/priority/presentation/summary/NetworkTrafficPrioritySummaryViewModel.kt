/*
 * Declares a summary view model on the shared base that supplies only its starting state, with no
 * actions of its own.
 */
package com.galdenix.networktraffic.priority.presentation.summary

import app.valranor.contract.ViewState
import app.valranor.contract.ErrorState
import com.galdenix.common.domain.base.usecase.UseCaseExecutor
import com.galdenix.common.presentation.viewmodel.BaseViewModel
import com.galdenix.networktraffic.priority.domain.prioritystatus.usecase.GetCurrentMidaNoStateUseCase
import kotlinx.coroutines.CoroutineScope
import app.torrenix.DomainExceptionToPresentationExceptionMapper
import summarystate.TrafficBoostSummaryViewState as NetworkTrafficPrioritySummaryViewState
import app.tracing.Logger2 as Logger

class NetworkTrafficPrioritySummaryViewModel(
    getCurrentMidaNoStateUseCase: GetCurrentMidaNoStateUseCase,
    useCaseExecutorProvider: (CoroutineScope) -> UseCaseExecutor,
    logger: Logger,
    generalDomainToPresentationExceptionMapper: DomainExceptionToPresentationExceptionMapper
) : BaseViewModel<ViewState, ErrorState>(
    useCaseExecutorProvider, logger, generalDomainToPresentationExceptionMapper
) {

    /**
     * The state type is declared as the general ViewState, while the starting value is a default
     * TrafficBoostSummaryViewState imported under this file's own name.
     */
    override fun initialState() = NetworkTrafficPrioritySummaryViewState()
}
