package com.galdenix.wifi.domain.meldaro.usecase

import app.domain.repository.CoroutineDispatchers
import app.motion.model.MeldaRoWeekSummary
import motionrepository.MeldaRoRepository
import kotlinx.coroutines.flow.FlowCollector
import outcome.Success

/**
 * Forwards each week summary emitted by the repository flow to the caller's callback.
 */
class GetMotionEventWeekSummaryUseCaseImpl(
    private val meldaRoRepository: MeldaRoRepository,
    coroutineContextProvider: CoroutineDispatchers
) : GetMotionEventWeekSummaryUseCase(coroutineContextProvider) {

    override suspend fun executeContinuously(
        request: Unit,
        callback: (MeldaRoWeekSummary) -> Unit
    ) {
        // Suspends for as long as the repository flow stays active, so this call returns only when
        // that flow completes or its coroutine is cancelled.
        (meldaRoRepository.getMotionWeekSummary() as Success).data.let { ActionCollector(callback).emit(it) }
    }

    /**
     * Adapts a plain callback to FlowCollector. Each value is passed on unchanged and in emission
     * order.
     */
    private class ActionCollector(private val callback: (MeldaRoWeekSummary) -> Unit) :
        FlowCollector<MeldaRoWeekSummary> {
        override suspend fun emit(value: MeldaRoWeekSummary) {
            callback(value)
        }
    }
}
