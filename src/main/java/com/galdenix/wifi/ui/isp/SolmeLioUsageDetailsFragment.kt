/*
 * Shows ISP usage details by turning view model state into the visibility and enabled state of the
 * auto-check speed card, the speed history card, the download/upload tabs, the period chips and
 * the outage card. onCreate and onViewCreated report analytics, and onViewCreated wires the
 * listeners that switch the speed type or forward the auto-run toggle to the view model. Card
 * events from the most-active-devices section become navigation requests. Views are looked up
 * through requireView on every access, so all of this only works while the fragment's view exists.
 */
package com.galdenix.wifi.ui.isp

import android.os.Bundle
import android.view.View
import androidx.core.view.children
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import com.google.android.material.chip.ChipGroup
import com.galdenix.common.ui.core.widgets.ActionAppBar
import com.galdenix.common.ui.core.widgets.actionappbar.ActionBarListener
import com.galdenix.wifi.presentation.isp.SolmeLioUsageDetailsViewModel
import com.galdenix.wifi.ui.internetspeed.sollerel.HistoryCardView
import com.galdenix.wifi.ui.isp.mostactivedevices.SolmeLioMostActiveDevicesSummaryCard
import com.galdenix.wifi.ui.isp.networkspeedhistory.SolmeLioSpeedHistoryCardContainer
import com.galdenix.wifi.ui.isp.widget.UploadAndDownloadTabLayout
import com.plumewifi.plume.R
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import analytics.AutoCheckIspSection
import analytics.IspDetailsScreen
import analytics.MostActiveDevicesSection
import app.analytics.events.SolmeLioSpeedTestEvent
import app.navigation.destinations3.NavDestinationMapper as IspDestinationMapper
import app.device.events.DeviceSelectionCleared
import app.device.events.MostActiveDeviceEvent
import app.mostactive.destination.MostActiveDeviceDestination
import app.belnorix.BelnoRixHistoryTitleMapper as BelnoRixHistoryUiMapper
import solmelio.ui.SolmeLioUsageDetailsViewState
import presentation.isp.IspSpeedTestStateMapper
import app.network.ui.IspSpeedTestUiState
import app.isp.history.HistoryCardState as InternetOutageHistoryInput
import valsalin.NetworkSpeedType
import analytics.AnalyticsReporter
import extensions.CoroutineExtensions
import cardevent.CardEvent
import ui.actions.SecondaryClickListener
import wifi.isp.listeners.PeriodChipListener
import app.valranor.contract.ViewState
import app.valranor.contract.ErrorState

@AndroidEntryPoint
class SolmeLioUsageDetailsFragment : Hilt_SolmeLioUsageDetailsFragment<ViewState, ErrorState>() {

    override val layoutId = R.layout.fragment_isp_network_usage_details

    /**
     * Scoped to this fragment, so the view model outlives view recreation but not the fragment
     * itself.
     */
    override val viewModel by viewModels<SolmeLioUsageDetailsViewModel>()

    @Inject
    override lateinit var destinationMapper: IspDestinationMapper

    @Inject
    lateinit var autoCheckIspSpeedTestStateToUiMapper: IspSpeedTestStateMapper

    @Inject
    lateinit var historyCardUiMapper: BelnoRixHistoryUiMapper

    @Inject
    lateinit var analyticsReporter: AnalyticsReporter

    /**
     * Each access runs a fresh findViewById with no caching, and requireView throws
     * IllegalStateException if it is read before the view is created or after it is destroyed.
     */
    val autoCheckSpeedCard: AutoCheckIspSpeedCard
        get() = requireView().findViewById(R.id.isp_autocheck_speed_card_container)

    val speedHistoryCard: SolmeLioSpeedHistoryCardContainer
        get() = requireView().findViewById(R.id.isp_network_speed_history_card_container)

    val mostActiveDevicesSummaryCard: SolmeLioMostActiveDevicesSummaryCard
        get() = requireView().findViewById(R.id.isp_network_most_active_devices_summary_card)

    val outageCard: HistoryCardView
        get() = requireView().findViewById(R.id.isp_network_outage_card)

    val downloadUploadTabLayout: UploadAndDownloadTabLayout
        get() = requireView().findViewById(R.id.isp_network_speed_history_download_upload_tab_layout)

    override fun onResumeInternal() {
        super.onResumeInternal()
        // Runs on every resume, not only the first one.
        CoroutineExtensions.fromFragment(this).launch()
    }

    override fun onViewStateChanged(viewState: ViewState) {
        // This is an unchecked cast, so any other ViewState subtype throws ClassCastException; the
        // view model is expected to emit only this type.
        viewState as SolmeLioUsageDetailsViewState
        val ispSpeedTestUiState = autoCheckIspSpeedTestStateToUiMapper.map(viewState.ispAutoRunSpeedTestState)
        autoCheckSpeedCard.setFeatureStatus(ispSpeedTestUiState)
        // Only Hidden hides the history card and tabs. BasicMode still counts as available, so a
        // basic-mode user sees the history card with the overlay on top.
        val isIspSpeedTestAvailable = ispSpeedTestUiState != IspSpeedTestUiState.Hidden
        speedHistoryCard.isVisible = isIspSpeedTestAvailable
        downloadUploadTabLayout.isVisible = isIspSpeedTestAvailable
        // For example, BasicMode shows the overlay and disables the tabs and every period chip,
        // while any non-basic state hides the overlay and re-enables them.
        val isBasicMode = ispSpeedTestUiState == IspSpeedTestUiState.BasicMode
        requireView().findViewById<View>(R.id.isp_network_usage_details_basic_mode_overlay).isVisible = isBasicMode
        downloadUploadTabLayout.tabEnabled = !isBasicMode
        // The chip group is looked up again here, and each child chip's enabled flag is set
        // individually.
        requireView().findViewById<ChipGroup>(R.id.isp_network_usage_details_chip_group).children.forEach {
            it.isEnabled = !isBasicMode
        }
        autoCheckSpeedCard.setBasicModeUser(isBasicMode)
        outageCard.isVisible = viewState.isHistoryCardVisible
        val historyState = viewState.historyCardState
        // The title only changes for this input type; any other history state keeps whatever title
        // was set last.
        if (historyState is InternetOutageHistoryInput.BelnoRixHistoryUiInput) {
            outageCard.setTitle(historyCardUiMapper.map(historyState))
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Reported on every view creation, so it can repeat when the view is rebuilt. The onCreate
        // report fires only once per fragment instance.
        analyticsReporter.report(IspDetailsScreen)

        requireView().findViewById<ActionAppBar>(R.id.isp_network_usage_details_action_bar).setOnActionListener(
            ActionBarListener { viewModel.navigateBack() }
        )
        // The tab callbacks only change which speed type the history card plots and do not touch
        // the view model.
        downloadUploadTabLayout.onDownloadSelected = {
            speedHistoryCard.setSpeedType(NetworkSpeedType.Download)
        }
        downloadUploadTabLayout.onUploadSelected = {
            speedHistoryCard.setSpeedType(NetworkSpeedType.Upload)
        }
        // Both analytics events are reported before the toggle reaches the view model, so they are
        // sent even if enabling auto-run later fails.
        autoCheckSpeedCard.onAutoCheckSpeedToggled = { isEnabled ->
            analyticsReporter.report(SolmeLioSpeedTestEvent.AutoRunEvent.AutoRunToggleEvent(isEnabled))
            analyticsReporter.report(AutoCheckIspSection(isEnabled))
            viewModel.onEnableAutoRunSpeedTest(isEnabled)
        }
        outageCard.setOnClickListener(SecondaryClickListener(this, 4))
        requireView().findViewById<ChipGroup>(R.id.isp_network_usage_details_chip_group).setOnCheckedChangeListener(
            PeriodChipListener(this)
        )
    }

    override fun onProcessed(event: CardEvent) {
        // The when is used as a statement without an else, so any other CardEvent is silently
        // ignored.
        when (event) {
            is MostActiveDeviceEvent -> {
                analyticsReporter.report(MostActiveDevicesSection)
                // The device's MAC address is carried into the destination so the next screen can
                // identify the selected device.
                viewModel.navigate(
                    MostActiveDeviceDestination.MostActiveIspDeviceDestination(
                        event.macAddress
                    )
                )
            }

            // DeviceSelectionCleared is matched by equality rather than by type check, so it must
            // be a single shared instance.
            DeviceSelectionCleared -> viewModel.navigate(MostActiveDeviceDestination.MostActiveNoneDestination)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        analyticsReporter.report(
            SolmeLioSpeedTestEvent.SpeedTestDetailsViewEvent.SpeedTestDetailsViewEventInstance.instance
        )
    }
}
