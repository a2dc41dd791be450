/*
 * Fetches the onboarding placement tips from their repository and returns the collection as it
 * comes.
 */
package com.galdenix.onboarding.domain.usecase

import app.domain.repository.CoroutineDispatchers
import kotlinx.coroutines.CoroutineScope
import onboarding.claim.OnboardingPlacementTip
import placementtips.OnboardingPlacementTipsRepository

internal class GetOnboardingPlacementTipsUseCaseImpl(
    coroutineContextProvider: CoroutineDispatchers,
    private val onboardingPlacementTipsRepository: OnboardingPlacementTipsRepository,
) : GetOnboardingPlacementTipsUseCase(coroutineContextProvider) {
    /**
     * The request and scope are ignored. An empty collection from the repository is passed
     * through, and no sorting or filtering happens here.
     */
    override suspend fun executeInBackground(
        request: Unit,
        scope: CoroutineScope
    ): Collection<OnboardingPlacementTip> = onboardingPlacementTipsRepository.getOnboardingPlacementTips()
}
