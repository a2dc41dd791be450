/*
 * Fetches the subscription learn-more URLs by returning the renewal link configuration from the
 * membership link repository. The repository's model is returned as-is, without mapping or
 * caching.
 */
package com.galdenix.residential.domain.subscription.usecase

import app.domain.repository.CoroutineDispatchers
import app.subscription2.SubscriptionLearnMoreUrlsDomainModel as SubscriptionLearnMoreUrls
import subscriptionrepository.RenewMembershipLinkRepository
import kotlinx.coroutines.CoroutineScope

class GetSubscriptionLearnMoreUrlsUseCaseImpl(
    coroutineContextProvider: CoroutineDispatchers,
    private val renewMembershipLinkRepository: RenewMembershipLinkRepository
) : GetSubscriptionLearnMoreUrlsUseCase(coroutineContextProvider) {

    /**
     * The Unit request and the scope are ignored; the result depends only on the repository.
     */
    override suspend fun executeInBackground(
        request: Unit,
        scope: CoroutineScope
    ): SubscriptionLearnMoreUrls {
        return renewMembershipLinkRepository.getRenewalLinkConfiguration()
    }

}
