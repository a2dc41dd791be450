/*
 * Streams fitness activity for the last seven days. The Long input is passed on as dayMillis, and
 * each emitted collection is reported after its first element is removed. Collection keeps running
 * until the repository flow ends or the coroutine is cancelled.
 */
package com.galdenix.personalwellbeing.domain.fitnessinsight.usecase

import app.domain.repository.CoroutineDispatchers as CoroutineContextProvider
import com.galdenix.common.domain.base.usecase.ContinuousExecuteUseCase
import com.galdenix.personalwellbeing.domain.fitnessinsight.model.FitnessActivityDomainModel
import com.galdenix.personalwellbeing.domain.fitnessinsight.repository.FitnessInsightRepository

class GetLastSevenDaysFitnessActivityInsightUseCaseImpl(
    private val fitnessInsightRepository: FitnessInsightRepository,
    coroutineContextProvider: CoroutineContextProvider
) : ContinuousExecuteUseCase(coroutineContextProvider),
    GetLastSevenDaysFitnessActivityInsightUseCase {
    override suspend fun execute(
        input: Long,
        onSuccess: (Collection<FitnessActivityDomainModel>) -> Unit
    ) {
        executeInBackground(input = input, onSuccess = onSuccess)
    }

    private suspend fun executeInBackground(
        input: Long,
        onSuccess: (Collection<FitnessActivityDomainModel>) -> Unit
    ) {
        // drop(1) returns a new list. For example, eight entries are reported as seven, one entry
        // as an empty list, and an empty collection stays empty without an error.
        fitnessInsightRepository.getLastSevenDaysFitnessActivity(
            dayMillis = input
        ).collect {
            // The first entry is not reported
            onSuccess(it.drop(1))
        }
    }
}
