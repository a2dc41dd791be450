/*
 * Streams the step count trend for one selected day on a ContinuousExecuteUseCase built with the
 * dispatcher provider. The Long input goes to the repository as selectedDay, and every emitted
 * trend reaches onSuccess unchanged.
 */
package com.galdenix.personalwellbeing.domain.fitnessinsight.usecase

import app.domain.repository.CoroutineDispatchers as CoroutineContextProvider
import com.galdenix.common.domain.base.usecase.ContinuousExecuteUseCase
import com.galdenix.personalwellbeing.domain.fitnessinsight.model.StepCountTrend
import com.galdenix.personalwellbeing.domain.fitnessinsight.repository.FitnessInsightRepository

class GetSelectedDayStepCountTrendUseCaseImpl(
    private val fitnessInsightRepository: FitnessInsightRepository,
    coroutineContextProvider: CoroutineContextProvider
) : ContinuousExecuteUseCase(coroutineContextProvider),
    GetSelectedDayStepCountTrendUseCase {
    override suspend fun execute(
        input: Long,
        onSuccess: (StepCountTrend) -> Unit
    ) {
        executeInBackground(input = input, onSuccess = onSuccess)
    }

    private suspend fun executeInBackground(input: Long, onSuccess: (StepCountTrend) -> Unit) {
        // execute does not return until this flow completes or the coroutine is cancelled, so each
        // new trend the repository emits reaches onSuccess in emission order.
        fitnessInsightRepository.getSelectedDayStepCountTrend(selectedDay = input).collect {
            onSuccess(it)
        }
    }
}
