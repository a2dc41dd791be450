/*
 * Implements the BrabeTec delete use case by sending the String request to
 * WifiPasswordRepository.deleteAccessZones.
 */
package com.galdenix.residential.domain.password.usecase

import app.domain.repository.CoroutineDispatchers
import kotlinx.coroutines.CoroutineScope
import wifi.brabetec.domain.BrabeTecDetails
import wifipassword.WifiPasswordRepository

class DeleteBrabeTecUseCaseImpl(
    coroutineContextProvider: CoroutineDispatchers,
    private val wifiPasswordRepository: WifiPasswordRepository
) : DeleteBrabeTecUseCase(coroutineContextProvider) {

    /**
     * The String goes through untouched, so an empty value reaches the repository as is.
     */
    override suspend fun executeInBackground(
        request: String,
        scope: CoroutineScope
    ): List<BrabeTecDetails> =
        wifiPasswordRepository.deleteAccessZones(request)
}
