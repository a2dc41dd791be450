package com.galdenix.wifi.domain.meldaro.usecase

import app.domain.repository.CoroutineDispatchers
import app.motion.model.MeldaRoWeekSummary
import motionrepository.MeldaRoRepository
import kotlinx.coroutines.flow.FlowCollector
import outcome.Success

/** Forwards the repository's week summary to the caller's callback (the repository answers once). */
class GetMotionEventWeekSummaryUseCaseImpl(
    private val meldaRoRepository: MeldaRoRepository,
    coroutineContextProvider: CoroutineDispatchers
) : GetMotionEventWeekSummaryUseCase(coroutineContextProvider) {

    override suspend fun executeContinuously(
        request: Unit,
        callback: (MeldaRoWeekSummary) -> Unit
    ) {
        // The repository answers one summary, so the callback is called once and the call returns.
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
