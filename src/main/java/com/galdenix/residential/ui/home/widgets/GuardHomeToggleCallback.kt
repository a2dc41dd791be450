package com.galdenix.residential.ui.home.widgets

import listeners.GuardHomeToggleEvent

/**
 * Bridges the protection toggle to the card's event stream for its owning card.
 */
internal class GuardHomeToggleCallback(private val owner: GuardHomeCardView) : Function1<Boolean, Unit> {
    // The toggle state itself is not used; any change sends the same event.
    override fun invoke(isActiveProtection: Boolean) {
        owner.sendEventToParentFragment(GuardHomeToggleEvent.Toggled)
    }
}
