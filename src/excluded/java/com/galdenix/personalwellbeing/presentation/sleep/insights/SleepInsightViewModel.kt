/*
 * Fetches sleep insight summaries for a selected day and exposes them as SleepInsightViewState.
 * fetchSleepInsightsData converts the presentation request to a domain request and runs the use
 * case on the base executor. On success, each summary is mapped into presentation form; on
 * failure, the error flag is set. The value execute returns is not stored, and
 * onFragmentDestroyView is empty, so nothing here cancels a running request.
 */
package com.galdenix.personalwellbeing.presentation.sleep.insights

import app.valranor.contract.ErrorState
import com.galdenix.common.domain.base.model.exception.DomainException
import com.galdenix.common.domain.base.usecase.UseCaseExecutor
import com.galdenix.common.presentation.viewmodel.BaseViewModel
import com.galdenix.personalwellbeing.domain.sleepsummary.usecase.GetLastSevenDaysSleepInsightUseCase
import app.torrenix.DomainExceptionToPresentationExceptionMapper as GeneralDomainToPresentationExceptionMapper
import insightmapper.SelectedDaySleepInsightRequestPresentationToDomainMapper
import insightmapper.SleepInsightDomainToPresentationMapper
import insightmodel.SelectedDaySleepInsightRequestPresentationModel
import insightstate.SleepInsightViewState
import kotlinx.coroutines.CoroutineScope as b0_2
import sleepsummarymodel.FitnessActivitySummaryDomainModel

/**
 * The exception mapper is passed to the base constructor by name, which leaves that constructor's
 * second parameter at its default value.
 */
class SleepInsightViewModel(
    private val getLastSevenDaysSleepInsightUseCase: GetLastSevenDaysSleepInsightUseCase,
    private val sleepInsightDomainToPresentationMapper: SleepInsightDomainToPresentationMapper,
    private val selectedDaySleepInsightRequestPresentationToDomainMapper: SelectedDaySleepInsightRequestPresentationToDomainMapper,
    useCaseExecutorProvider: (b0_2) -> UseCaseExecutor,
    generalDomainToPresentationExceptionMapper: GeneralDomainToPresentationExceptionMapper
) : BaseViewModel<SleepInsightViewState, ErrorState>(
    useCaseExecutorProvider,
    generalDomainToPresentationExceptionMapper = generalDomainToPresentationExceptionMapper
) {

    fun fetchSleepInsightsData(
        selectedDaySleepInsightRequestPresentationModel: SelectedDaySleepInsightRequestPresentationModel
    ) {
        getUseCaseExecutor().execute(
            getLastSevenDaysSleepInsightUseCase,
            selectedDaySleepInsightRequestPresentationToDomainMapper.toDomain(selectedDaySleepInsightRequestPresentationModel),
            ::updateWeeklyFitnessActivitiesSummaryState,
            ::updateSleepInsightErrorState
        )
    }

    override fun initialState(): SleepInsightViewState = SleepInsightViewState()

    override fun onFragmentDestroyView() {}

    private fun updateWeeklyFitnessActivitiesSummaryState(
        summaries: Collection<FitnessActivitySummaryDomainModel?>
    ) {
        // Only summaries is replaced, keeping the input's order; an empty collection gives an
        // empty list. Elements may be null and go to the mapper as they are. isError keeps its
        // previous value.
        updateState { lastState ->
            lastState.copy(
                summaries = summaries.map { sleepInsightDomainToPresentationMapper.toPresentation(it) }
            )
        }
    }

    private fun updateSleepInsightErrorState(
        error: DomainException
    ) {
        // Only isError changes; summaries from an earlier success stay in state.
        updateState {
            it.copy(
                isError = true
            )
        }
    }
}
