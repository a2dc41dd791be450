/*
 * Shows a home-screen card with the internet provider's name, connection state, recent speed-test
 * results and the most active device, and routes taps back to the card's view model or host. Each
 * new view state goes through renderViewState, which maps the state through the injected mappers,
 * updates the views and then rebinds every click listener according to whether access is limited.
 * View lookups are lazy, so the layout inflated in init must exist before any of them is read.
 * Navigation that the card receives through its command listener is forwarded to
 * onNavigationCommand.
 */
package com.galdenix.wifi.ui.isp

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import analytics.AnalyticsReporter
import analytics.AnalyticsEvent
import analytics.SpeedTestCardAction
import app.animation.AnimatedDrawable
import app.ui.navigation.CardClickListener
import app.ui.navigation.FragmentActionClickListener
import app.ui.navigation.FragmentButtonClickListener
import app.ui.navigation.FragmentNavigationClickListener
import com.galdenix.common.analytics.globalAnalyticsReporter
import com.galdenix.common.ui.viewmodel.viewModels
import com.galdenix.wifi.presentation.isp.SolmeLioUsageSummaryViewModel
import com.galdenix.wifi.ui.internetspeed.widget.AdaptNetworkSpeedTestProgressView
import com.galdenix.wifi.ui.isp.adapter.IspDeviceNetworkConsumptionAdapter
import com.plumewifi.plume.R
import app.device.events.DeviceSelectionCleared
import app.device.events.MostActiveDeviceEvent
import ispcard.BaseSolmeLioCard
import presentation.isp.SolmeLioResultMapper
import app.network.ui.NetworkSpeedResults
import solmelio.ui.SolmeLioUsageSummaryViewState
import javax.inject.Inject
import app.ui.view.addDividers
import app.common.navigation.PresentationDestination
import settings.AnimationSettings
import app.graph.mapper.ConnectionStateMapper
import app.isp.speed.SpeedTestState
import inflation.inflateView
import app.valranor.contract.ViewState
import app.valranor.contract.ErrorState
import app.ui.support.CardCommandListener
import app.ui.view2.postDrawableToView
import app.ui.view2.visibleIf as setVisibleIf
import app.ui.view2.visible

class SolmeLioUsageSummaryCard(
    context: Context
) : BaseSolmeLioCard(context, null, R.attr.baseCardViewStyle) {

    /**
     * Maps the view state's provider summary into the display model that renderViewState reads for
     * every field it shows.
     */
    @Inject
    lateinit var ispDevicePresentationToUiMapper: SolmeLioResultMapper

    /**
     * Read in init when it is attached to the device list, and its click callback is replaced on
     * each render.
     */
    @Inject
    lateinit var adapter: IspDeviceNetworkConsumptionAdapter

    @Inject
    lateinit var ispSpeedCheckPresentationToUiMapper: ConnectionStateMapper

    @Inject
    lateinit var analyticsReporter: AnalyticsReporter

    override val viewModel by viewModels<SolmeLioUsageSummaryViewModel>()

    /**
     * Starts as a no-op, so showDialog commands do nothing until the host assigns a handler.
     */
    var onNavigationCommand: (command: PresentationDestination) -> Unit = {}

    /**
     * Each lazy lookup runs findViewById on first access and then caches the view, which relies on
     * init having inflated the layout first.
     */
    private val lastMeasuredTimeView: TextView by lazy { findViewById(R.id.isp_network_recent_network_speed_result_last_measured_time) }
    private val ispSignalIndicatorView: ImageView by lazy { findViewById(R.id.isp_network_usage_summary_network_icon) }
    private val solmeLioTitle: TextView by lazy { findViewById(R.id.isp_network_heading) }

    private val downloadResultView: TextView by lazy { findViewById(R.id.isp_network_recent_network_speed_download_result) }
    private val uploadResultView: TextView by lazy { findViewById(R.id.isp_network_recent_network_speed_upload_result) }
    private val mostActiveDevicesCount: TextView by lazy { findViewById(R.id.isp_network_most_active_devices_total_data_used) }

    private val mostActiveDevicesEmptyView: View by lazy {
        findViewById(R.id.isp_network_most_active_device_empty_view)
    }

    private val mostActiveDevicesList: RecyclerView by lazy { findViewById(R.id.isp_network_most_active_device_summary_list) }

    private val viewAllContainer: ConstraintLayout by lazy { findViewById(R.id.isp_network_usage_summary_view_all_container) }

    private val solmeLioCheckSpeedLabel: TextView by lazy { findViewById(R.id.isp_network_check_speed) }

    private val solmeLioCheckSpeedView: View by lazy { findViewById(R.id.isp_network_check_speed_view) }

    private val speedTestProgressView: AdaptNetworkSpeedTestProgressView
            by lazy { findViewById(R.id.isp_summary_speed_test_progress_view) }

    private val solmeLioOutage: TextView by lazy { findViewById(R.id.isp_network_outage) }
    private val basicModeForeground: View by lazy { findViewById(R.id.basic_mode_foreground) }
    private val solmeLioSpeedSummaryContainer: View by lazy { findViewById(R.id.isp_network_speed_summary_container) }

    /**
     * Check-speed listener used when access is not limited.
     */
    private val defaultCheckSpeedListener = FragmentButtonClickListener(this, 9)

    /**
     * Used for the check-speed controls and the foreground overlay when access is limited.
     */
    private val signedInCheckSpeedListener =
        FragmentNavigationClickListener(this, 6)

    init {
        // Must run before any lazy view property is touched, or findViewById would return null for
        // a non-null type.
        inflateView(R.layout.cardview_isp_network_usage_summary, true)

        cardElevation = resources.getDimension(R.dimen.home_subsection_card_elevation)

        setBackgroundResource(R.drawable.rounded_corners_grey_border_white_background)
        mostActiveDevicesList.adapter = adapter

        mostActiveDevicesList.addDividers(
            startMargin = R.dimen.most_active_devices_summary_divider_start_margin
        )

        // The animated indicator is only created when animations are enabled; otherwise the image
        // view keeps whatever drawable the layout gives it.
        if (AnimationSettings.isEnabled(this)) {
            val networkIndicatorDrawable = AnimatedDrawable.create(
                context,
                R.drawable.avd_network_indicator
            )
            ispSignalIndicatorView.setImageDrawable(networkIndicatorDrawable)
            // Restart the indicator animation each time it ends
            networkIndicatorDrawable.postDrawableToView(ispSignalIndicatorView) {
                networkIndicatorDrawable.start()
            }
            networkIndicatorDrawable.start()
        }
        // The view model's navigation (the card's tap) goes to the host's onNavigationCommand.
        cardCommandListener = object : CardCommandListener {
            // Error-state navigation is ignored by this card.
            override fun navigateTo(destination: ErrorState) {}
            override fun showDialog(destination: PresentationDestination) = onNavigationCommand(destination)
        }
    }

    @Suppress("LongMethod")
    override fun renderViewState(viewState: ViewState) {
        // Only SolmeLioUsageSummaryViewState is accepted; any other ViewState throws
        // ClassCastException here.
        viewState as SolmeLioUsageSummaryViewState
        // Every later step reads from this mapped summary rather than from the raw view state.
        val summary = ispDevicePresentationToUiMapper.map(viewState.solmeLioSummary)

        solmeLioTitle.text = summary.ispProvideName.resolveName(resources)

        this.visible()
        // With connected, auto-run enabled and node speed test not disabled, the outage label is
        // hidden and the label, speed view, indicator and summary container are shown; when
        // disconnected, the outage label shows and the label, speed view and indicator hide, while
        // the container still depends only on the two speed-test flags.
        solmeLioOutage.isVisible = !summary.isConnected
        solmeLioCheckSpeedLabel.isVisible =
            summary.isConnected && summary.isIspAutoRunSpeedTestEnabled && !summary.isNodeSpeedTestDisabled
        solmeLioCheckSpeedView.isVisible =
            summary.isConnected && !summary.isNodeSpeedTestDisabled
        ispSignalIndicatorView.isVisible = summary.isConnected
        solmeLioSpeedSummaryContainer.isVisible =
            summary.isIspAutoRunSpeedTestEnabled && !summary.isNodeSpeedTestDisabled

        // When auto-run is off, the speed texts and progress view are not touched and keep the
        // values from the previous render.
        if (summary.isIspAutoRunSpeedTestEnabled) {
            when (val networkSpeedData = summary.networkSpeedResults) {
                is NetworkSpeedResults.Results -> {
                    lastMeasuredTimeView.visibility = View.VISIBLE

                    setNetworkSpeedResults(
                        lastMeasuredTime = networkSpeedData.lastMeasuredAt,
                        networkSpeedDownload = networkSpeedData.download,
                        networkSpeedUpload = networkSpeedData.upload
                    )

                }
                // Both the in-progress and never-measured cases hide the timestamp and fill all
                // three texts with the same empty-usage placeholder.
                NetworkSpeedResults.MeasuringSpeedResults,
                NetworkSpeedResults.NotMeasuredSpeedResults -> {
                    lastMeasuredTimeView.visibility = View.GONE
                    setNetworkSpeedResults(
                        lastMeasuredTime = context.getString(R.string.isp_network_usage_summary_stat_usage_empty),
                        networkSpeedDownload = context.getString(R.string.isp_network_usage_summary_stat_usage_empty),
                        networkSpeedUpload = context.getString(R.string.isp_network_usage_summary_stat_usage_empty)
                    )
                }
            }

            val speedTestViewState =
                ispSpeedCheckPresentationToUiMapper.map(viewState.speedCheckState)

            speedTestProgressView.updateState(speedTestViewState)

            // Only the Running state counts; every other state hides the progress view and
            // re-enables the controls.
            val isSpeedTestRunning = speedTestViewState is SpeedTestState.Running

            speedTestProgressView.isVisible = isSpeedTestRunning
            // Disabling both check-speed controls keeps a second test from being requested while
            // one is running.
            solmeLioCheckSpeedLabel.isEnabled = !isSpeedTestRunning
            solmeLioCheckSpeedView.isEnabled = !isSpeedTestRunning
        }

        // Inside run, the unqualified names refer to the device-usage model, not to the card.
        summary.ispDevicesUsages.run {
            mostActiveDevicesCount.text = mostActiveDevicesSubtitleText
            mostActiveDevicesCount.isVisible = isMostActiveDevicesSubTitleVisible

            if (devicesNetworkConsumption.isNotEmpty()) {
                // Passing false makes the list and subtitle visible, so the next line reapplies
                // the model's subtitle flag; for example, with the flag false the subtitle ends up
                // hidden even though a device is listed.
                setMostActiveDevicesVisibility(false)
                mostActiveDevicesCount.isVisible = isMostActiveDevicesSubTitleVisible
                // A non-empty list always has an element at index 0, so only the first device is
                // shown and the bound is never out of range.
                adapter.submitList(
                    devicesNetworkConsumption.subList(0, 1)
                )
            } else {
                // In the empty case the subtitle is hidden whatever the model's flag says.
                setMostActiveDevicesVisibility(true)
            }
        }

        basicModeForeground.setVisibleIf(summary.limitAccess)
        // Runs on every render, so each listener below is replaced to match the current
        // limitAccess value.
        setupClickListeners(summary.limitAccess)
    }

    /**
     * Every click path depends only on limitAccess, so listeners from a previous render never
     * outlive a change of that flag.
     */
    private fun setupClickListeners(limitAccess: Boolean) {
        adapter.onMostActiveDeviceClicked = { clickedDeviceMacAddress ->
            if (limitAccess) {
                onAction(DeviceSelectionCleared)
            } else {
                // The analytics event is reported before the device event is dispatched with the
                // tapped device's MAC address.
                globalAnalyticsReporter().report(
                    AnalyticsEvent.HomeEvent.HomeAdaptTapEvent.ConnectionInformation(
                        SpeedTestCardAction.MostActiveDeviceAction.INSTANCE
                    )
                )
                onAction(MostActiveDeviceEvent(clickedDeviceMacAddress))
            }
        }

        viewAllContainer.setOnClickListener(
            FragmentActionClickListener(
                this,
                6
            )
        )

        setOnClickListener(CardClickListener(this, 6))

        // With limited access, both check-speed controls get the navigation listener; otherwise
        // they get the button listener.
        var clickListener: View.OnClickListener = signedInCheckSpeedListener
        if (!limitAccess) {
            clickListener = defaultCheckSpeedListener
        }
        solmeLioCheckSpeedLabel.setOnClickListener(clickListener)
        solmeLioCheckSpeedView.setOnClickListener(clickListener)
        // The overlay is only made visible when access is limited, and only then does it get a
        // listener that acts.
        var clickListenerBasicForeground: View.OnClickListener = signedInCheckSpeedListener
        if (!limitAccess) {
            // Consume clicks on the foreground without any action
            clickListenerBasicForeground = View.OnClickListener {}
        }
        basicModeForeground.setOnClickListener(clickListenerBasicForeground)
    }

    /**
     * Shows exactly one of the empty view or the device list, and ties the subtitle to the list;
     * callers may override the subtitle afterwards.
     */
    fun setMostActiveDevicesVisibility(showEmptyView: Boolean) =
        with(mostActiveDevicesEmptyView) {
            visibility = if (showEmptyView) View.VISIBLE else View.GONE
            mostActiveDevicesList.isVisible = !showEmptyView
            mostActiveDevicesCount.isVisible = !showEmptyView
        }

    /**
     * Writes the three strings as given with no formatting, so callers pass either measured values
     * or placeholders.
     */
    fun setNetworkSpeedResults(
        lastMeasuredTime: String,
        networkSpeedDownload: String,
        networkSpeedUpload: String
    ) {
        lastMeasuredTimeView.text = lastMeasuredTime
        downloadResultView.text = networkSpeedDownload
        uploadResultView.text = networkSpeedUpload
    }

    companion object {
        const val defaultIndex = 0
    }
}
