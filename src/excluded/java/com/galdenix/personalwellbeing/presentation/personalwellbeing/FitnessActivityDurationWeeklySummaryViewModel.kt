/*
 * Loads the last seven days of fitness activity insight for a weekly duration summary. A caller
 * invokes fetchWeeklySummaryData with a day index and start time, and the query time is derived
 * from them. The use case runs through the executor obtained from BaseViewModel. On success each
 * domain item is mapped to its presentation form and the whole state is replaced, while failures
 * go to notifyError.
 */
package com.galdenix.personalwellbeing.presentation.personalwellbeing

import app.valranor.contract.ViewState
import app.valranor.contract.ErrorState
import com.galdenix.common.domain.base.usecase.UseCaseExecutor
import com.galdenix.common.presentation.viewmodel.BaseViewModel
import com.galdenix.personalwellbeing.domain.fitnessinsight.usecase.GetLastSevenDaysFitnessActivityInsightUseCase
import app.torrenix.DomainExceptionToPresentationExceptionMapper as GeneralDomainToPresentationExceptionMapper
import kotlinx.coroutines.CoroutineScope as UseCaseExecutorKey
import weeklysummarystate.FitnessActivityDurationViewState
import wellbeingmapping.FitnessInsightDomainToPresentationMapper

class FitnessActivityDurationWeeklySummaryViewModel(
    private val getLastSevenDaysFitnessActivityInsightUseCase: GetLastSevenDaysFitnessActivityInsightUseCase,
    private val fitnessActivityInsightDomainToPresentationMapper: FitnessInsightDomainToPresentationMapper,
    useCaseExecutorProvider: (UseCaseExecutorKey) -> UseCaseExecutor,
    generalDomainToPresentationExceptionMapper: GeneralDomainToPresentationExceptionMapper
) : BaseViewModel<ViewState, ErrorState>(
    useCaseExecutorProvider = useCaseExecutorProvider,
    generalDomainToPresentationExceptionMapper = generalDomainToPresentationExceptionMapper
) {

    /**
     * Before the first fetch succeeds, observers see a default FitnessActivityDurationViewState.
     */
    override fun initialState() = FitnessActivityDurationViewState()

    fun fetchWeeklySummaryData(dayIndex: Int, startTime: Long) {
        // Example: dayIndex 0 adds 6 × 86,400,000 = 518,400,000 ms, and dayIndex 6 adds nothing,
        // so the parameter equals startTime. A dayIndex above 6 gives a negative shift to an
        // earlier time. The Long literal keeps the product in Long arithmetic.
        getUseCaseExecutor().execute(
            useCase = getLastSevenDaysFitnessActivityInsightUseCase,
            // Shifts the start time by the days remaining in the week, in milliseconds
            param = startTime + ((6 - dayIndex) * 86400000L),
            onSuccess = { fitnessActivities ->
                updateState {
                    // A new state object is built instead of a copy, so any other fields go back
                    // to their constructor defaults.
                    FitnessActivityDurationViewState(
                        fitnessActivities = fitnessActivities.map { fitnessActivityInsightDomainToPresentationMapper.toPresentation(it) },
                    )
                }
            },
            onError = { notifyError(it) }
        )
    }

}
