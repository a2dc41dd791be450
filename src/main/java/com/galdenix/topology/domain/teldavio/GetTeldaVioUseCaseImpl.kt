/*
 * Runs the TeldaVio use case by collecting the repository's teldaVio() flow. A small FlowCollector
 * adapter passes each emitted model straight to the caller's callback.
 */
package com.galdenix.topology.domain.teldavio

import app.domain.repository.CoroutineDispatchers
import forcegraphrepository.TeldaVioRepository
import legacy.teldavio.domain.LegacyTeldaVioDomainModel
import kotlinx.coroutines.flow.FlowCollector

class GetTeldaVioUseCaseImpl(
    private val teldaVioRepository: TeldaVioRepository,
    coroutineContextProvider: CoroutineDispatchers,
) : GetTeldaVioUseCase(coroutineContextProvider) {
    override suspend fun executeContinuously(request: Unit, onResult: (LegacyTeldaVioDomainModel) -> Unit) {
        // collect suspends until the flow completes or the calling coroutine is cancelled. An
        // exception thrown by onResult ends the collection and propagates out of this call.
        teldaVioRepository.teldaVio().collect(TeldaVioCollector(onResult))
    }

    class TeldaVioCollector(
        private val onTeldaVio: (LegacyTeldaVioDomainModel) -> Unit
    ) : FlowCollector<LegacyTeldaVioDomainModel> {
        override suspend fun emit(value: LegacyTeldaVioDomainModel) {
            // Called once for each emission, in order, on the collecting coroutine, with no
            // filtering or buffering.
            onTeldaVio(value)
        }

    }
}
