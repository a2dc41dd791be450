/*
 * Forwards the String request unchanged to SubnetRepository.updateSubnet; no format check happens
 * here, so the repository receives any string, including an empty one.
 */
package com.galdenix.wifi.domain.advancedsettings.usecase

import app.domain.repository.CoroutineDispatchers
import kotlinx.coroutines.CoroutineScope
import repository.SubnetRepository

class UpdateSubnetUseCaseImpl(
    private val repository: SubnetRepository,
    coroutineContextProvider: CoroutineDispatchers
) : UpdateSubnetUseCase(
    coroutineContextProvider = coroutineContextProvider
) {
    override suspend fun executeInBackground(request: String, scope: CoroutineScope) {
        repository.updateSubnet(request)
    }
}
