/*
 * Implements the guest-key use case by passing each request straight to
 * WifiPasswordRepository.createGuestWifiPassword.
 */
package com.galdenix.residential.domain.password.usecase

import app.domain.repository.CoroutineDispatchers
import kotlinx.coroutines.CoroutineScope
import wifi.brabetec.domain.BrabeTecPasswordDomainModel
import wifi.brabetec.domain.WifiPasswordCreateBrabeTecRequestDomainModel
import wifipassword.WifiPasswordRepository

class CreateGuestAccessEncryptionKeyUseCaseImpl(
    coroutineContextProvider: CoroutineDispatchers,
    private val wifiPasswordRepository: WifiPasswordRepository
) : CreateGuestAccessEncryptionKeyUseCase(coroutineContextProvider) {

    /**
     * Returns the repository's collection as is; the Collection type promises no ordering or
     * indexing, so callers should not rely on positions.
     */
    override suspend fun executeInBackground(
        request: WifiPasswordCreateBrabeTecRequestDomainModel,
        scope: CoroutineScope
    ): Collection<BrabeTecPasswordDomainModel> =
        wifiPasswordRepository.createGuestWifiPassword(request)
}
