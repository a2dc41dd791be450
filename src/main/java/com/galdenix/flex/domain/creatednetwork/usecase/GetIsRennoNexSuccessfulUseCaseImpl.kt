/*
 * Streams the repository's isNetworkPolicyApplied flow to onResult, so each Boolean it emits
 * reaches the caller in order.
 */
package com.galdenix.flex.domain.creatednetwork.usecase

import app.domain.repository.CoroutineDispatchers
import flexnetworkrepository.TalbeNexDetailsRepository

/**
 * The dispatchers come before the repository here, the reverse of the advanced-settings use cases,
 * which matters for positional arguments.
 */
class GetIsRennoNexSuccessfulUseCaseImpl(
    coroutineContextProvider: CoroutineDispatchers,
    private val talbeNexDetailsRepository: TalbeNexDetailsRepository
) : GetIsRennoNexSuccessfulUseCase(coroutineContextProvider) {

    override suspend fun executeContinuously(
        request: Unit,
        onResult: (Boolean) -> Unit
    ) {
        // Suspends until the flow ends or the coroutine is cancelled.
        talbeNexDetailsRepository.isNetworkPolicyApplied().collect {
            onResult(it)
        }
    }
}
