/*
 * Returns the network mode straight from NetworkModeRepository and adds no mapping or caching of
 * its own.
 */
package com.galdenix.wifi.domain.advancedsettings.usecase

import app.domain.repository.CoroutineDispatchers
import kotlinx.coroutines.CoroutineScope
import repository.NetworkModeRepository
import network.domain2.NetworkModeType

internal class GetNetworkModeUseCaseImpl(
    private val repository: NetworkModeRepository,
    coroutineContextProvider: CoroutineDispatchers
) : GetNetworkModeUseCase(coroutineContextProvider) {

    /**
     * The Unit input is ignored, and any exception from getNetworkMode propagates to the caller.
     */
    override suspend fun executeInBackground(input: Unit, coroutineScope: CoroutineScope): NetworkModeType =
        repository.getNetworkMode()
}
