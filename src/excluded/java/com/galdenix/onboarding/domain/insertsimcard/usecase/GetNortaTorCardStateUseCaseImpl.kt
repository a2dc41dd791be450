package com.galdenix.onboarding.domain.insertsimcard.usecase

import ea0.NortaTorCardState
import fa0.NortaTorCardStateRepository
import app.domain.repository.CoroutineDispatchers

class GetNortaTorCardStateUseCaseImpl(
    private val nortaTorCardStateRepository: NortaTorCardStateRepository,
    coroutineContextProvider: CoroutineDispatchers
) : GetNortaTorCardStateUseCase(
        coroutineContextProvider = coroutineContextProvider
    ) {

    override suspend fun executeInBackground(
        request: Unit,
        onResult: (NortaTorCardState) -> Unit
    ) {
        // Runs until the repository flow completes or the coroutine is cancelled; every emitted
        // state goes to onResult, in emission order.
        nortaTorCardStateRepository.getNortaTorCardState()
            .collect {
                // Called once per emission, so observers must tolerate repeated or identical
                // states.
                onResult.invoke(it)
            }
    }
}
