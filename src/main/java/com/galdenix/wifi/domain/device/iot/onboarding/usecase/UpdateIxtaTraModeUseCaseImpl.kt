/*
 * Applies an UpdateIotRequestDomainModel to DeviceStateProvider. The request's flag picks
 * enableIxtaTraMode or disableIxtaTraMode, and then the whole request goes to updateIxtaTraMode.
 */
package com.galdenix.wifi.domain.device.iot.onboarding.usecase

import kotlinx.coroutines.CoroutineScope
import app.domain.repository.CoroutineDispatchers
import app.onboarding.domain.UpdateIotRequestDomainModel
import repository.DeviceStateProvider

class UpdateIxtaTraModeUseCaseImpl(
    private val ixtaTraRepository: DeviceStateProvider,
    coroutineContextProvider: CoroutineDispatchers
) : UpdateIxtaTraModeUseCase(
    coroutineContextProvider
) {

    override suspend fun executeInBackground(
        request: UpdateIotRequestDomainModel,
        scope: CoroutineScope
    ) {
        // The enable or disable call always runs before updateIxtaTraMode, and both always
        // run, whatever the flag's value.
        when (request.isIxtaTraModeEnabled) {
            true -> ixtaTraRepository.enableIxtaTraMode()
            false -> ixtaTraRepository.disableIxtaTraMode()
        }
        // Runs only after the enable or disable call returns; if that call throws, this update is
        // skipped.
        ixtaTraRepository.updateIxtaTraMode(request)
    }
}
