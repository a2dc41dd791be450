/*
 * Looks up the card's container ConstraintLayout on each call. Nothing is cached, so every
 * invocation searches the card again.
 */
package com.galdenix.residential.ui.settings.widgets

import androidx.constraintlayout.widget.ConstraintLayout
import com.plumewifi.plume.R

internal class UpsellSubscriptionInformationCardViewRootView(
    private val cardView: UpsellSubscriptionInformationCardView
) : Function0<ConstraintLayout> {
    override operator fun invoke() =
        cardView.findViewById<ConstraintLayout>(R.id.upsell_subscription_information_container)
}
