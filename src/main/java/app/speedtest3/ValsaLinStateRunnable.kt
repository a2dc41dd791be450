/*
 * Applies one speed-test outcome to the fragment's views, choosing a branch by the outcome's value
 * or type. Download and upload samples share the fragment's lastTestTimestamp, so each accepted
 * sample of either kind starts a 500 ms window in which samples of both kinds are dropped.
 */
package app.speedtest3

import android.view.WindowManager
import android.widget.TextView
import androidx.constraintlayout.widget.Group
import app.ui.view2.fadeInView
import app.ui.view2.setAlphaInstant
import app.ui.view2.gone
import app.ui.view2.invisible
import com.galdenix.residential.ui.device.DeviceInternetSpeedFragment
import com.plumewifi.plume.R
import net.dalvetix.SpeedTestOutcome

class ValsaLinStateRunnable(private val testState: SpeedTestOutcome, private val fragment: DeviceInternetSpeedFragment) : Runnable{
    override fun run() {
        // A Stopped outcome leaves every view unchanged.
        if      (testState == SpeedTestOutcome.Stopped) {}
        else if (testState == SpeedTestOutcome.TimedOut) {
            fragment.apply {
                showPrepareMessage(errorCondition = true)
                // Loading about:blank replaces the page the web view was showing.
                webView.loadUrl("about:blank")
            }
        }
        else if (testState == SpeedTestOutcome.Completed) {
            // Completed returns the screen to its preparing state: commentary group hidden, label
            // reset, both arcs and result views cleared, refresh button gone.
            fragment.prepareTextLabel.fadeInView()
            fragment.apply {
                val levelView: Group = requireView().findViewById(com.plumewifi.plume.R.id.internet_speed_test_commentary_result_view_group)
                levelView.gone()
                val label: TextView = requireView().findViewById(com.plumewifi.plume.R.id.internet_speed_test_commentary_level_label)
                label.setText(R.string.device_internet_speed_test_preparing_to_check_wifi_speed)

                outerArcView.reset()
                innerArcView.reset()

                downloadResultView.resetView()
                downloadResultView.invisible()
                uploadResultView.resetView()
                uploadResultView.invisible()
                refreshButton.gone()
                // The activity may be null when the fragment is detached, and then no flag is set;
                // no branch here clears it.
                activity?.window?.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
            }
        }
        else if (testState is SpeedTestOutcome.DownloadResult) {
            fragment.apply {
                reportSpeedTestEvent()

                // An outer arc value of zero or less is taken as the first download sample, so the
                // dash animation and speed text start and the upload view is cleared.
                if (outerArcView.desiredValue <= 0) {
                    prepareTextLabel.setAlphaInstant(0f)
                    downloadResultView.startDashAnimation()
                    downloadResultView.showSpeedValue()
                    uploadResultView.resetView()
                    uploadResultView.hideFraction()
                }

                val speedValue = testState.speedInMegabitsPerSecond
                val prevTime = lastTestTimestamp

                // E.g. with the last accepted sample at 1000 ms, a sample at 1400 ms is dropped
                // and one at 1501 ms is applied, so downloadSpeed holds only accepted samples.
                if(System.currentTimeMillis() - prevTime > 500L) {

                    downloadSpeed = speedValue
                    lastTestTimestamp = System.currentTimeMillis()
                    downloadResultView.setSpeedValue(speedValue)

                    outerArcView.animateToValue(speedValue)
                    // The highlight is set or cleared on each accepted sample, depending on
                    // whether the arc has passed its maximum.
                    if (outerArcView.isOverMax()) downloadResultView.highlight() else downloadResultView.removeHighlight()
                }
            }
        }
        else if (testState is SpeedTestOutcome.Unavailable) {
            // Unavailable stops the download animation and highlight and fades in the upload view.
            fragment.downloadResultView.apply { stopDashAnimation(); removeHighlight() }
            fragment.uploadResultView.fadeInView()
        }
        else if (testState is SpeedTestOutcome.UploadResult) {
            fragment.apply {
                reportSpeedTestEvent()

                // Treated as the first upload sample while the inner arc is at zero or below,
                // mirroring the download branch.
                if (innerArcView.desiredValue <= 0f) {
                    uploadResultView.startDashAnimation()
                    uploadResultView.showResult()
                    uploadResultView.showSpeedValue()
                    uploadResultView.resetIconAlpha()
                }

                val speedValue = testState.speedInMegabitsPerSecond
                val prevTime = lastTestTimestamp

                // Shares the timestamp with the download branch, so an upload sample within 500 ms
                // of an accepted download sample is dropped.
                if(System.currentTimeMillis() - prevTime > 500L) {

                    uploadSpeed = speedValue
                    lastTestTimestamp = System.currentTimeMillis()
                    uploadResultView.setSpeedValue(speedValue)

                    innerArcView.animateToValue(speedValue)
                    if(innerArcView.isOverMax()) uploadResultView.highlight() else uploadResultView.removeHighlight()
                }
            }
        }
        else if (testState == SpeedTestOutcome.NotStarted) {
            fragment.showResults(showNetworkSpeedResults = true)
        }
        else if(testState is SpeedTestOutcome.Failed) {
            // An initialization failure shows the prepare message as an error; any other failure
            // shows results without the network speed section.
            if(testState.initializationFailed) fragment.showPrepareMessage(errorCondition = true)
            else fragment.showResults(showNetworkSpeedResults = false)
            // The failure event is tracked only when failureData is not empty.
            if (testState.failureData.isNotEmpty()) {
                val failureData = testState.failureData
                fragment.analyticsReporter.trackEvent(SpeedTestFailedEvent(failureData))
            }
        }
    }

}
