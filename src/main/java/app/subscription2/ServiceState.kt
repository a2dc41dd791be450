/*
 * Models whether service is on. DisabledState carries nothing, while EnabledState bundles
 * subscription, membership, service level and Zuora statuses with term, expiry and rate plan
 * charge id.
 */
package app.subscription2

import com.galdenix.wifi.domain.location.model.ServiceLevelStatus
import com.galdenix.wifi.domain.subscription.model.ZuoraStatusDomainModel
import subscriptiondomain.SubscriptionTermDomainModel

sealed class ServiceState {

    data class EnabledState(
        val status: SubscriptionStatusDomainModel,
        val serviceLevelStatus: ServiceLevelStatus,
        val term: SubscriptionTermDomainModel,
        val expiresAt: Long,
        val zuoraStatus: ZuoraStatusDomainModel,
        val membershipStatus: MembershipStatusDomainModel,
        val ratePlanChargeId: String
    ) : ServiceState()

    /**
     * A single object, so disabled states can be compared by identity.
     */
    object DisabledState : ServiceState()
}
