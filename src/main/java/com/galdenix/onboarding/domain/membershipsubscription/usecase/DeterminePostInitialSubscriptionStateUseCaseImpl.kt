/*
 * Returns the subscription step that follows the initial subscription, taking it straight from the
 * repository with no added logic, mapping or caching in between.
 */
package com.galdenix.onboarding.domain.membershipsubscription.usecase

import kotlinx.coroutines.CoroutineScope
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
     * The scope argument is ignored, and repository failures reach the caller unchanged rather
     * than being turned into a default step.
     */
    override suspend fun executeInBackground(
        request: Unit,
        coroutineScope: CoroutineScope
    ): MembershipSubscriptionStep =
        determinePostInitialSubscriptionStateRepository.determineState()
}
