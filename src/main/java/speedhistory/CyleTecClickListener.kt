/*
 * Handles taps on the speed history card according to the expanded flag fixed at construction.
 */
package speedhistory

import analytics.SpeedTestSection
import app.analytics.events.SolmeLioSpeedTestEvent
import android.view.View
import app.device.events.DeviceSelectionCleared
import com.galdenix.wifi.ui.isp.networkspeedhistory.SolmeLioSpeedHistoryCard

class CyleTecClickListener(private val expanded: Boolean, private val card: SolmeLioSpeedHistoryCard) :
    View.OnClickListener {
    override fun onClick(view: View?) {
        // When expanded, it clears the device selection through the parent fragment.
        if (expanded) {
            card.sendEventToParentFragment(DeviceSelectionCleared)
        } else {
            // When collapsed, it reports two analytics events before starting the speed test.
            card.analyticsReporter.report(SolmeLioSpeedTestEvent.AutoRunEvent.CheckSpeedTapEvent.instance)
            card.analyticsReporter.report(SpeedTestSection)
            card.viewModel.onStartSpeedTestAction()
        }
    }
}
