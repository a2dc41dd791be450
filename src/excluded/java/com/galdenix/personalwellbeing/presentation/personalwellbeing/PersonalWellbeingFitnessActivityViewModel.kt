/*
 * Keeps the fitness-activity list for a chosen calendar day. A selection turns on the loading
 * flag, converts the timestamp to a date and runs the use case through the base class's executor.
 * On success, each domain activity is mapped to a presentation item and written into the view
 * state. On error, loading is turned off and the failure goes to notifyError. A request counter
 * shared by all calls lets only the newest selection's success change the list.
 */
package com.galdenix.personalwellbeing.presentation.personalwellbeing

import app.valranor.contract.ErrorState
import com.galdenix.common.domain.base.usecase.UseCaseExecutor
import com.galdenix.common.presentation.viewmodel.BaseViewModel
import com.galdenix.personalwellbeing.domain.fitnesssummary.usecase.GetSelectedDayFitnessActivitiesUseCase
import dateprovider.DateProvider
import app.tracing.Logger2 as ErrorLogger
import app.torrenix.DomainExceptionToPresentationExceptionMapper as GeneralDomainToPresentationExceptionMapper
import fitnessmapper.SelectedDayFitnessActivityPresentationMapper
import fitnessstate.FitnessActivitiesViewState
import kotlinx.coroutines.CoroutineScope as b0_2
import za1.m_2

class PersonalWellbeingFitnessActivityViewModel(
    private val getSelectedDayFitnessActivitiesUseCase: GetSelectedDayFitnessActivitiesUseCase,
    private val selectedDayFitnessActivityPresentationMapper: SelectedDayFitnessActivityPresentationMapper,
    private val dateProvider: DateProvider,
    useCaseExecutorProvider: (b0_2) -> UseCaseExecutor,
    errorLogger: ErrorLogger,
    generalDomainToPresentationExceptionMapper: GeneralDomainToPresentationExceptionMapper
) : BaseViewModel<FitnessActivitiesViewState, ErrorState>(
    useCaseExecutorProvider,
    errorLogger,
    generalDomainToPresentationExceptionMapper
) {

    /**
     * Each fetch increments this counter, and that request's success callback captures the new
     * value. A mismatch later means a newer selection has started. The first request gets id 1.
     */
    private var latestRequestId = 0

    /**
     * The starting state comes from FitnessActivitiesViewState's default constructor values, so
     * the list is not loading until a day is picked.
     */
    override fun initialState(): FitnessActivitiesViewState {
        return FitnessActivitiesViewState()
    }

    /**
     * Loading is shown at once, before the fetch is queued, so the screen responds even while the
     * request is still pending.
     */
    fun onCalendarItemSelected(timestamp: Long) {
        updateState { lastState ->
            lastState.copy(
                isLoading = true
            )
        }
        fetchSelectedDayFitnessActivities(timestamp)
    }

    private fun fetchSelectedDayFitnessActivities(timestamp: Long) {
        updateState { lastState ->
            lastState.copy(
                isLoading = true
            )
        }
        // Results replace the whole activity list rather than merging; a successful response for a
        // day other than the latest selection is ignored.
        val requestId = ++latestRequestId
        useCaseExecutor.execute(
            getSelectedDayFitnessActivitiesUseCase,
            // The selected day is resolved in the device's current time zone
            dateProvider.fromEpochMillis(timestamp, m_2.b.a()),
            onSuccess = onSuccess@{ response ->
                if (requestId != latestRequestId) return@onSuccess
                // Only the newest request reaches here. For example, picking days A then B gives
                // ids 1 and 2; if A's reply arrives after B's, 1 != 2, so A is dropped.
                updateState { lastState ->
                    lastState.copy(
                        isLoading = false,
                        fitnessActivities = response.map {
                            // Activities are converted one at a time, so the output keeps the
                            // response's order and has the same count.
                            val selectedDayFitnessActivity =
                                selectedDayFitnessActivityPresentationMapper.toPresentation(it)
                            selectedDayFitnessActivity
                        }
                    )
                }
            },
            onError = {
                updateState { lastState ->
                    lastState.copy(
                        isLoading = false
                    )
                }
                notifyError(it)
            }
        )
    }

}
