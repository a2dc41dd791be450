/*
 * Handles taps on the network coverage card by choosing an event and forwarding it to the card's
 * parent fragment.
 */
package app.ui.layout

import android.view.View
import analytics.AnalyticsEvent
import app.device.events.DeviceSelectionCleared
import app.nodedetails.NoOpHandler
import com.galdenix.common.analytics.globalAnalyticsReporter
import com.galdenix.residential.ui.adapt.widget.ViewNetworkCoverageCard

class NetworkCoverageClickListener(
    private val showDetails: Boolean,
    private val card: ViewNetworkCoverageCard,
) : View.OnClickListener {
    override fun onClick(v: View?) {
        // When showDetails is true, the event is DeviceSelectionCleared and nothing is reported.
        // Otherwise a topology tap is reported to analytics, and then NoOpHandler.INSTANCE is
        // sent.
        val event =
            when {
                showDetails -> DeviceSelectionCleared
                else -> {
                    globalAnalyticsReporter().report(
                        AnalyticsEvent.HomeEvent.HomeAdaptTapEvent
                            .HomeAdaptNetworkTopologyTapEvent,
                    )
                    NoOpHandler.INSTANCE
                }
            }
        card.sendEventToParentFragment(event)
    }
}
