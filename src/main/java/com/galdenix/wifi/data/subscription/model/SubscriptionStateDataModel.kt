/*
 * Serializable sealed state of a subscription. A `when` over it has exactly two cases: the
 * field-less Disabled object, or Enabled with the full status, term, billing and timing details.
 */
package com.galdenix.wifi.data.subscription.model

import com.galdenix.wifi.domain.location.model.ServiceLevelStatus
import kotlinx.serialization.Serializable

@Serializable
sealed class SubscriptionStateDataModel {
    @Serializable
    object Disabled : SubscriptionStateDataModel()

    /**
     * Expiry and effective times are plain Long values, and the code here fixes no unit or time
     * zone for them.
     */
    @Serializable
    data class Enabled(
        val status: SubscriptionStatusDataModel,
        val serviceLevel: ServiceLevelStatus,
        val term: SubscriptionTermDataModel,
        val ratePlanChargeId: String,
        val subscriptionExpiresAt: Long,
        val zuoraStatus: ZuoraStatusDataModel,
        val membershipStatus: MembershipStatusDataModel,
        val subscriptionEffectiveAt: Long,
    ) : SubscriptionStateDataModel()
}
