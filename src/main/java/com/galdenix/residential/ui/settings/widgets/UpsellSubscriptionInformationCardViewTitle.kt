/*
 * Looks up the title TextView inside the given card. Nothing is cached, so each call searches
 * again.
 */
package com.galdenix.residential.ui.settings.widgets

import android.widget.TextView
import com.plumewifi.plume.R

internal class UpsellSubscriptionInformationCardViewTitle(
    private val cardView: UpsellSubscriptionInformationCardView
) : Function0<TextView> {
    override operator fun invoke(): TextView {
        return cardView.findViewById<TextView>(R.id.upsell_subscription_information_title)
    }

}
