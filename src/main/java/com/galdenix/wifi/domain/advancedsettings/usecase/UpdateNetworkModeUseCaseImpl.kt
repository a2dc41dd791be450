/*
 * Forwards the NetworkMode request unchanged to NetworkModeRepository.updateNetworkMode, doing no
 * validation or mapping of its own.
 */
package com.galdenix.wifi.domain.advancedsettings.usecase

import app.domain.repository.CoroutineDispatchers
import kotlinx.coroutines.CoroutineScope
import repository.NetworkModeRepository
import model.NetworkMode

class UpdateNetworkModeUseCaseImpl(
    private val repository: NetworkModeRepository,
    coroutineContextProvider: CoroutineDispatchers
): UpdateNetworkModeUseCase(
    coroutineContextProvider = coroutineContextProvider
) {
    override suspend fun executeInBackground(request: NetworkMode, scope: CoroutineScope) {
        // Exceptions from updateNetworkMode are not caught here and propagate to whatever calls
        // executeInBackground.
        repository.updateNetworkMode(request)
    }
}
