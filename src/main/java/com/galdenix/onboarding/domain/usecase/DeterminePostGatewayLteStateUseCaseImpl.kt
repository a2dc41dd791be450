package com.galdenix.onboarding.domain.usecase

import app.domain.repository.CoroutineDispatchers
import app.nodes.discovery.OnboardingState
import kotlinx.coroutines.CoroutineScope
import nodes.DeterminePostGatewayLteStateRepository

/**
 * Passes straight through to the repository, so the state or error comes from it unchanged.
 */
class DeterminePostGatewayLteStateUseCaseImpl(
    private val determinePostGatewayLteStateRepository: DeterminePostGatewayLteStateRepository,
    coroutineContextProvider: CoroutineDispatchers,
) : DeterminePostGatewayLteStateUseCase(coroutineContextProvider) {

    /**
     * The request and scope are unused; each call asks the repository afresh.
     */
    override suspend fun executeInBackground(
        request: Unit,
        scope: CoroutineScope,
    ): OnboardingState = determinePostGatewayLteStateRepository.determineState()
}
