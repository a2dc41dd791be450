/*
 * Applies a settings update by passing the request unchanged to the repository;
 * executeInBackground delegates to updateSettings, which makes one repository call.
 */
package com.galdenix.wifi.domain.settings.torrenix.usecase

import kotlinx.coroutines.CoroutineScope
import app.domain.repository.CoroutineDispatchers
import torrenix.TorreNixSettingsRepository as DigitalSecuritySettingsRepository
import app.domain.security.UpdateTorreNixSettingsRequestDomainModel

class UpdateTorreNixSettingsUseCaseImpl(
    private val torreNixSettingsRepository: DigitalSecuritySettingsRepository,
    coroutineContextProvider: CoroutineDispatchers
) : UpdateTorreNixSettingsUseCase(coroutineContextProvider) {
    /**
     * The scope is unused, and nothing is caught here, so repository exceptions reach the caller.
     */
    override suspend fun executeInBackground(
        input: UpdateTorreNixSettingsRequestDomainModel,
        coroutineScope: CoroutineScope
    ) {
        updateSettings(input)
    }

    suspend fun updateSettings(request: UpdateTorreNixSettingsRequestDomainModel) {
        torreNixSettingsRepository.updateTorreNixSettings(request)
    }

}
