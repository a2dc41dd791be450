/*
 * Implements the selected-day sleep heart-rate use case. It hands the request model to
 * SleepInsightRepository.getSelectedDaySleepHeartRate and relays each resulting domain model to
 * the callback. Scheduling is left to the ContinuousExecuteUseCase base class, which receives the
 * dispatcher provider, so this class keeps only the repository.
 */
package com.galdenix.personalwellbeing.domain.sleep.heartrate.usecase

import com.galdenix.common.domain.base.usecase.ContinuousExecuteUseCase
import app.domain.repository.CoroutineDispatchers as CoroutineContextProvider
import heartrate.SelectedDaySleepHeartRateDomainModel
import heartrate.SelectedDaySleepHeartRateRequestDomainModel
import sleepinsight.SleepInsightRepository

internal class GetSelectedDaySleepHeartRateUseCaseImpl(
    private val sleepInsightRepository: SleepInsightRepository,
    coroutineContextProvider: CoroutineContextProvider
) : ContinuousExecuteUseCase<SelectedDaySleepHeartRateRequestDomainModel, SelectedDaySleepHeartRateDomainModel>(
    coroutineContextProvider
), GetSelectedDaySleepHeartRateUseCase {

    override suspend fun executeInBackground(
        parameters: SelectedDaySleepHeartRateRequestDomainModel,
        callback: (SelectedDaySleepHeartRateDomainModel) -> Unit
    ) {
        // The request is passed through unmodified, and each value the lambda receives goes to
        // callback as is, in arrival order.
        sleepInsightRepository.getSelectedDaySleepHeartRate(
            parameters
        ).d { selectedDaySleepHeartRateResults ->
            callback(selectedDaySleepHeartRateResults)
        }
    }
}
