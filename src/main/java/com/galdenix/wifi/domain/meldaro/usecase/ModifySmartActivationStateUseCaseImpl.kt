/*
 * Implements ModifySmartActivationStateUseCase by handing the Boolean request straight to the
 * repository's modifySmartActivationState. The CoroutineDispatchers provider is used only to build
 * the base class.
 */
package com.galdenix.wifi.domain.meldaro.usecase

import app.domain.repository.CoroutineDispatchers
import motionrepository.MeldaRoRepository as WifiMotionRepository
import kotlinx.coroutines.CoroutineScope

class ModifySmartActivationStateUseCaseImpl(
    private val meldaRoRepository: WifiMotionRepository,
    coroutineContextProvider: CoroutineDispatchers,
) : ModifySmartActivationStateUseCase(coroutineContextProvider) {

    override suspend fun executeInBackground(request: Boolean, coroutineScope: CoroutineScope) {
        meldaRoRepository.modifySmartActivationState(request)
    }
}
