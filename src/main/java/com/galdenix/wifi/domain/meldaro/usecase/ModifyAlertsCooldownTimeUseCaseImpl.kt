/*
 * Implements the cooldown change by handing the request Int straight to
 * MeldaRoRepository.modifyAlertsCooldown.
 */
package com.galdenix.wifi.domain.meldaro.usecase

import app.domain.repository.CoroutineDispatchers
import kotlinx.coroutines.CoroutineScope
import motionrepository.MeldaRoRepository

class ModifyAlertsCooldownTimeUseCaseImpl(
    private val meldaRoRepository: MeldaRoRepository,
    coroutineContextProvider: CoroutineDispatchers
) : ModifyAlertsCooldownTimeUseCase(coroutineContextProvider) {

    override suspend fun executeInBackground(request: Int, scope: CoroutineScope) {
        // The value is not range-checked here, so zero, negative or very large values reach the
        // repository as given.
        meldaRoRepository.modifyAlertsCooldown(request)
    }
}
