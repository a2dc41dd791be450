/*
 * Translates each API subscription status into the data-layer status of the same name, one case
 * per value. Because the when is used as an expression and has no else branch, adding a status to
 * the API model stops compilation until a matching case is added here.
 */
package subscription.mapping

import com.galdenix.wifi.data.subscription.model.SubscriptionStatusApiModel
import com.galdenix.wifi.data.subscription.model.SubscriptionStatusDataModel
import mapper.DomainMapper
class SubscriptionStatusApiMapper : DomainMapper<SubscriptionStatusApiModel, SubscriptionStatusDataModel>() {
    override fun map(input: SubscriptionStatusApiModel): SubscriptionStatusDataModel {
        return when (input) {
            SubscriptionStatusApiModel.MEMBERSHIP -> SubscriptionStatusDataModel.Membership
            SubscriptionStatusApiModel.MUST_PURCHASE -> SubscriptionStatusDataModel.MustPurchase
            SubscriptionStatusApiModel.GRANDFATHERED -> SubscriptionStatusDataModel.Grandfathered
            SubscriptionStatusApiModel.LIFETIME -> SubscriptionStatusDataModel.Lifetime
            SubscriptionStatusApiModel.BASIC -> SubscriptionStatusDataModel.Basic
            SubscriptionStatusApiModel.MONTHLY -> SubscriptionStatusDataModel.Monthly
        }
    }
}
