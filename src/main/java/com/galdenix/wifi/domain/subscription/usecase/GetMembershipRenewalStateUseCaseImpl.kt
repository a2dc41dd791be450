/*
 * Gets the membership renewal action by calling RenewMembershipLinkRepository once per execution
 * and returning the PurchaseAction it gives.
 */
package com.galdenix.wifi.domain.subscription.usecase

import app.domain.repository.CoroutineDispatchers as CoroutineContextProvider
import kotlinx.coroutines.CoroutineScope
import app.subscription2.PurchaseAction
import subscriptionrepository.RenewMembershipLinkRepository

internal class GetMembershipRenewalStateUseCaseImpl(
    private val renewMembershipLinkRepository: RenewMembershipLinkRepository,
    coroutineContextProvider: CoroutineContextProvider
) : GetMembershipRenewalStateUseCase(
    coroutineContextProvider
) {

    override suspend fun executeInBackground(
        request: Unit,
        coroutineScope: CoroutineScope
    ): PurchaseAction {
        // The result is passed through without mapping, and neither the Unit request nor the
        // coroutine scope is used.
        return renewMembershipLinkRepository.renewMembershipLink()
    }
}
