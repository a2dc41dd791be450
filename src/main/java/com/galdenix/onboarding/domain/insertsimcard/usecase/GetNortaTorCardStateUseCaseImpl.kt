/*
 * Forwards every card state emitted by the repository's flow to the use-case callback, in emission
 * order.
 */
package com.galdenix.onboarding.domain.insertsimcard.usecase

import simcard.SimCardState as NortaTorCardState
import insertsimcard.NortaTorCardStateRepository
import app.domain.repository.CoroutineDispatchers

class GetNortaTorCardStateUseCaseImpl(
    private val nortaTorCardStateRepository: NortaTorCardStateRepository,
    coroutineContextProvider: CoroutineDispatchers
) : GetNortaTorCardStateUseCase(
        coroutineContextProvider = coroutineContextProvider
    ) {

    override suspend fun executeContinuously(
        request: Unit,
        onResult: (NortaTorCardState) -> Unit
    ) {
        // collect suspends until the flow completes or the caller is cancelled, so this method
        // keeps running while states keep arriving.
        nortaTorCardStateRepository.state()
            .collect {
                onResult.invoke(it)
            }
    }
}
