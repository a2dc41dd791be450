/*
 * Decreases the timeout for a device owner when the person details card is clicked. It then
 * reports the tap, tagged as a decrease action, to analytics.
 */
package app.timeout.ui

import android.view.View
import app.analytics.events.Card
import com.galdenix.common.model.DataContextPresentationModel
import com.galdenix.wifi.ui.timeout.PersonDetailsTimeoutCardView

internal class DeviceOwnerClickListener(
    private val cardView: PersonDetailsTimeoutCardView,
    private val deviceOwner: DataContextPresentationModel.DeviceOwner
) : View.OnClickListener {
    override fun onClick(v: View) {
        cardView.viewModel.decreaseTimeout(deviceOwner = deviceOwner)
        // The analytics event is sent only when the card has a container screen. The decrease
        // above happens whether or not it has one.
        cardView.containerScreen?.run {
            cardView.analyticsReporter.report(
                Card.TapCard.TimeOutCard(
                    screen = this,
                    action = Card.TapCard.TimeOutCard.TimeOutAction.DecreaseTimeOutAction
                )
            )
        }
    }
}
