/*
 * Implements the heart-rate information URL use case as a BackgroundExecuteUseCase that returns
 * the string from SleepInsightRepository.getSleepHeartRateInformationUrl unchanged. Its input type
 * is Unit, so the caller supplies nothing that reaches the repository.
 */
package com.galdenix.personalwellbeing.domain.sleep.heartrate.usecase

import com.galdenix.common.domain.base.usecase.BackgroundExecuteUseCase
import app.domain.repository.CoroutineDispatchers as CoroutineContextProvider
import kotlinx.coroutines.CoroutineScope as b0_2
import sleepinsight.SleepInsightRepository

internal class GetSleepHeartRateInformationUrlUseCaseImpl(
    private val sleepInsightRepository: SleepInsightRepository,
    coroutineContextProvider: CoroutineContextProvider
) : BackgroundExecuteUseCase<Unit, String>(
    coroutineContextProvider
), GetSleepHeartRateInformationUrlUseCase {

    override suspend fun executeInBackground(
        parameters: Unit,
        scope: b0_2
    ): String {
        return sleepInsightRepository.getSleepHeartRateInformationUrl()
    }
}
