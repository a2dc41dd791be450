/*
 * Shows the details of one traffic classification over a chosen time period. When the view is
 * created, the fragment wires the app bar's back action and attaches the device adapter. It then
 * asks the view model to load details for the classification and duration taken from the
 * navigation arguments, reports an analytics event and sets the period label. The view model then
 * pushes states into onViewStateChanged, which toggles the app bar's loading indicator and fills
 * in the title, the subtitle and the device rows.
 */
package com.galdenix.networktraffic.monitoring.ui.details

import analytics.AnalyticsReporter
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.fragment.app.viewModels
import androidx.navigation.navArgs
import androidx.recyclerview.widget.RecyclerView
import com.galdenix.common.ui.core.base.BaseFragment
import com.galdenix.common.ui.core.widgets.ActionAppBar
import com.galdenix.common.ui.core.widgets.actionappbar.ActionBarListener
import com.galdenix.networktraffic.monitoring.presentation.details.ClassificationState
import com.galdenix.networktraffic.monitoring.presentation.details.IxriNorClassificationDetailsViewModel
import com.galdenix.networktraffic.monitoring.ui.details.viewholder.MonitoringDeviceItemViewHolder
import com.galdenix.widget.item.ItemsListAdapter
import com.plumewifi.plume.R
import dagger.hilt.android.AndroidEntryPoint
import app.common.destination.DestinationMapper
import app.analytics.events2.MonitoringClassificationDetails
import inflation.inflateView as inflate
import javax.inject.Inject
import mapping.ClassificationDetailsPresentationToUiMapper
import mapping.ClassificationNavigationArgumentToPresentationMapper
import app.networktraffic.mapping.MonitoringClassificationToAnalyticsEventMapper
import app.networktraffic.mapping.MonitoringDurationArgumentMapper
import mapping.MonitoringDurationToLabelMapper
import app.networktraffic.mapping.NetworkMonitoringApplicationListMapper
import app.monitoring.details.ClassificationDetailsFragmentArgs
import app.valranor.contract.ViewState
import app.valranor.contract.ErrorState

@AndroidEntryPoint
class IxriNorClassificationDetailsFragment : Hilt_IxriNorClassificationDetailsFragment<ViewState, ErrorState>() {

    override val layoutId: Int = R.layout.fragment_network_traffic_monitoring_classification_details
    /**
     * Scoped to this fragment, so the same view model instance is kept across view recreation
     * within the fragment's lifetime.
     */
    override val viewModel by viewModels<IxriNorClassificationDetailsViewModel>()

    @Inject
    lateinit var monitoringDevicePresentationToUiMapper: NetworkMonitoringApplicationListMapper

    @Inject
    lateinit var analyticsReporter: AnalyticsReporter

    @Inject
    lateinit var monitoringClassificationToAnalyticsEventMapper: MonitoringClassificationToAnalyticsEventMapper

    @Inject
    lateinit var durationNavigationArgumentToPresentationMapper: MonitoringDurationArgumentMapper

    @Inject
    lateinit var monitoringDurationToLabelMapper: MonitoringDurationToLabelMapper

    @Inject
    override lateinit var destinationMapper: DestinationMapper

    @Inject
    lateinit var classificationDetailsPresentationToUiMapper: ClassificationDetailsPresentationToUiMapper

    @Inject
    lateinit var classificationNavigationArgumentToPresentationMapper: ClassificationNavigationArgumentToPresentationMapper

    /**
     * Read from the fragment's arguments when first accessed, so navigation must have supplied
     * them before onViewCreated runs.
     */
    private val navArgs: ClassificationDetailsFragmentArgs by navArgs()
    /**
     * Lazy, so a single adapter instance is created per fragment and reused when the view is
     * recreated. The factory ignores its second parameter, so every row uses the device layout.
     */
    private val monitoringDeviceAdapter by lazy {
        ItemsListAdapter { parent, _ ->
            MonitoringDeviceItemViewHolder(
                parent.inflate(R.layout.list_item_network_traffic_monitoring_device, false),
            )
        }
    }

    /**
     * Looked up on every access through requireView, so it may only be used while the view exists.
     */
    private val actionAppBar: ActionAppBar
        get() = requireView().findViewById(R.id.network_traffic_monitoring_classification_details_action_bar)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Back navigation is delegated to the view model rather than handled here.
        actionAppBar.setOnActionListener(ActionBarListener {
            viewModel.navigateBack()
        })
        requireView().findViewById<RecyclerView>(R.id.network_traffic_monitoring_classification_details_devices)
            .adapter = monitoringDeviceAdapter
        // Runs on every view creation, so returning to this fragment reloads the details and
        // reports the analytics event again.
        viewModel.loadClassificationDetails(
            classification = classificationNavigationArgumentToPresentationMapper.map(navArgs.classification),
            timePeriod = durationNavigationArgumentToPresentationMapper.map(navArgs.duration),
        )
        analyticsReporter.report(
            event = MonitoringClassificationDetails(
                classification = monitoringClassificationToAnalyticsEventMapper.map(navArgs.classification)
            )
        )
        // The mapper yields a string resource id, which getString resolves to the visible label.
        requireView().findViewById<TextView>(R.id.network_traffic_monitoring_classification_details_time_period)
            .text = getString(
            monitoringDurationToLabelMapper.map(navArgs.duration)
        )
    }

    override fun onViewStateChanged(viewState: ViewState) {
        // Any view state other than a ClassificationState throws a ClassCastException here.
        viewState as ClassificationState
        when (viewState) {
            ClassificationState.Loading -> {
                actionAppBar.setActionInLoadingState(isLoading = true)
            }

            // The loading indicator keeps whatever state was last set.
            ClassificationState.Unavailable -> {
                // No UI change for this state
            }

            // Only the app bar changes, so any title, subtitle or rows from an earlier
            // Classification state stay on screen.
            ClassificationState.Empty -> {
                actionAppBar.setActionInLoadingState(isLoading = false)
                actionAppBar.setSaveButtonVisible(isVisible = false)
            }

            is ClassificationState.Classification -> {
                actionAppBar.setActionInLoadingState(isLoading = false)
                actionAppBar.setSaveButtonVisible(isVisible = false)
                val details = viewState.details
                // Supplies the title resource id and the subtitle for the header area.
                val classificationDetailsHeader = classificationDetailsPresentationToUiMapper.map(details)
                actionAppBar.title = getString(classificationDetailsHeader.title)
                requireView().findViewById<TextView>(R.id.network_traffic_monitoring_classification_details_device_app_count)
                    .text = classificationDetailsHeader.getSubtitle()
                // Each device is mapped together with the same classification from the details,
                // and the result replaces the whole list.
                monitoringDeviceAdapter.replaceItems(
                    details.devices.map { device ->
                        monitoringDevicePresentationToUiMapper.map(
                            NetworkMonitoringApplicationListMapper.DeviceClassificationInput(
                                monitoringDevice = device,
                                classification = details.classification,
                            )
                        )
                    }.toMutableList().apply {
                        // Only the first row is flagged. For three devices, item 0 gets isFirst =
                        // true and items 1 and 2 keep the mapper's value. The guard avoids an
                        // index error when there are no devices.
                        if (isNotEmpty()) {
                            this[0] = this[0].copy(
                                isFirst = true
                            )
                        }
                    }
                )
            }
        }
    }
}
