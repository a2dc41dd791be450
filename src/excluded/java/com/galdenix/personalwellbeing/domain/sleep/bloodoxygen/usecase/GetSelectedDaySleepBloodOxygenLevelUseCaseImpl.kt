/*
 * Implements the selected-day sleep blood-oxygen use case. It passes the request model to
 * SleepInsightRepository.getSelectedDaySleepBloodOxygenLevel and relays each resulting domain
 * model to the callback. The dispatcher provider goes only to the ContinuousExecuteUseCase base
 * class, which handles scheduling, so this class keeps just the repository reference.
 */
package com.galdenix.personalwellbeing.domain.sleep.bloodoxygen.usecase

import bloodoxygen.SelectedDaySleepBloodOxygenLevelDomainModel
import bloodoxygen.SelectedDaySleepBloodOxygenLevelRequestDomainModel
import com.galdenix.common.domain.base.usecase.ContinuousExecuteUseCase
import app.domain.repository.CoroutineDispatchers as CoroutineContextProvider
import sleepinsight.SleepInsightRepository

internal class GetSelectedDaySleepBloodOxygenLevelUseCaseImpl(
    private val sleepInsightRepository: SleepInsightRepository,
    coroutineContextProvider: CoroutineContextProvider
) : ContinuousExecuteUseCase<SelectedDaySleepBloodOxygenLevelRequestDomainModel, SelectedDaySleepBloodOxygenLevelDomainModel>(
    coroutineContextProvider
), GetSelectedDaySleepBloodOxygenLevelUseCase {

    override suspend fun executeInBackground(
        parameters: SelectedDaySleepBloodOxygenLevelRequestDomainModel,
        callback: (SelectedDaySleepBloodOxygenLevelDomainModel) -> Unit
    ) {
        // The request is forwarded as received, and this method neither validates nor maps the
        // request or the results it relays to callback.
        sleepInsightRepository.getSelectedDaySleepBloodOxygenLevel(
            parameters
        ).d { selectedDaySleepBloodOxygenLevelResults ->
            callback(selectedDaySleepBloodOxygenLevelResults)
        }
    }
}
