/*
 * Converts the data-layer subscription state into the domain ServiceState. Enabled becomes
 * EnabledState, with its status, term, membership status and zuora status each passed through its
 * own domain mapper, and Disabled becomes DisabledState.
 */
package subscription.mapping

import mapper.DomainMapper
import app.subscription2.ServiceState
import com.galdenix.wifi.data.subscription.model.SubscriptionStateDataModel

class SubscriptionStateDomainMapper(
    private val subscriptionStatusDataToDomainMapper: SubscriptionStatusDomainMapper,
    private val subscriptionTermDataToDomainMapper: SubscriptionTermDomainMapper,
    private val membershipStatusDataToDomainMapper: MembershipStatusDataMapper,
    private val zuoraStatusModelDataToDomainMapper: ZuoraStatusDomainMapper,
) : DomainMapper<SubscriptionStateDataModel, ServiceState>() {

    override fun map(input: SubscriptionStateDataModel): ServiceState {
        // serviceLevel is copied as is because SubscriptionStateDataMapper already stores the
        // domain ServiceLevelStatus there; expiresAt and ratePlanChargeId are also copied
        // unchanged.
        return when (input) {
            is SubscriptionStateDataModel.Enabled -> ServiceState.EnabledState(
                status = subscriptionStatusDataToDomainMapper.toDomain(input.status),
                serviceLevelStatus = input.serviceLevel,
                term = subscriptionTermDataToDomainMapper.toDomain(input.term),
                expiresAt = input.subscriptionExpiresAt,
                membershipStatus = membershipStatusDataToDomainMapper.toDomain(input.membershipStatus),
                zuoraStatus = zuoraStatusModelDataToDomainMapper.toDomain(input.zuoraStatus),
                ratePlanChargeId = input.ratePlanChargeId,
            )
            SubscriptionStateDataModel.Disabled -> ServiceState.DisabledState
        }
    }
}
