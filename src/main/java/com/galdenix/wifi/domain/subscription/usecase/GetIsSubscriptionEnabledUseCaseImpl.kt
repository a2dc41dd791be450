/*
 * Answers whether the subscription is enabled by asking SubscriptionRepository once per execution
 * and returning its Boolean unchanged.
 */
package com.galdenix.wifi.domain.subscription.usecase

import app.domain.repository.CoroutineDispatchers as CoroutineContextProvider
import kotlinx.coroutines.CoroutineScope
import subscriptionrepository.SubscriptionRepository

internal class GetIsSubscriptionEnabledUseCaseImpl(
    private val subscriptionRepository: SubscriptionRepository,
    coroutineContextProvider: CoroutineContextProvider
) : GetIsSubscriptionEnabledUseCase(
    coroutineContextProvider
) {

    override suspend fun executeInBackground(
        request: Unit,
        coroutineScope: CoroutineScope
    ): Boolean {
        // Each call reads the repository again, because nothing is cached here. The Unit request
        // and the scope are ignored.
        return subscriptionRepository.isEnabled()
    }
}
