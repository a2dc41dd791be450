/*
 * Maps data-layer subscription statuses one-to-one onto domain statuses with matching names. There
 * is no else branch, so the when must stay exhaustive: a new data status fails to compile until it
 * is given a domain counterpart here, instead of falling back silently.
 */
package subscription.mapping

import com.galdenix.wifi.data.subscription.model.SubscriptionStatusDataModel
import mapper.DomainMapper
import app.subscription2.SubscriptionStatusDomainModel

class SubscriptionStatusDomainMapper : DomainMapper<SubscriptionStatusDataModel, SubscriptionStatusDomainModel>() {
    override fun map(input: SubscriptionStatusDataModel): SubscriptionStatusDomainModel {
        return when (input) {
            SubscriptionStatusDataModel.Membership -> SubscriptionStatusDomainModel.Membership
            SubscriptionStatusDataModel.MustPurchase -> SubscriptionStatusDomainModel.MustPurchase
            SubscriptionStatusDataModel.Grandfathered -> SubscriptionStatusDomainModel.Grandfathered
            SubscriptionStatusDataModel.Lifetime -> SubscriptionStatusDomainModel.Lifetime
            SubscriptionStatusDataModel.Basic -> SubscriptionStatusDomainModel.Basic
            SubscriptionStatusDataModel.Monthly -> SubscriptionStatusDomainModel.Monthly
        }
    }
}
