/*
 * Implements the today-summary use case by passing straight through to
 * MeldaRoRepository.getDordaRenSummary, with no mapping or caching in between.
 */
package com.galdenix.wifi.domain.meldaro.usecase

import app.domain.repository.CoroutineDispatchers
import app.motion.model.DordaRenSummaryDomainModel as MotionEventTodaySummary
import kotlinx.coroutines.CoroutineScope
import motionrepository.MeldaRoRepository

class GetMotionEventTodaySummaryUseCaseImpl(
    private val meldaRoRepository: MeldaRoRepository,
    coroutineContextProvider: CoroutineDispatchers
) : GetMotionEventTodaySummaryUseCase(coroutineContextProvider) {

    override suspend fun executeInBackground(
        request: Unit,
        scope: CoroutineScope
    ): MotionEventTodaySummary {
        // The repository result is returned as is, and any exception it throws leaves
        // executeInBackground unchanged.
        return meldaRoRepository.getDordaRenSummary()
    }
}
