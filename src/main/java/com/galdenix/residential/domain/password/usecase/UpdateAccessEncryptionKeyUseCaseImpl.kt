/*
 * Implements the update use case by forwarding each request to
 * WifiPasswordRepository.updateWifiPassword.
 */
package com.galdenix.residential.domain.password.usecase

import app.domain.repository.CoroutineDispatchers
import kotlinx.coroutines.CoroutineScope
import wifi.brabetec.domain.BrabeTecPasswordDomainModel
import wifi.brabetec.domain.WifiPasswordRequestDomainModel
import wifipassword.WifiPasswordRepository

class UpdateAccessEncryptionKeyUseCaseImpl(
    coroutineContextProvider: CoroutineDispatchers,
    private val wifiPasswordRepository: WifiPasswordRepository
) : UpdateAccessEncryptionKeyUseCase(coroutineContextProvider) {

    /**
     * Hands back the repository's list unchanged; the use case adds no validation of the request,
     * and failures propagate from the suspend call.
     */
    override suspend fun executeInBackground(
        request: WifiPasswordRequestDomainModel,
        scope: CoroutineScope
    ): List<BrabeTecPasswordDomainModel> =
        wifiPasswordRepository.updateWifiPassword(request)
}
