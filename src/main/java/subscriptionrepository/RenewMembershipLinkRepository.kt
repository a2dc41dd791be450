package subscriptionrepository

import app.subscription2.PurchaseAction
import app.subscription2.SubscriptionLearnMoreUrlsDomainModel as SubscriptionLearnMoreUrls

/**
 * Link to renew an expired membership in the web store, and the learn-more links of the renewal
 * screen.
 */
interface RenewMembershipLinkRepository {
    suspend fun renewMembershipLink(): PurchaseAction

    fun getRenewalLinkConfiguration(): SubscriptionLearnMoreUrls
}
