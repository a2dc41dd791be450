/*
 * Finds the content access events card inside the owning guard home card by its view id, on every
 * invocation.
 */
package com.galdenix.residential.ui.home.widgets

import com.plumewifi.plume.R

internal class ContentAccessCardViewLookup(private val owner: GuardHomeCardView) : Function0<ContentAccessEventsCardView> {
    override fun invoke(): ContentAccessEventsCardView {
        return owner.findViewById(R.id.outside_home_protection_content_access_event_card_view)
    }
}
