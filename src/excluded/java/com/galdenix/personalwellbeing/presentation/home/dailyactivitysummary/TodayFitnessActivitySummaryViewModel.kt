/*
 * Loads today's fitness activity insight for the home summary when the fragment view is created.
 * It first sets the status to Loading, then runs the use case through the base class's executor,
 * and sets the status to the mapped insight on success or Error on failure. The running request is
 * kept as a cancellable handle, which is cancelled when the view is destroyed and before a new
 * request starts.
 */
package com.galdenix.personalwellbeing.presentation.home.dailyactivitysummary

import app.valranor.contract.ErrorState
import summarystatus.ActivitySummaryStatus
import com.galdenix.common.domain.base.usecase.UseCaseExecutor
import com.galdenix.common.presentation.viewmodel.BaseViewModel
import com.galdenix.personalwellbeing.domain.fitnesssummary.usecase.GetTodayFitnessActivityInsightSummaryUseCase
import app.tracing.Logger2 as Logger
import kotlinx.coroutines.CoroutineScope as UseCaseExecutorKey
import app.torrenix.DomainExceptionToPresentationExceptionMapper as GeneralDomainToPresentationExceptionMapper
import summarystate.TodayFitnessActivitySummaryState
import summarymapper.TodayFitnessActivityInsightSummaryToPresentationMapper
import app.domain.repository.Cancellable

class TodayFitnessActivitySummaryViewModel(
    private val getTodayFitnessActivityInsightSummaryUseCase: GetTodayFitnessActivityInsightSummaryUseCase,
    private val todayFitnessActivityInsightSummaryToPresentation: TodayFitnessActivityInsightSummaryToPresentationMapper,
    useCaseExecutorProvider: (UseCaseExecutorKey) -> UseCaseExecutor,
    logger: Logger,
    generalDomainToPresentationExceptionMapper: GeneralDomainToPresentationExceptionMapper
) : BaseViewModel<TodayFitnessActivitySummaryState, ErrorState>(
    useCaseExecutorProvider, logger, generalDomainToPresentationExceptionMapper
) {

    /**
     * Handle of the latest insight request; null until the first view creation, and not cleared
     * after it is cancelled.
     */
    private var insightJob: Cancellable? = null

    override fun initialState(): TodayFitnessActivitySummaryState = TodayFitnessActivitySummaryState()

    override fun onFragmentDestroyView() {
        // Stops the pending request when the view goes away.
        insightJob?.cancel()
    }

    override fun onFragmentViewCreated() {
        // Drop any request still running from a previous view before starting a new one
        insightJob?.cancel()
        // Loading is set before execute, so a callback that runs at once is not overwritten by
        // Loading.
        updateState { lastState ->
            lastState.copy(activitySummaryStatus = ActivitySummaryStatus.Loading)
        }
        // Each callback copies lastState, so only activitySummaryStatus changes and the other
        // state fields are kept. Every failure maps to the same Error status, and the error itself
        // is not used.
        insightJob = useCaseExecutor.execute(getTodayFitnessActivityInsightSummaryUseCase,
            onSuccess = { insight ->
                updateState { lastState ->
                    lastState.copy(
                        activitySummaryStatus = todayFitnessActivityInsightSummaryToPresentation.toPresentation(
                            insight
                        )
                    )
                }
            },
            onError = {
                updateState { lastState ->
                    lastState.copy(activitySummaryStatus = ActivitySummaryStatus.Error)
                }
            }
        )
    }
}
