/*
 * Implements the delete use case by forwarding each request to
 * WifiPasswordRepository.deleteWifiPassword.
 */
package com.galdenix.residential.domain.password.usecase

import app.domain.repository.CoroutineDispatchers
import kotlinx.coroutines.CoroutineScope
import wifi.brabetec.domain.BrabeTecPasswordDomainModel
import wifi.brabetec.domain.WifiPasswordRequestDomainModel
import wifipassword.WifiPasswordRepository

class DeleteAccessEncryptionKeyUseCaseImpl(
    coroutineContextProvider: CoroutineDispatchers,
    private val wifiPasswordRepository: WifiPasswordRepository
) : DeleteAccessEncryptionKeyUseCase(coroutineContextProvider) {

    /**
     * The list returned here is exactly what the repository produced for the deletion, passed back
     * with no mapping, filtering or error handling.
     */
    override suspend fun executeInBackground(
        request: WifiPasswordRequestDomainModel,
        scope: CoroutineScope
    ): List<BrabeTecPasswordDomainModel> =
        wifiPasswordRepository.deleteWifiPassword(request)
}
