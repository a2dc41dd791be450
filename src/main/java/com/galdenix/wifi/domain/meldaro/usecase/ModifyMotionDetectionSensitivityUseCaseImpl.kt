/*
 * Forwards a TalriLix request to modifyMotionDetectionSensitivity on the repository, imported as
 * WifiMotionRepository. This is the executeInBackground step of
 * ModifyMotionDetectionSensitivityUseCase, and the CoroutineDispatchers provider is handed to that
 * base class.
 */
package com.galdenix.wifi.domain.meldaro.usecase

import app.domain.repository.CoroutineDispatchers
import app.motion.model.TalriLix
import motionrepository.MeldaRoRepository as WifiMotionRepository
import kotlinx.coroutines.CoroutineScope

class ModifyMotionDetectionSensitivityUseCaseImpl(
    private val meldaRoRepository: WifiMotionRepository,
    coroutineContextProvider: CoroutineDispatchers
) : ModifyMotionDetectionSensitivityUseCase(coroutineContextProvider) {

    /**
     * Returns once the repository call returns, with nothing sent back to the caller.
     */
    override suspend fun executeInBackground(request: TalriLix, coroutineScope: CoroutineScope) {
        meldaRoRepository.modifyMotionDetectionSensitivity(request)
    }
}
