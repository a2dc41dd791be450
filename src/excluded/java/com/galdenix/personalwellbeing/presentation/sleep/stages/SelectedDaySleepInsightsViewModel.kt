/*
 * Loads the sleep insights for one chosen day and keeps them in the view state. The request goes
 * from the UI model to a domain value, runs through the use case executor, and the callbacks write
 * the result back with updateState. updateState hands over the last state, so each copy changes
 * one field and keeps the others.
 */
package com.galdenix.personalwellbeing.presentation.sleep.stages

import app.valranor.contract.ErrorState
import com.galdenix.common.domain.base.usecase.UseCaseExecutor
import com.galdenix.common.presentation.viewmodel.BaseViewModel
import com.galdenix.personalwellbeing.domain.sleepsummary.usecase.GetSelectedDaySleepInsightsUseCase
import g60.SelectedDaySleepInsightsViewState
import h60.SelectedDaySleepInsightRequestPresentationToDomainMapper
import h60.SelectedDaySleepInsightsDomainToPresentationMapper
import i60.SleepInsightsUiModel
import kotlinx.coroutines.CoroutineScope as UseCaseExecutorKey
import app.valranor.contract.ViewState
import app.torrenix.DomainExceptionToPresentationExceptionMapper as GeneralDomainToPresentationExceptionMapper

/**
 * The two mappers work in opposite directions: one turns the UI request into the use case input,
 * the other turns the use case result into the value stored as sleepInsights.
 */
class SelectedDaySleepInsightsViewModel constructor(
    private val getSelectedDaySleepInsightsUseCase: GetSelectedDaySleepInsightsUseCase,
    private val selectedDaySleepInsightsDomainToPresentationMapper: SelectedDaySleepInsightsDomainToPresentationMapper,
    private val selectedDaySleepInsightRequestPresentationToDomainMapper: SelectedDaySleepInsightRequestPresentationToDomainMapper,
    useCaseExecutorProvider: (UseCaseExecutorKey) -> UseCaseExecutor,
    generalDomainToPresentationExceptionMapper: GeneralDomainToPresentationExceptionMapper
) : BaseViewModel<SelectedDaySleepInsightsViewState, ErrorState>(useCaseExecutorProvider, generalDomainToPresentationExceptionMapper) {

    /**
     * Nothing to release here, since no fetch handle is kept.
     */
    override fun onFragmentDestroyView() = Unit

    /**
     * Starts from default values; within this class, sleepInsights and isError change only in the
     * callbacks of fetchSleepInsightsData.
     */
    override fun initialState(): SelectedDaySleepInsightsViewState {
        return SelectedDaySleepInsightsViewState()
    }

    /**
     * A failure leaves sleepInsights from an earlier success in place, and a later success does
     * not reset isError, so after an error then a success both fields are set at once.
     */
    fun fetchSleepInsightsData(selectedDaySleepStagesTimeAsleepRequest: SleepInsightsUiModel) {
        // Earlier requests are not cancelled, so when calls overlap, whichever response arrives
        // last decides the state.
        getUseCaseExecutor()
            .execute(
                useCase = getSelectedDaySleepInsightsUseCase,
                value = selectedDaySleepInsightRequestPresentationToDomainMapper.toDomain(
                    selectedDaySleepStagesTimeAsleepRequest
                ),
                onSuccess = { selectedDaySleepInsightEntity ->
                    updateState { lastState ->
                        lastState.copy(
                            sleepInsights = selectedDaySleepInsightsDomainToPresentationMapper.toPresentation(
                                selectedDaySleepInsightEntity
                            )
                        )
                    }
                },
                onError = {
                    updateState { lastState ->
                        lastState.copy(
                            isError = true
                        )
                    }
                }
            )
    }

}
