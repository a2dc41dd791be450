/*
 * Reads the rate plan charge id from the current subscription state by taking only the first value
 * of SubscriptionRepository's flow and reducing it to a String.
 */
package com.galdenix.wifi.domain.subscription.usecase

import app.domain.repository.CoroutineDispatchers as CoroutineContextProvider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first
import app.subscription2.ServiceState
import subscriptionrepository.SubscriptionRepository

internal class GetSubscriptionRatePlanIdUseCaseImpl(
    private val subscriptionRepository: SubscriptionRepository,
    coroutineContextProvider: CoroutineContextProvider
) : GetSubscriptionRatePlanIdUseCase(
    coroutineContextProvider
) {

    override suspend fun executeInBackground(
        request: Unit,
        coroutineScope: CoroutineScope
    ): String {
        // Empty when the subscription is not in the enabled state
        return subscriptionRepository
            .subscription()
            .first()
            .let { (it as? ServiceState.EnabledState)?.ratePlanChargeId }
            ?: ""
    }
}
