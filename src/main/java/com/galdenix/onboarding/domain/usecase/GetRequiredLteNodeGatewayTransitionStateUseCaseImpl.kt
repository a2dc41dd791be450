/*
 * Turns the repository's stream of gateway transition states into callbacks, one per value, each
 * passed to onResult. A value equal to GatewayFailure.Cancelled.INSTANCE is never passed on.
 * Instead, the results of enableLteService are passed on in its place. The inner collect suspends
 * the outer collection, so no further transition states are handled until the LTE flow completes.
 */
package com.galdenix.onboarding.domain.usecase

import app.domain.repository.CoroutineDispatchers
import transitionrepository.RequiredLteNodeGatewayTransitionRepository
import net.melvodor.state.GatewayFailure

internal class GetRequiredLteNodeGatewayTransitionStateUseCaseImpl(
    private val requiredLteNodeGatewayTransitionRepository: RequiredLteNodeGatewayTransitionRepository,
    coroutineContextProvider: CoroutineDispatchers
) : GetRequiredLteNodeGatewayTransitionStateUseCase(coroutineContextProvider) {

    override suspend fun executeContinuously(request: Unit, onResult: (GatewayFailure) -> Unit) {
        // Collection runs until the transition-state flow completes or the calling coroutine is
        // cancelled.
        requiredLteNodeGatewayTransitionRepository.getTransitionState().collect { gatewayFailure ->
            if (gatewayFailure == GatewayFailure.Cancelled.INSTANCE) {
                // A cancelled transition is followed by the LTE node gateway states
                requiredLteNodeGatewayTransitionRepository.enableLteService()
                    .collect { lteNodeGatewayFailure ->
                        onResult(lteNodeGatewayFailure)
                    }
            } else {
                onResult(gatewayFailure)
            }
        }
    }
}
