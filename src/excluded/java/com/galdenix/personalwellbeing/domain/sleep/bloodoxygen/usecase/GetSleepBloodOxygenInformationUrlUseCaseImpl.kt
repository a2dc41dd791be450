/*
 * Implements the blood-oxygen information URL use case as a BackgroundExecuteUseCase that returns
 * whatever string SleepInsightRepository.getSleepBloodOxygenInformationUrl produces. Its input
 * type is Unit, so nothing from the caller reaches the repository.
 */
package com.galdenix.personalwellbeing.domain.sleep.bloodoxygen.usecase

import com.galdenix.common.domain.base.usecase.BackgroundExecuteUseCase
import app.domain.repository.CoroutineDispatchers as CoroutineContextProvider
import kotlinx.coroutines.CoroutineScope as b0_2
import sleepinsight.SleepInsightRepository

internal class GetSleepBloodOxygenInformationUrlUseCaseImpl(
    private val sleepInsightRepository: SleepInsightRepository,
    coroutineContextProvider: CoroutineContextProvider
) : BackgroundExecuteUseCase<Unit, String>(
    coroutineContextProvider
), GetSleepBloodOxygenInformationUrlUseCase {

    override suspend fun executeInBackground(
        parameters: Unit,
        scope: b0_2
    ): String {
        return sleepInsightRepository.getSleepBloodOxygenInformationUrl()
    }
}
