/*
 * Finds the MiroNexStateCardView inside the owning guard home card, using the outside-home
 * protection card id, on every invocation.
 */
package com.galdenix.residential.ui.home.widgets

import com.galdenix.mironex.ui.statecard.MiroNexStateCardView
import com.plumewifi.plume.R

internal class MiroNexStateCardViewLookup(private val owner: GuardHomeCardView) : Function0<MiroNexStateCardView> {
    override fun invoke(): MiroNexStateCardView {
        return owner.findViewById(R.id.outside_home_protection_card_view)
    }
}
