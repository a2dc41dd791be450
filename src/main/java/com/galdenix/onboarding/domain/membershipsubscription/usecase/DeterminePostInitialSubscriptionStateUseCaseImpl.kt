package com.galdenix.onboarding.domain.membershipsubscription.usecase

import kotlinx.coroutines.CoroutineScope as d0_2
import membership.MembershipSubscriptionStep
import com.galdenix.onboarding.domain.membershipsubscription.repository.DeterminePostInitialSubscriptionStateRepository
import app.domain.repository.CoroutineDispatchers

class DeterminePostInitialSubscriptionStateUseCaseImpl(
    private val determinePostInitialSubscriptionStateRepository: DeterminePostInitialSubscriptionStateRepository,
    coroutineContextProvider: CoroutineDispatchers
) : DeterminePostInitialSubscriptionStateUseCase(
        coroutineContextProvider = coroutineContextProvider
    ) {

    /**
     * Single-shot result with no caching here: each execution asks the repository again, so
     * repeated calls may yield different steps.
     */
    override suspend fun executeInBackground(
        request: Unit,
        coroutineScope: d0_2
    ): MembershipSubscriptionStep =
        determinePostInitialSubscriptionStateRepository.determineState()
}
