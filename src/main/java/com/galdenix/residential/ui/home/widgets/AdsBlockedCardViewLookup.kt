/*
 * Finds the ads-blocked card inside the owning guard home card by its view id, each time it is
 * invoked.
 */
package com.galdenix.residential.ui.home.widgets

import com.plumewifi.plume.R

internal class AdsBlockedCardViewLookup(private val owner: GuardHomeCardView) : Function0<AdsBlockedCardView> {
    override fun invoke(): AdsBlockedCardView {
        return owner.findViewById(R.id.outside_home_protection_ads_blocked_card_view)
    }
}
