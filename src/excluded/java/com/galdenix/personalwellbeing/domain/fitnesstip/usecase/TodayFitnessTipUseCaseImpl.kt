/*
 * Streams today's fitness tip by forwarding every value the repository flow emits to the caller's
 * callback. The ContinuousExecuteUseCase base is built from the dispatcher provider.
 */
package com.galdenix.personalwellbeing.domain.fitnesstip.usecase

import fitnesstiprepository.TodayFitnessTipRepository
import com.galdenix.common.domain.base.usecase.ContinuousExecuteUseCase
import fitnesstipmodel.TodayFitnessTipDomainModel
import app.domain.repository.CoroutineDispatchers as CoroutineContextProvider

class TodayFitnessTipUseCaseImpl(
    private val todayFitnessTipRepository: TodayFitnessTipRepository,
    coroutineContextProvider: CoroutineContextProvider
) : ContinuousExecuteUseCase(coroutineContextProvider), TodayFitnessTipUseCase {
    override suspend fun executeInBackground(
        input: Unit,
        function: (TodayFitnessTipDomainModel) -> Unit
    ) {
        // collect suspends until the flow completes, so the callback runs once per emission.
        todayFitnessTipRepository.getTodayFitnessTip().collect { function(it) }
    }
}
