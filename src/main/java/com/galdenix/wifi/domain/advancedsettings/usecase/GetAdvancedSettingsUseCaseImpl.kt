/*
 * Implements GetAdvancedSettingsUseCase by returning whatever
 * NetworkConfigurationRepository.getAdvancedSettings yields. The Unit request carries no data, and
 * repository exceptions propagate out of executeInBackground.
 */
package com.galdenix.wifi.domain.advancedsettings.usecase

import app.domain.repository.CoroutineDispatchers
import repository.NetworkConfigurationRepository
import kotlinx.coroutines.CoroutineScope

class GetAdvancedSettingsUseCaseImpl(
    private val networkConfigurationRepository: NetworkConfigurationRepository,
    coroutineContextProvider: CoroutineDispatchers
) : GetAdvancedSettingsUseCase(coroutineContextProvider) {
    override suspend fun executeInBackground(request: Unit, coroutineScope: CoroutineScope) =
        networkConfigurationRepository.getAdvancedSettings()
}
