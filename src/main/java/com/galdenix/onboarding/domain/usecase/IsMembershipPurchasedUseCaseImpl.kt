/*
 * Answers the membership check by asking the subscription repository whether a membership is still
 * required.
 */
package com.galdenix.onboarding.domain.usecase

import kotlinx.coroutines.CoroutineScope
import app.domain.repository.CoroutineDispatchers
import subscriptionrepository.SubscriptionRepository

internal class IsMembershipPurchasedUseCaseImpl(
    private val subscriptionRepository: SubscriptionRepository,
    coroutineContextProvider: CoroutineDispatchers
) : IsMembershipPurchasedUseCase(coroutineContextProvider) {

    /**
     * Inverts the repository's answer. If isMembershipRequired returns false, this returns true,
     * and if it returns true, this returns false.
     */
    override suspend fun executeInBackground(request: Unit, scope: CoroutineScope): Boolean =
        !subscriptionRepository.isMembershipRequired()
}
