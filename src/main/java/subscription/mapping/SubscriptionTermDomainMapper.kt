/*
 * Maps subscription terms from the data layer to the domain. Fixed terms become named domain
 * objects whose names differ (Monthly becomes MonthlyTerm, None becomes NoTerm), while Other keeps
 * its month count: an Other whose termMonths is 18 yields CustomTerm(18).
 */
package subscription.mapping

import com.galdenix.wifi.data.subscription.model.SubscriptionTermDataModel
import mapper.DomainMapper
import subscriptiondomain.SubscriptionTermDomainModel

class SubscriptionTermDomainMapper : DomainMapper<SubscriptionTermDataModel, SubscriptionTermDomainModel>() {
    override fun map(input: SubscriptionTermDataModel): SubscriptionTermDomainModel {
        return when (input) {
            SubscriptionTermDataModel.Annual -> SubscriptionTermDomainModel.Annual
            SubscriptionTermDataModel.Monthly -> SubscriptionTermDomainModel.MonthlyTerm
            SubscriptionTermDataModel.None -> SubscriptionTermDomainModel.NoTerm
            is SubscriptionTermDataModel.Other -> SubscriptionTermDomainModel.CustomTerm(input.termMonths)
        }
    }
}
