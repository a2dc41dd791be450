/*
 * Implements ModifyPetModeStateUseCase by passing the Boolean request unchanged to the
 * repository's modifyPetModeState. The CoroutineDispatchers provider is used only to construct the
 * base class.
 */
package com.galdenix.wifi.domain.meldaro.usecase

import app.domain.repository.CoroutineDispatchers
import motionrepository.MeldaRoRepository as WifiMotionRepository
import kotlinx.coroutines.CoroutineScope

class ModifyPetModeStateUseCaseImpl(
    private val meldaRoRepository: WifiMotionRepository,
    coroutineContextProvider: CoroutineDispatchers
) : ModifyPetModeStateUseCase(coroutineContextProvider) {

    override suspend fun executeInBackground(request: Boolean, coroutineScope: CoroutineScope) {
        meldaRoRepository.modifyPetModeState(request)
    }
}
