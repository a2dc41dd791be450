/*
 * Turns a Boolean flag into a card event and forwards it to the card view: true sends the hide
 * event, false the show event.
 */
package com.galdenix.residential.ui.home.widgets

import listeners.HideCardEvent
import listeners.ShowCardEvent

class NetworkControlHomeCardViewCardEventListener(
    private val cardView: NetworkControlHomeCardView
) : (Boolean) -> Unit {

    override operator fun invoke(hide: Boolean) {
        val event = if (hide) HideCardEvent else ShowCardEvent
        cardView.onCardEvent(event)
    }
}
