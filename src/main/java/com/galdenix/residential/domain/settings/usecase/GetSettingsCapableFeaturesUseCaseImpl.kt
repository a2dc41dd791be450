/*
 * Returns the capable-features model in one call by delegating to the repository, without changing
 * the value or using the Unit request or scope.
 */
package com.galdenix.residential.domain.settings.usecase

import app.domain.repository.CoroutineDispatchers
import kotlinx.coroutines.CoroutineScope
import app.domain.model.SettingsCapableFeatures
import settingsrepository.SettingsCapableFeaturesRepository as LocationSettingsRepository

/**
 * The repository type is SettingsCapableFeaturesRepository, imported under the alias
 * LocationSettingsRepository, so the field and parameter use the alias rather than the real
 * interface name.
 */
internal class GetSettingsCapableFeaturesUseCaseImpl(
    private val locationSettingsRepository: LocationSettingsRepository,
    coroutineContextProvider: CoroutineDispatchers
) : GetSettingsCapableFeaturesUseCase(
    coroutineContextProvider
) {

    override suspend fun executeInBackground(
        request: Unit,
        scope: CoroutineScope
    ): SettingsCapableFeatures {
        return locationSettingsRepository.getSettingsCapableFeatures()
    }
}
