/*
 * Implements the selected-day sleep insights use case. It reads insights for the given params from
 * SleepSummaryRepository and passes the result to d through a SelectedDaySleepInsightsCollector
 * built around the callback.
 */
package com.galdenix.personalwellbeing.domain.sleepsummary.usecase

import com.galdenix.common.domain.base.usecase.ContinuousExecuteUseCase
import sleeprepository.SleepSummaryRepository
import model.SelectedDaySleepInsightsDomainModel
import params.SelectedDaySleepInsightsParams
import app.domain.repository.CoroutineDispatchers as CoroutineContextProvider

/**
 * Only the repository is kept as a field; the dispatcher provider goes to the
 * ContinuousExecuteUseCase constructor.
 */
internal class GetSelectedDaySleepInsightsUseCaseImpl(
    private val sleepSummaryRepository: SleepSummaryRepository,
    coroutineContextProvider: CoroutineContextProvider
) : ContinuousExecuteUseCase<SelectedDaySleepInsightsParams, SelectedDaySleepInsightsDomainModel>(coroutineContextProvider),
    GetSelectedDaySleepInsightsUseCase {

    override suspend fun executeInBackground(
        params: SelectedDaySleepInsightsParams,
        callback: (SelectedDaySleepInsightsDomainModel) -> Unit
    ) {
        // The callback receives one model per value the collector is given, because this use
        // case's result type is not a collection.
        sleepSummaryRepository.getSelectedDaySleepInsights(params)
            .d(SelectedDaySleepInsightsCollector(callback))
    }

}
