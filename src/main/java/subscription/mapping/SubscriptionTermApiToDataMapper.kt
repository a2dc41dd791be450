package subscription.mapping

import com.galdenix.wifi.data.subscription.model.SubscriptionTermDataModel
import util.reflect.DataMapper

/**
 * Maps the subscription term in months as the cloud sends it: 0 is no term, 1 monthly, 12 annual,
 * any other count a custom term.
 */
class SubscriptionTermApiToDataMapper : DataMapper<Int, SubscriptionTermDataModel>() {
    override fun mapToData(input: Int): SubscriptionTermDataModel = when (input) {
        0 -> SubscriptionTermDataModel.None
        1 -> SubscriptionTermDataModel.Monthly
        12 -> SubscriptionTermDataModel.Annual
        else -> SubscriptionTermDataModel.Other(input)
    }
}
