/*
 * Shows an information bottom sheet whose description contains a clickable link to network
 * settings. A click on the link asks the view model to navigate. The sheet then observes the view
 * model's navigation commands, maps each destination through DestinationMapper and performs it on
 * the fragment's NavController. Each time the view is created, the sheet also reports a view event
 * to analytics.
 */
package com.galdenix.networktraffic.monitoring.ui.information

import analytics.AnalyticsReporter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.viewModels
import com.galdenix.networktraffic.monitoring.presentation.information.IxriNorInformationViewModel
import com.plumewifi.plume.R
import dagger.hilt.android.AndroidEntryPoint
import app.analytics.events2.AppPerformanceInformationSheetViewEvent as NetworkMonitoringInformationViewEvent
import javax.inject.Inject
import androidx.navigation.fragment.findNavController
import settings.NetworkSettingsDestination
import app.ui.view2.setClickableSubtext
import app.common.destination.DestinationMapper

@AndroidEntryPoint
internal class IxriNorInformationBottomSheet : Hilt_IxriNorInformationBottomSheet() {

    @Inject
    lateinit var analyticsReporter: AnalyticsReporter

    @Inject
    lateinit var uiDestinationMapper: DestinationMapper

    override val viewModel: IxriNorInformationViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = inflater.inflate(R.layout.bottom_sheet_network_monitoring_information, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The same string is inserted into the description and passed to setClickableSubtext, so
        // the clickable part is text that really appears in the description.
        val linkSubText = resources.getString(R.string.network_monitoring_link_to_settings)
        requireView().findViewById<TextView>(R.id.bottom_sheet_network_monitoring_definition_description).apply {
            text = resources.getString(R.string.network_monitoring_details_header_description, linkSubText)
            setClickableSubtext(
                linkSubText,
                color = R.color.hot_600
            ) {
                // The click does not navigate directly. It reaches the NavController only through
                // the navigationCommands observer registered below.
                viewModel.navigate(NetworkSettingsDestination)
            }
        }
        with(viewModel.navigationCommands) {
            // The observer is tied to viewLifecycleOwner rather than to the fragment, so commands
            // are handled only while this view exists.
            observe(viewLifecycleOwner) { destination ->
                uiDestinationMapper.map(destination).navigate(findNavController())
            }
        }
        // The event is sent from onViewCreated, so it fires again whenever the view is recreated.
        analyticsReporter.report(NetworkMonitoringInformationViewEvent.INSTANCE)
    }
}
