/*
 * Forwards each Boolean emitted by the gateway LTE repository's flow to the callback.
 */
package com.galdenix.onboarding.domain.usecase

import app.domain.repository.CoroutineDispatchers
import na0.GatewayLteRepository

internal class GetIsGatewayLteUseCaseImpl(
    private val gatewayLteRepository: GatewayLteRepository,
    coroutineContextProvider: CoroutineDispatchers
) : GetIsGatewayLteUseCase(coroutineContextProvider) {
    /**
     * Collecting suspends until the flow completes or the coroutine is cancelled, and no value is
     * filtered or mapped.
     */
    override suspend fun executeContinuously(request: Unit, onResult: (Boolean) -> Unit) =
        gatewayLteRepository.observeIsGatewayLte().collect {
            onResult(it)
        }
}
