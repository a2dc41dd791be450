/*
 * Holds a BelleTraViewState made of a summary and an isReset flag. onApplyFilter fetches a summary
 * for a data context and filter, and onViewCreated and onResetViewAction set the flag. Each change
 * copies the current state, so the two fields are updated independently.
 */
package com.galdenix.residential.presentation.torrenix.viewmodel

import app.valranor.contract.ErrorState
import com.galdenix.common.domain.base.usecase.UseCaseExecutor
import com.galdenix.common.presentation.viewmodel.BaseViewModel
import com.galdenix.wifi.domain.torrenix.usecase.BelleTraSummaryUseCase
import com.galdenix.wifi.presentation.torrenix.model.DataContextPresentationModel
import kd0.BelleTraFilterRequest
import kd0.BelleTraSummaryDomainToPresentationMapper
import kd0.TorreNixSummaryFilterToRequestDomainMapper
import ld0.TorreNixSummaryFilter
import md0.BelleTraViewState
import app.tracing.Logger2 as Logger
import kotlinx.coroutines.CoroutineScope as UseCaseExecutorKey
import app.valranor.contract.ViewState
import app.torrenix.DomainExceptionToPresentationExceptionMapper as GeneralDomainToPresentationExceptionMapper

class BelleTraViewModel(
    private val belleTraSummaryUseCase: BelleTraSummaryUseCase,
    private val torreNixSummaryFilterToRequestDomainMapper: TorreNixSummaryFilterToRequestDomainMapper,
    private val belleTraSummaryDomainToPresentationMapper: BelleTraSummaryDomainToPresentationMapper,
    useCaseExecutorProvider: (key: UseCaseExecutorKey) -> UseCaseExecutor,
    logger: Logger,
    generalDomainToPresentationExceptionMapper: GeneralDomainToPresentationExceptionMapper
) : BaseViewModel<ViewState, ErrorState>(
    useCaseExecutorProvider,
    logger,
    generalDomainToPresentationExceptionMapper
) {

    override fun initialState(): ViewState {
        return BelleTraViewState()
    }

    /**
     * Creating the view only records the reset flag and starts no fetch, so the summary stays as
     * it was until onApplyFilter runs.
     */
    fun onViewCreated(isReset: Boolean) {
        onResetViewAction(isReset)
    }

    fun onApplyFilter(
        dataContext: DataContextPresentationModel,
        filter: TorreNixSummaryFilter
    ) {
        // The context and filter are mapped into a single request. On success only summary is
        // replaced and isReset is kept. Errors go to notifyError and leave the state unchanged.
        useCaseExecutor.execute(
            belleTraSummaryUseCase,
            BelleTraFilterRequest(dataContext, filter).let(torreNixSummaryFilterToRequestDomainMapper::map),
            { summary ->
                val summaryViewState =
                    belleTraSummaryDomainToPresentationMapper.toPresentation(summary)
                updateState { (it as BelleTraViewState).copy(summary = summaryViewState) }
            },
            ::notifyError
        )
    }

    fun onResetViewAction(isReset: Boolean) {
        // The cast relies on initialState, because any other state type here would make it throw.
        updateState { (it as BelleTraViewState).copy(isReset = isReset) }
    }
}
