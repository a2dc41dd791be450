/*
 * Finds the guard home events card inside the owning card by its view id, each time it is invoked.
 */
package com.galdenix.residential.ui.home.widgets

import com.plumewifi.plume.R

internal class GuardHomeEventsCardViewLookup(private val owner: GuardHomeCardView) : Function0<GuardHomeEventsCardView> {
    override fun invoke(): GuardHomeEventsCardView {
        return owner.findViewById(R.id.guard_home_event_card_view)
    }
}
