/*
 * Reads the randomized MAC address link state from its settings repository on the background path,
 * ignoring both the Unit request and the supplied coroutine scope.
 */
package com.galdenix.wifi.domain.device.usecase

import app.device.models.RandomMacLinkState
import app.domain.repository.CoroutineDispatchers
import app.network.access.RandomizedMacAddressSettingsRepository
import kotlinx.coroutines.CoroutineScope

class GetRandomizedMacAddressSettingsUseCaseImpl(
    private val randomizedMacAddressSettingsRepository: RandomizedMacAddressSettingsRepository,
    coroutineContextProvider: CoroutineDispatchers
) : GetRandomizedMacAddressSettingsUseCase(coroutineContextProvider = coroutineContextProvider) {
    override suspend fun executeInBackground(
        request: Unit,
        coroutineScope: CoroutineScope
    ): RandomMacLinkState {
        // Each call queries the repository again, because nothing is cached in this class.
        return randomizedMacAddressSettingsRepository.randomMacLinkState()
    }
}
