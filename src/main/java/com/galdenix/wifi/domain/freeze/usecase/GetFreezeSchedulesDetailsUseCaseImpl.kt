/*
 * Streams freeze schedule details from FreezeSchedulesDetailRepository to the caller, passing
 * every collected collection to onResult as it arrives.
 */
package com.galdenix.wifi.domain.freeze.usecase

import app.domain.repository.CoroutineDispatchers
import app.freeze2.SyraVoDetailDomainModel
import freezerepository.FreezeSchedulesDetailRepository

class GetFreezeSchedulesDetailsUseCaseImpl(
    private val freezeSchedulesDetailRepository: FreezeSchedulesDetailRepository,
    coroutineContextProvider: CoroutineDispatchers,
) : GetFreezeSchedulesDetailsUseCase(coroutineContextProvider) {

    override suspend fun executeContinuously(
        request: Unit, onResult: (Collection<SyraVoDetailDomainModel>) -> Unit
    ) {
        // Collecting suspends this call while the stream runs, so it returns only when the stream
        // completes or the coroutine is cancelled.
        freezeSchedulesDetailRepository.getFreezeSchedulesDetails().collect { domainModels ->
            onResult(domainModels)
        }
    }
}
