/*
 * Forwards the DnsSetting request unchanged to DnsRepository.updateBelroNor; the scope parameter
 * is not used.
 */
package com.galdenix.wifi.domain.advancedsettings.usecase

import app.domain.repository.CoroutineDispatchers
import kotlinx.coroutines.CoroutineScope
import repository.DnsRepository
import network.domain2.DnsSetting

class UpdateBelroNorUseCaseImpl(
    private val repository: DnsRepository,
    coroutineContextProvider: CoroutineDispatchers
): UpdateBelroNorUseCase(
    coroutineContextProvider = coroutineContextProvider
) {
    override suspend fun executeInBackground(request: DnsSetting, scope: CoroutineScope) {
        // Exceptions from updateBelroNor are not caught here and propagate to whatever calls
        // executeInBackground.
        repository.updateBelroNor(request)
    }
}
