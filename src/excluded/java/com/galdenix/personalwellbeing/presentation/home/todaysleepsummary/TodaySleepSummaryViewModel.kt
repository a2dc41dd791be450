/*
 * Loads today's sleep summary and exposes it as state with a loading flag. Each view creation
 * cancels any earlier request, raises loading and starts the use case, keeping the returned
 * handle. On success, the domain summary is mapped to a presentation model. On failure, the Error
 * model is used instead. Both paths clear loading.
 */
package com.galdenix.personalwellbeing.presentation.home.todaysleepsummary

import app.valranor.contract.ErrorState
import com.galdenix.common.domain.base.usecase.UseCaseExecutor
import com.galdenix.common.presentation.viewmodel.BaseViewModel
import com.galdenix.personalwellbeing.domain.sleepsummary.usecase.GetTodaySleepSummaryUseCase
import app.tracing.Logger2 as ErrorLogger
import k50.TodaySleepSummaryState
import l50.TodaySleepSummaryPresentationMapper
import m50.TodaySleepSummaryPresentationModel
import kotlinx.coroutines.CoroutineScope as UseCaseExecutorKey
import app.torrenix.DomainExceptionToPresentationExceptionMapper as GeneralDomainToPresentationExceptionMapper
import app.domain.repository.Cancellable

class TodaySleepSummaryViewModel(
    private val todaySleepSummaryUseCase: GetTodaySleepSummaryUseCase,
    private val todaySleepSummaryPresentationMapper: TodaySleepSummaryPresentationMapper,
    useCaseExecutorProvider: (UseCaseExecutorKey) -> UseCaseExecutor,
    errorLogger: ErrorLogger,
    generalDomainToPresentationExceptionMapper: GeneralDomainToPresentationExceptionMapper
) : BaseViewModel<TodaySleepSummaryState, ErrorState>(
    useCaseExecutorProvider,
    errorLogger,
    generalDomainToPresentationExceptionMapper
) {

    /**
     * Holds the handle of the latest request; it is null before the first view creation.
     */
    private var summaryJob: Cancellable? = null

    override fun initialState(): TodaySleepSummaryState = TodaySleepSummaryState()

    override fun onFragmentViewCreated() {
        // Cancelling first stops a recreated view from having two requests that both write the
        // summary.
        summaryJob?.cancel()
        // Loading is raised before execute, so either callback that lowers it runs afterwards.
        updateState { it.copy(loading = true) }
        summaryJob = getUseCaseExecutor().execute(todaySleepSummaryUseCase, { sleepSummary ->
            updateState {
                it.copy(
                    loading = false,
                    summary = todaySleepSummaryPresentationMapper.toPresentation(sleepSummary) as TodaySleepSummaryPresentationModel
                )
            }
        }, {
            // On failure, any earlier summary is replaced with the Error model.
            updateState {
                it.copy(loading = false, summary = TodaySleepSummaryPresentationModel.Error)
            }
        })
    }

    override fun onFragmentDestroyView() {
        // Stops the request when the view goes away; the next onFragmentViewCreated starts a fresh
        // one.
        summaryJob?.cancel()
    }
}
