/*
 * Implements that use case by collecting the repository's today-tip flow inside
 * executeInBackground. Each emitted SleepTip is forwarded to the caller's function through a
 * FunctionCollector.
 */
package com.galdenix.personalwellbeing.domain.sleeptip.usecase

import com.galdenix.common.domain.base.usecase.ContinuousExecuteUseCase
import flowcollector.FunctionCollector
import sleeptipmodel.SleepTip
import sleeptiprepository.SleepTipRepository
import app.domain.repository.CoroutineDispatchers as CoroutineContextProvider

internal class TodaySleepTipUseCaseImpl(
    private val sleepTipRepository: SleepTipRepository,
    coroutineContextProvider: CoroutineContextProvider
) : ContinuousExecuteUseCase<Unit, SleepTip>(coroutineContextProvider), TodaySleepTipUseCase {

    override suspend fun executeInBackground(parameters: Unit, function: (SleepTip) -> Unit) {
        // collect suspends until the repository flow completes, so every emission reaches
        // function.
        sleepTipRepository.getTodaySleepTip().collect(FunctionCollector(function))
    }
}
