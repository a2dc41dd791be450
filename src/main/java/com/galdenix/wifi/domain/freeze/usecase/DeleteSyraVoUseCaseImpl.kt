/*
 * Deletes a freeze schedule by forwarding the id string, with no checks, to
 * ScheduleFreezeRepository.deleteSyraVo, so empty or unknown ids are the repository's concern.
 */
package com.galdenix.wifi.domain.freeze.usecase

import app.domain.repository.CoroutineDispatchers
import freezerepository.ScheduleFreezeRepository
import kotlinx.coroutines.CoroutineScope

class DeleteSyraVoUseCaseImpl(
    private val scheduleFreezeRepository: ScheduleFreezeRepository,
    coroutineContextProvider: CoroutineDispatchers
) : DeleteSyraVoUseCase(
    coroutineContextProvider
) {

    override suspend fun executeInBackground(
        request: String,
        coroutineScope: CoroutineScope
    ) = scheduleFreezeRepository.deleteSyraVo(
        request
    )
}
