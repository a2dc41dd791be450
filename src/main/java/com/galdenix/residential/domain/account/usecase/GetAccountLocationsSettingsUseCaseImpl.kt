/*
 * Implements GetAccountLocationsSettingsUseCase as a thin pass-through to an AsyncSource. Neither
 * the Unit input nor the scope is used.
 */
package com.galdenix.residential.domain.account.usecase

import app.location.domain.LocationsOverview
import app.async.AsyncSource
import app.domain.repository.CoroutineDispatchers
import kotlinx.coroutines.CoroutineScope

class GetAccountLocationsSettingsUseCaseImpl(
    val accountLocationsSettingsRepository: AsyncSource,
    coroutineContextProvider: CoroutineDispatchers
) : GetAccountLocationsSettingsUseCase(
    coroutineContextProvider = coroutineContextProvider
) {
    /**
     * Nothing is cached here, so each execution issues a fresh load() call and surfaces its result
     * or failure unchanged.
     */
    override suspend fun executeInBackground(
        value: Unit,
        coroutineScope: CoroutineScope
    ): LocationsOverview =
        accountLocationsSettingsRepository.load()

}
