/*
 * Implements the selected-day sleep stages use case by calling getSelectedDaySleepStages on
 * SleepSummaryRepository. The result is passed to d, and a SelectedDaySleepStagesCollector relays
 * each value it receives to the callback.
 */
package com.galdenix.personalwellbeing.domain.sleepsummary.usecase

import com.galdenix.common.domain.base.usecase.ContinuousExecuteUseCase
import sleeprepository.SleepSummaryRepository
import model.SelectedDaySleepStagesDomainModel
import model.SelectedDaySleepStagesParams
import app.domain.repository.CoroutineDispatchers as CoroutineContextProvider

/**
 * This class has the same structure as the other SleepSummaryRepository use cases; only the
 * repository method and the collector type differ.
 */
internal class GetSelectedDaySleepStagesUseCaseImpl(
    private val sleepInsightRepository: SleepSummaryRepository,
    coroutineContextProvider: CoroutineContextProvider
) : ContinuousExecuteUseCase<SelectedDaySleepStagesParams, SelectedDaySleepStagesDomainModel>(coroutineContextProvider),
    GetSelectedDaySleepStagesUseCase {

    override suspend fun executeInBackground(
        params: SelectedDaySleepStagesParams,
        callback: (SelectedDaySleepStagesDomainModel) -> Unit
    ) {
        // The params are forwarded unchanged.
        sleepInsightRepository.getSelectedDaySleepStages(params)
            .d(SelectedDaySleepStagesCollector(callback))
    }
}
