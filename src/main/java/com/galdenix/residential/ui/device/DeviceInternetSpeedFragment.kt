/*
 * Runs a device speed test inside a WebView and shows its results on two arc gauges, result views
 * and a recent-history panel. Taps on refresh or the prepare label ask the view model for a test
 * URL; the view model answers with a LoadUrlCommand, which starts a timeout check and loads that
 * page. SpeedTestWebViewClient then calls showResults and reportSpeedTestEvent, and
 * speedTestJavaScriptInterface reports page state, which onPause and onResume read to stop or
 * reset a run in progress. View states from the view model fill the result views and size the arc
 * scales from the last recorded measurement.
 */
package com.galdenix.residential.ui.device

import analytics.AnalyticsEvent
import analytics.AnalyticsReporter
import app.util.map.AnalyticsEvent as EventProperties
import android.os.Bundle
import android.text.Html
import android.view.View
import android.view.WindowManager
import android.webkit.WebView
import android.widget.TextView
import androidx.constraintlayout.widget.Group
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.navArgs
import com.galdenix.residential.presentation.device.viewmodel.DeviceInternetSpeedViewModel
import com.galdenix.residential.ui.device.widget.ArcView
import com.galdenix.residential.ui.device.widget.InternetSpeedResultView
import com.galdenix.residential.ui.device.widget.RecentNetworkSpeedTestHistoryView
import com.plumewifi.plume.R
import command.LoadUrlCommand
import dagger.hilt.android.AndroidEntryPoint
import app.common.destination.DestinationMapper
import javax.inject.Inject
import app.speedtest.mapping.NetworkSpeedResultsMapper
import net.dalvetix.SpeedTestReport as NetworkSpeedInformationUiModel
import net.dalvetix.SpeedMeasurementReport as NetworkSpeedResults
import navigation.DeviceInternetSpeedDestinationMapper
import contract.DialogCommand
import app.speedtest3.DeviceInternetSpeedFragmentArgs
import app.speedtest3.ValsaLinStateRunnable
import speedtest.SpeedTestWebViewClient
import speed.test.DeviceInternetSpeedViewState
import app.ui.view2.setAlphaInstant
import app.ui.view2.invisible
import app.ui.view2.visible
import app.valranor.contract.ErrorState

@AndroidEntryPoint
class DeviceInternetSpeedFragment : Hilt_DeviceInternetSpeedFragment<DeviceInternetSpeedViewState, ErrorState>() {

    /**
     * Each view getter below calls findViewById on requireView at every access, so they may only
     * be read between view creation and destruction, or requireView throws.
     */
    private val navArgs by navArgs<DeviceInternetSpeedFragmentArgs>()
    private var connectedNodeName: String = ""
    val outerArcView: ArcView
        get() = requireView().findViewById<ArcView>(R.id.internet_speed_test_outer_arc_view)
    val innerArcView: ArcView
        get() = requireView().findViewById<ArcView>(R.id.internet_speed_test_inner_arc_view)
    val prepareTextLabel: TextView
        get() = requireView().findViewById<TextView>(R.id.internet_speed_test_prepare_text_label)
    val downloadResultView: InternetSpeedResultView
        get() = requireView().findViewById<InternetSpeedResultView>(R.id.internet_speed_test_result_download)
    val uploadResultView: InternetSpeedResultView
        get() = requireView().findViewById<InternetSpeedResultView>(R.id.internet_speed_test_result_upload)
    val refreshButton: View
        get() = requireView().findViewById<View>(R.id.device_internet_speed_test_refresh_button)
    private val recentSpeedTestHistoryView: RecentNetworkSpeedTestHistoryView
        get() = requireView().findViewById<RecentNetworkSpeedTestHistoryView>(R.id.device_recent_network_speed_test)
    val webView: WebView
        get() = requireView().findViewById<WebView>(R.id.device_internet_speed_webview)
    override val viewModel: DeviceInternetSpeedViewModel by viewModels()

    @Inject
    override lateinit var destinationMapper: DeviceInternetSpeedDestinationMapper

    @Inject
    lateinit var analyticsReporter: AnalyticsReporter

    @Inject
    lateinit var networkSpeedInformationPresentationToUiModelMapper: NetworkSpeedResultsMapper

    @Inject
    lateinit var speedTestJavaScriptInterface: DeviceInternetSpeedJavaScriptInterface
    /**
     * showResults forwards these two values to the view model as the finished test's speeds; both
     * start at zero.
     */
    var downloadSpeed: Float = 0.0f
    var uploadSpeed: Float = 0.0f
    var lastTestTimestamp = 0L
    /**
     * Starts at -1, so the first reportSpeedTestEvent sends the current epoch time plus one as its
     * difference.
     */
    private var lastEventTimeMillis: Long = -1
    /**
     * Read from the app's assets on first access and kept for the fragment's lifetime; needs an
     * attached context at that moment. SpeedTestWebViewClient injects it into the page.
     */
    val speedTestJavaScript: String by lazy { requireContext().assets.open("javascript/plume_speed_test.js").bufferedReader().use { it.readText() } }

    override val layoutId: Int get() {
        return R.layout.fragment_device_internet_speed
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.onViewCreated()
        webView.settings.apply {
            javaScriptEnabled = true
            domStorageEnabled = true
        }
        // The page script reaches the injected interface under the global name given here.
        webView.addJavascriptInterface(speedTestJavaScriptInterface, "appInterface")

        // The client gets this fragment so that it can call showResults and reportSpeedTestEvent
        // when a speed-test page is requested.
        webView.webViewClient = SpeedTestWebViewClient(webView, this@DeviceInternetSpeedFragment)

        refreshButton.setOnClickListener {
            viewModel.fetchDeviceInternetSpeedTestUrl()
        }

        prepareTextLabel.setOnClickListener{
            // The fetch only runs while the fragment is attached to an activity.
            activity?.run {
                viewModel.fetchDeviceInternetSpeedTestUrl()
            }
        }

        // Node name
        connectedNodeName = navArgs.nodeName
        requireView().findViewById<TextView>(R.id.internet_speed_test_connected_node_label)
            .apply {
                // An empty node name hides the label, but its text is still formatted with the
                // empty name.
                isVisible = connectedNodeName.isNotEmpty()
                text = getString(
                    R.string.device_internet_speed_test_connected_to,
                    connectedNodeName
                )
            }

        // Both gauges start at zero; only the outer one is marked as the download arc, and only it
        // shows labels until history data sets the scales.
        outerArcView.setValue(0f)
        outerArcView.endValue = 0f
        outerArcView.showLabels()
        outerArcView.setDownloadArc(true)
        outerArcView.setTextColor(
            ContextCompat.getColor(
                requireContext(),
                R.color.still_400
            )
        )

        innerArcView.setValue(0f)
        innerArcView.endValue = 0f
        innerArcView.setDownloadArc(false)
        innerArcView.setTextColor(
            ContextCompat.getColor(
                requireContext(),
                R.color.still_400
            )
        )

        uploadResultView.setIcon(R.drawable.ic_device_internet_speed_upload)
    }

    /**
     * Both texts are picked from the outer arc's endValue and the branches are tried in order, so
     * a boundary value takes the higher band: 75 and 30 fall in the second band, 10 in the third,
     * and 9.9 in the last.
     */
    fun showResults(showNetworkSpeedResults: Boolean) {
        // hero text
        val endValue = outerArcView.endValue
        requireView().findViewById<TextView>(R.id.internet_speed_test_commentary_results_label)
            .setText(
                when {
                    endValue > 75f -> R.string.device_internet_speed_test_blazing_fast_device_desc
                    endValue in 30.0..75.0 -> R.string.device_internet_speed_test_speedy_device_desc
                    endValue in 10f..30f -> R.string.device_internet_speed_test_decent_device_desc
                    else -> R.string.device_internet_speed_test_basic_device_desc
                }
            )

        // Stops the upload view's running animation so the finished state shows no progress.
        uploadResultView.apply {
            resetAlpha()
            resetIconAlpha()
            stopDashAnimation()
        }

        // commentary
        val commentaryEndValue = outerArcView.endValue
        requireView().findViewById<TextView>(R.id.internet_speed_test_commentary_level_label).setText(
            when {
                commentaryEndValue > 75f -> R.string.device_internet_speed_test_blazing_fast_speed
                commentaryEndValue in 30.0..75.0 -> R.string.device_internet_speed_test_thats_speedy
                commentaryEndValue in 10f..30f -> R.string.device_internet_speed_test_hd_streaming_is_no_problem
                else -> R.string.device_internet_speed_test_basic_speed_for_browsing
            }
        )

        // turn screen timeout back on
        activity?.window?.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)

        refreshButton.visible()
        // With true, the commentary group appears and the view model records the test with the
        // current time and node name; with false, the interrupted message is shown instead.
        if (showNetworkSpeedResults) {
            requireView().findViewById<Group>(R.id.internet_speed_test_commentary_result_view_group)
                .visible()
            viewModel.onSpeedTestCompletedSuccessfully(
                downloadSpeedInMegabitsPerSecond = downloadSpeed,
                uploadSpeedInMegabitsPerSecond = uploadSpeed,
                timestampInMilliseconds = System.currentTimeMillis(),
                connectedNodeName = connectedNodeName
            )
        } else {
            showPrepareMessage(false)
        }
    }

    /**
     * true shows the failed-to-start text in one color; false shows the interrupted text followed
     * by a bold restart label. Either way both result views are hidden and the screen may time out
     * again.
     */
    fun showPrepareMessage(errorCondition: Boolean) {
        // Prep text label
        prepareTextLabel.setAlphaInstant(1.0f)
        prepareTextLabel.isVisible = true

        val displayText =
            if (errorCondition) {
                // The color int is printed as ARGB hex and its first two characters, the alpha
                // byte, are dropped to form an HTML color: for example ff112233 becomes 112233.
                Html.fromHtml(
                            String.format(
                                "<font color='#%s'>%s</font>",
                                Integer.toHexString(
                                    ContextCompat.getColor(
                                        requireContext(),
                                        R.color.sore_600
                                    )
                                ).substring(2),
                                getString(R.string.device_internet_speed_test_speed_test_failed_to_init)
                            )
                        )

            } else {
                val message =getString(R.string.device_internet_speed_test_speed_test_interrupted)
                val color = Integer.toHexString(ContextCompat.getColor(requireContext(), R.color.hot_primary)).substring(2)
                val buttonLabel = getString(R.string.device_internet_speed_test_speed_test_restart_now)
                Html.fromHtml(
                    String.format(
                        "%s <font color='#%s'><b>%s</b></font>",
                        message,
                        color,
                        buttonLabel
                    )
                )

            }

            // SPANNABLE keeps the colored and bold spans that Html.fromHtml produced.
            prepareTextLabel.setText(displayText, TextView.BufferType.SPANNABLE)
            // Replaces any earlier listener so that tapping the message requests a new test URL.
            prepareTextLabel.setOnClickListener {
            activity?.run {
                viewModel.fetchDeviceInternetSpeedTestUrl()
            }
        }
        downloadResultView.invisible()
        uploadResultView.invisible()

        // turn screen timeout back on
        activity?.window?.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    }

    /**
     * Sends the milliseconds since the previous call, then stores the time for the next one.
     */
    fun reportSpeedTestEvent() {
        val currentTime = System.currentTimeMillis(); val currentTimeDifference =
            currentTime - lastEventTimeMillis
        analyticsReporter.trackEvent(SpeedTestSuccessEvent(currentTimeDifference))
        lastEventTimeMillis = System.currentTimeMillis()
    }

    /**
     * The callback is emptied so that page state changes are not delivered while paused. A run
     * still loading is stopped by loading a blank page, and showResults(false) leaves the
     * interrupted message with a restart tap.
     */
    override fun onPause() {
        super.onPause()
        speedTestJavaScriptInterface.speedTestStateChangedCallback = {}
        if (speedTestJavaScriptInterface.state.isDataLoading) {
            webView.loadUrl("about:blank" )
            showResults(false)
        }
    }

    /**
     * State changes from the page are posted to the UI thread while resumed. If the interface
     * still reports loading, the view model and all gauges and result views are reset.
     */
    override fun onResume() {
        super.onResume()
        speedTestJavaScriptInterface.speedTestStateChangedCallback = { state ->
            activity?.runOnUiThread(ValsaLinStateRunnable(state, this))
        }
        if (speedTestJavaScriptInterface.state.isDataLoading){
            viewModel.onResetAction()
            outerArcView.reset()
            innerArcView.reset()
            downloadResultView.resetView()
            uploadResultView.resetView()
        }
    }

    override fun onViewStateChanged(viewState: DeviceInternetSpeedViewState) {
        super.onViewStateChanged(viewState)

        // Results are only drawn when neither the view model nor the page is loading, and are
        // skipped when both speeds are exactly zero.
        if(!viewState.isDataLoading && !speedTestJavaScriptInterface.state.isDataLoading) {
            if (!(viewState.downloadSpeedInMegabitsPerSecond == 0.0f && viewState.uploadSpeedInMegabitsPerSecond == 0.0f)) {
                downloadResultView.setSpeedValue(viewState.downloadSpeedInMegabitsPerSecond)
                downloadResultView.showSpeedValue()
                uploadResultView.setSpeedValue(viewState.uploadSpeedInMegabitsPerSecond)
                uploadResultView.showSpeedValue()
                outerArcView.animateToValue(viewState.downloadSpeedInMegabitsPerSecond)
                innerArcView.animateToValue(viewState.uploadSpeedInMegabitsPerSecond)
                refreshButton.visible()
            }
        }
        val networkSpeedInformation =
            networkSpeedInformationPresentationToUiModelMapper.map(viewState.networkSpeedResults)
        when{
            // The Empty comparison comes before the Results type check, so only real data updates the
            // history view.
            networkSpeedInformation != NetworkSpeedInformationUiModel.Empty &&
                networkSpeedInformation is NetworkSpeedInformationUiModel.Results -> {
                // The first component is the provider name and the second is the measurement, as
                // their later uses show.
                val (internetServiceProviderName, networkSpeedResults) = networkSpeedInformation
                recentSpeedTestHistoryView.setInternetServiceProviderName(internetServiceProviderName)
                when (networkSpeedResults) {
                    // With no measurement, the panel is flagged as having no recent results and
                    // both speeds are shown as zero.
                    NetworkSpeedResults.Unmeasured -> {
                        recentSpeedTestHistoryView.setHasRecentSpeedTestResults(false)
                        recentSpeedTestHistoryView.setDownloadNetworkSpeedMegabitsPerSeconds(
                            0f
                        )
                        recentSpeedTestHistoryView.setUploadNetworkSpeedMegabitsPerSeconds(
                            0f
                        )
                    }

                    is NetworkSpeedResults.Results -> {
                        val downloadNetworkSpeedMbps = networkSpeedResults.downloadSpeedInMegabitsPerSeconds
                        val uploadNetworkSpeedMbps = networkSpeedResults.uploadSpeedInMegabitsPerSeconds
                        val lastCheckedOn = networkSpeedResults.lastMeasuredAtTimestamp
                        recentSpeedTestHistoryView.setHasRecentSpeedTestResults(true)
                        recentSpeedTestHistoryView.setDownloadNetworkSpeedMegabitsPerSeconds(
                            downloadNetworkSpeedMbps
                        )
                        recentSpeedTestHistoryView.setUploadNetworkSpeedMegabitsPerSeconds(
                            uploadNetworkSpeedMbps
                        )

                        // Set the last checked timestamp
                        recentSpeedTestHistoryView.setLastNetworkSpeedCheckedAt(
                            getString(
                                R.string.device_internet_speed_test_internet_service_provider_checked_title,
                                lastCheckedOn
                            )
                        )

                        // Arc scales are rounded up to the next multiple of ten above the measured speed
                        val maxDownloadSpeed = when {
                            // A zero download speed gets a scale of 100. Otherwise 47.3 becomes (4
                            // + 1) * 10 = 50, and an exact 50.0 becomes 60.
                            downloadNetworkSpeedMbps == 0f ->  100f
                            else ->  ((downloadNetworkSpeedMbps.toInt() / 10) + 1) * 10f
                        }
                        val maxUploadSpeed = when {
                            // Upload differs from download: zero gives 20, speeds below 100 only
                            // add one (12.4 becomes 13.4), and from 100 up the rounding matches
                            // download (123 becomes 130).
                            uploadNetworkSpeedMbps == 0f ->  20f
                            uploadNetworkSpeedMbps < 100f -> uploadNetworkSpeedMbps + 1f
                            else ->  ((uploadNetworkSpeedMbps.toInt() / 10) + 1) * 10f
                        }
                        // Each gauge gets a quarter, three quarters and the full maximum; a
                        // maximum of 50 gives 12.5, 37.5 and 50.
                        outerArcView.setValues((0.25 * maxDownloadSpeed).toFloat(), (0.75 * maxDownloadSpeed).toFloat(), maxDownloadSpeed)
                        innerArcView.setValues((0.25 * maxUploadSpeed).toFloat(), (0.75 * maxUploadSpeed).toFloat(), maxUploadSpeed)
                        outerArcView.showLabels()
                        innerArcView.showLabels()
                    }
                }
            }
        }
    }

    override fun onDialogCommand(dialogCommand: ErrorState) {
        when (dialogCommand) {
            is LoadUrlCommand -> {
                // The timeout check starts in the fragment's lifecycle scope before the page
                // loads, so a page that never finishes can still be caught; other command types
                // are ignored.
                speedTestJavaScriptInterface.scheduleTestTimeoutCheck(lifecycleScope)
                webView.loadUrl(dialogCommand.url)
            }
        }
    }

    /**
     * Carries the time difference from reportSpeedTestEvent as its only property.
     */
    class SpeedTestSuccessEvent(
        private val timeDifference: Long
    ) : AnalyticsEvent {
        override val name: String = "Speed Test - Successful event"

        override fun properties(): EventProperties {
            return EventProperties("Event time difference" to timeDifference)
        }
    }
}
