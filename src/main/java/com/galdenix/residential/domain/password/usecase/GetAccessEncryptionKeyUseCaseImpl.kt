/*
 * Implements the key lookup by passing the request's id to WifiPasswordRepository.wifiPassword and
 * returning the details model it yields.
 */
package com.galdenix.residential.domain.password.usecase

import app.domain.repository.CoroutineDispatchers
import kotlinx.coroutines.CoroutineScope
import wifi.brabetec.domain.BrabeTecPasswordDetailsDomainModel
import passwordinformation.PasswordInformationRequest
import wifipassword.WifiPasswordRepository

class GetAccessEncryptionKeyUseCaseImpl(
    coroutineContextProvider: CoroutineDispatchers,
    private val wifiPasswordRepository: WifiPasswordRepository
) : GetAccessEncryptionKeyUseCase(coroutineContextProvider) {

    /**
     * Only request.id reaches the repository; any other field of PasswordInformationRequest has no
     * effect on the lookup.
     */
    override suspend fun executeInBackground(
        request: PasswordInformationRequest,
        scope: CoroutineScope
    ): BrabeTecPasswordDetailsDomainModel =
        wifiPasswordRepository.wifiPassword(request.id)
}
