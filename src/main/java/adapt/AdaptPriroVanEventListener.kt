/*
 * Passes every event it receives, unchanged, to the card's cardEventListener, so the card's
 * listener becomes this receiver's only consumer.
 */
package adapt

import com.galdenix.residential.ui.settings.adapt.widget.AdaptPriroVanDetailsCardView
import event.BaseEvent
import event.EventReceiver

class AdaptPriroVanEventListener(
    private val cardView: AdaptPriroVanDetailsCardView
) : EventReceiver {

    override fun handleEvent(event: BaseEvent) {
        cardView.cardEventListener.handleEvent(
            event
        )
    }
}
