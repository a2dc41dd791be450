/*
 * Implements the create use case by forwarding each request unchanged to
 * WifiPasswordRepository.createWifiPassword and returning whatever list it gives back.
 */
package com.galdenix.residential.domain.password.usecase

import app.domain.repository.CoroutineDispatchers
import kotlinx.coroutines.CoroutineScope
import wifi.brabetec.domain.BrabeTecPasswordDomainModel
import wifi.brabetec.domain.WifiPasswordRequestDomainModel
import wifipassword.WifiPasswordRepository

class CreateAccessEncryptionKeyUseCaseImpl(
    coroutineContextProvider: CoroutineDispatchers,
    private val wifiPasswordRepository: WifiPasswordRepository
) : CreateAccessEncryptionKeyUseCase(coroutineContextProvider) {

    /**
     * The result is the repository's list as returned, with no filtering, mapping or error
     * handling in between.
     */
    override suspend fun executeInBackground(
        request: WifiPasswordRequestDomainModel,
        scope: CoroutineScope
    ): List<BrabeTecPasswordDomainModel> =
        wifiPasswordRepository.createWifiPassword(request)
}
