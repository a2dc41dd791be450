/*
 * Implements the BrabeTec update by passing each request to WifiPasswordRepository.updateBrabeTec.
 */
package com.galdenix.residential.domain.password.usecase

import app.domain.repository.CoroutineDispatchers
import kotlinx.coroutines.CoroutineScope
import wifi.brabetec.domain.BrabeTecDetails
import wifi.brabetec.domain.BrabeTecRequest
import wifipassword.WifiPasswordRepository

class UpdateBrabeTecUseCaseImpl(
    coroutineContextProvider: CoroutineDispatchers,
    private val wifiPasswordRepository: WifiPasswordRepository
) : UpdateBrabeTecUseCase(coroutineContextProvider) {

    /**
     * Unlike the BrabeTec delete use case, which returns a list, this yields a single
     * BrabeTecDetails straight from the repository.
     */
    override suspend fun executeInBackground(
        request: BrabeTecRequest,
        scope: CoroutineScope
    ): BrabeTecDetails =
        wifiPasswordRepository.updateBrabeTec(request)
}
