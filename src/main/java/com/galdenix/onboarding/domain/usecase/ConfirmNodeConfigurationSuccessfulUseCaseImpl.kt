/*
 * Treats node configuration as confirmed once the node is seen online: execution suspends inside
 * waitForOnlineNode and finishes only when that call returns.
 */
package com.galdenix.onboarding.domain.usecase

import app.domain.repository.CoroutineDispatchers
import kotlinx.coroutines.CoroutineScope
import onboardingrepository.NodeOnboardingRepository as JalneZoRepository

/**
 * JalneZoRepository here is an import alias for onboardingrepository.NodeOnboardingRepository, not
 * the onboarding.JalneZoRepository type used by ClaimNodeUseCaseImpl.
 */
class ConfirmNodeConfigurationSuccessfulUseCaseImpl(
    private val jalneZoRepository: JalneZoRepository,
    coroutineContextProvider: CoroutineDispatchers
) : ConfirmNodeConfigurationSuccessfulUseCase(coroutineContextProvider) {

    override suspend fun executeInBackground(
        request: Unit,
        coroutineScope: CoroutineScope
    ) {
        jalneZoRepository.waitForOnlineNode()
    }
}
