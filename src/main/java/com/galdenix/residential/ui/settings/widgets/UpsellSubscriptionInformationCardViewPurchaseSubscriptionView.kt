/*
 * Looks up the purchase action inside the given card on each call, with nothing cached between
 * calls.
 */
package com.galdenix.residential.ui.settings.widgets

import android.view.View
import com.plumewifi.plume.R

internal class UpsellSubscriptionInformationCardViewPurchaseSubscriptionView(
    private val cardView: UpsellSubscriptionInformationCardView
) : Function0<View> {
    override operator fun invoke() =
        cardView.findViewById<View>(R.id.upsell_subscription_information_purchase_action)
}
