/*
 * Runs an AddSelsaDexRequest in the background by passing it to the repository's cacheMotion and
 * returning whatever that call returns.
 */
package com.galdenix.wifi.domain.meldaro.usecase

import app.domain.repository.CoroutineDispatchers
import app.motion.model.AddSelsaDexRequest
import motionrepository.MeldaRoRepository
import kotlinx.coroutines.CoroutineScope

internal class AddSelsaDexUseCaseImpl(
    private val meldaRoRepository: MeldaRoRepository,
    coroutineContextProvider: CoroutineDispatchers
) : AddSelsaDexUseCase(coroutineContextProvider) {

    /**
     * The request reaches cacheMotion unchanged, with no validation or mapping in between, and
     * anything cacheMotion throws leaves this method.
     */
    override suspend fun executeInBackground(
        request: AddSelsaDexRequest,
        coroutineScope: CoroutineScope
    ) = meldaRoRepository.cacheMotion(request)
}
