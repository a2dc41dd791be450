/*
 * Builds the subscription price UI model from its presentation model. The price and currency text
 * is copied unchanged, and the period code is turned into readable text by the injected period
 * mapper.
 */
package app.membership.mapper

import app.common.mapper2.UiMapper
import com.galdenix.residential.presentation.membership.model.MembershipInAppSubscriptionPricePresentationModel
import membership.MembershipInAppSubscriptionPriceUiModel

class MembershipInAppSubscriptionPriceMapper(
    private val subscriptionPeriodIsoToUiMapper: SubscriptionPeriodToStringMapper
) : UiMapper<MembershipInAppSubscriptionPricePresentationModel, MembershipInAppSubscriptionPriceUiModel>() {

    /**
     * An unrecognized period code yields an empty period string, because the period mapper returns
     * "" for it.
     */
    override fun mapInput(input: MembershipInAppSubscriptionPricePresentationModel): MembershipInAppSubscriptionPriceUiModel {
        return MembershipInAppSubscriptionPriceUiModel(
            priceAndCurrency = input.priceAndCurrency,
            subscriptionPeriod = subscriptionPeriodIsoToUiMapper.map(input.subscriptionPeriod)
        )
    }
}
