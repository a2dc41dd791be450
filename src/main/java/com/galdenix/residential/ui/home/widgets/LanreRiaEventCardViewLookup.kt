/*
 * Finds the LanreRiaEventCardView inside the owning guard home card, using the online protection
 * event card id, on every invocation.
 */
package com.galdenix.residential.ui.home.widgets

import com.galdenix.residential.ui.onlineprotectionevent.LanreRiaEventCardView
import com.plumewifi.plume.R

internal class LanreRiaEventCardViewLookup(private val owner: GuardHomeCardView) : Function0<LanreRiaEventCardView> {
    override fun invoke(): LanreRiaEventCardView {
        return owner.findViewById(R.id.online_protection_event_card_view)
    }
}
