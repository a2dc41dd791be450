/*
 * Implements the alerts state change by sending the request model to
 * MeldaRoRepository.sendMotionAlertsRequest, without altering it.
 */
package com.galdenix.wifi.domain.meldaro.usecase

import app.domain.repository.CoroutineDispatchers
import app.motion.model.ModifyMotionAlertsStateRequestDomainModel as MotionAlertsState
import kotlinx.coroutines.CoroutineScope
import motionrepository.MeldaRoRepository

class ModifyMotionAlertsStateUseCaseImpl(
    private val meldaRoRepository: MeldaRoRepository,
    coroutineContextProvider: CoroutineDispatchers
) : ModifyMotionAlertsStateUseCase(coroutineContextProvider) {

    override suspend fun executeInBackground(
        request: MotionAlertsState,
        scope: CoroutineScope
    ) {
        // The scope parameter is unused, and any exception from the repository call propagates to
        // the caller.
        meldaRoRepository.sendMotionAlertsRequest(request)
    }
}
