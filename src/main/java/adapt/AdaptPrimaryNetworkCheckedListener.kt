/*
 * On every toggle of the primary-network switch, reports an analytics tap event carrying the new
 * checked state, then updates the card's disabled overlay to match.
 */
package adapt

import android.widget.CompoundButton
import com.galdenix.common.analytics.globalAnalyticsReporter
import com.galdenix.residential.ui.settings.adapt.widget.AdaptPrimaryNetworkDetailsCardView
import analytics.AnalyticsAction
import analytics.AnalyticsEvent

class AdaptPrimaryNetworkCheckedListener(
    private val cardView: AdaptPrimaryNetworkDetailsCardView
) : CompoundButton.OnCheckedChangeListener {

    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        // Analytics is reported first, so the event is sent even if the overlay update below
        // throws.
        globalAnalyticsReporter().report(
            AnalyticsEvent.AdaptEvent.AdaptTapEvent.Isp(
                AnalyticsAction.ToggleAction(isChecked)
            )
        )
        // The overlay follows the same isChecked value that was reported, keeping analytics and UI
        // in step.
        cardView.updateDisabledOverlay(isChecked)
    }
}
