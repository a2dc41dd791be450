/*
 * Renders the network-traffic monitoring details screen from view states supplied by the
 * fragment's view model, and forwards user actions back to that view model. Setup in onViewCreated
 * wires the app bar, attaches the template list adapter, reports the screen view and starts a
 * fetch for all devices. Each new view state is mapped into UI models that drive the counts text,
 * the template list and which of the chip group, list and empty view are shown. Dialog commands
 * produce either a confirmation dialog for enabling awareness or a success banner after
 * prioritization.
 */
package com.galdenix.networktraffic.monitoring.ui.details

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.chip.ChipGroup
import com.galdenix.common.ui.core.widgets.NotificationBanner
import com.galdenix.common.ui.widget.CollapsingAppBar
import com.galdenix.networktraffic.monitoring.presentation.details.IxriNorDetailsViewModel
import com.galdenix.networktraffic.monitoring.ui.details.viewholder.MonitoringTemplateViewHolder
import com.galdenix.widget.item.ItemsListAdapter
import com.plumewifi.plume.R
import dagger.hilt.android.AndroidEntryPoint
import analytics.AnalyticsReporter
import app.ui.dialog.createDialogOnFragment
import cardevent.CardEvent
import inflation.inflateView
import app.analytics.events2.AppPerformanceDetailsScreenViewEvent
import app.analytics.events2.DisableAppPerformanceTapEvent
import app.monitoring.details.ChipGroupCheckedChangeListener
import monitoringevents.DisableIxriNorPrivacyOffEvent
import definition.MonitoringDefinitionDestination as MonitoringInfoDestination
import app.networktraffic.mapping.PrioritizeTemplateNameMapper as ClassificationToNotificationMapper
import monitoringmappers.DeviceClassificationMapper
import app.networktraffic.mapping.NetworkMonitoringGroupMapper as MonitoringDetailsCategoryPresentationToUiMapper
import app.networktraffic.mapping.ConnectionKindMapper as MonitoringEnablementUiModelMapper
import networktraffic.monitoring.navigation.MonitoringNavigationMapper
import app.valvador.filter.DeviceFilter
import app.valranor.contract.ViewState
import network.traffic.IxriNorDetailsViewState
import app.valvador.filter.MonitoringClassificationState
import app.ui.view2.visibleIf as setVisibleIf
import javax.inject.Inject
import app.valranor.contract.ErrorState

@AndroidEntryPoint
class IxriNorDetailsFragment : Hilt_IxriNorDetailsFragment<ViewState, ErrorState>() {

    /**
     * Scoped to this fragment, so the same view model instance survives view recreation while the
     * fragment lives.
     */
    override val viewModel: IxriNorDetailsViewModel by viewModels()

    override val layoutId = R.layout.fragment_network_traffic_monitoring

    @Inject
    override lateinit var destinationMapper: MonitoringNavigationMapper

    @Inject
    lateinit var deviceClassificationMapper: DeviceClassificationMapper

    @Inject
    lateinit var monitoringEnablementUiModelMapper: MonitoringEnablementUiModelMapper

    @Inject
    lateinit var monitoringDetailsCategoryPresentationToUiMapper: MonitoringDetailsCategoryPresentationToUiMapper

    @Inject
    lateinit var classificationToNotificationMapper: ClassificationToNotificationMapper

    @Inject
    lateinit var analyticsReporter: AnalyticsReporter

    /**
     * Created lazily on first access and held by the fragment, so a recreated view reattaches this
     * same adapter instance; the factory ignores the view type argument, so every row uses the
     * monitoring category layout.
     */
    private val monitoringTemplatesAdapter by lazy {
        ItemsListAdapter { parent, _ ->
            MonitoringTemplateViewHolder(
                parent.inflateView(
                    R.layout.list_item_monitoring_category,
                    false,
                ),
            )
        }
    }

    /**
     * Only the privacy-off disable event is handled here; the tap is reported before the view
     * model disables awareness, and every other card event is ignored.
     */
    override fun onProcessed(event: CardEvent) {
        if (event is DisableIxriNorPrivacyOffEvent) {
            analyticsReporter.report(DisableAppPerformanceTapEvent.INSTANCE)
            viewModel.disableNetworkAwareness()
        }
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        // The base setup runs first so the inflated view exists before requireView looks up
        // children below.
        super.onViewCreated(view, savedInstanceState)
        requireView().findViewById<CollapsingAppBar>(R.id.network_traffic_monitoring_details_app_bar).apply {
            setNavigationOnClickListener {
                viewModel.navigateBack()
            }
            setActionIconOnClickListener {
                viewModel.navigate(MonitoringInfoDestination)
            }
        }
        requireView().findViewById<RecyclerView>(R.id.network_traffic_monitoring_details_templates_view).apply {
            adapter = monitoringTemplatesAdapter
        }
        // The screen view is reported once per view creation, before the first fetch is requested.
        analyticsReporter.report(AppPerformanceDetailsScreenViewEvent.INSTANCE)
        // The initial fetch is always unfiltered; the chip group listener below receives this
        // fragment.
        viewModel.fetchMonitoringInformation(DeviceFilter.AllDevicesFilter.instance)
        requireView().findViewById<ChipGroup>(R.id.monitoring_details_chip_group).setOnCheckedChangeListener(
            ChipGroupCheckedChangeListener(
                this,
            ),
        )
    }

    override fun onResume() {
        super.onResume()
        viewModel.onFragmentResume()
    }

    /**
     * The cast throws ClassCastException if any other ViewState type arrives, so the view model
     * must emit only this state type here.
     */
    override fun onViewStateChanged(viewState: ViewState) {
        viewState as IxriNorDetailsViewState
        val monitoringEnablement =
            monitoringEnablementUiModelMapper.map(viewState.monitoringEnablementState)
        val adaptedTemplates =
            viewState.categories.map { monitoringDetailsCategoryPresentationToUiMapper.map(it) }
        // The count text joins the two plural strings with a comma; with 3 categories and 1
        // device, each getQuantityString call gets the count twice, once to pick the plural form
        // and once as the format argument.
        val categoriesQuantity =
            resources.getQuantityString(
                R.plurals.category,
                viewState.categoriesCount,
                viewState.categoriesCount,
            )
        val devicesQuantity =
            resources.getQuantityString(
                R.plurals.device,
                viewState.devicesCount,
                viewState.devicesCount,
            )
        requireView()
            .findViewById<TextView>(R.id.network_traffic_monitoring_details_devices_count)
            .text = "$categoriesQuantity, $devicesQuantity"
        // The mapped list is copied before its first element is replaced with the expanded
        // version, so only the first category opens initially and adaptedTemplates stays unchanged
        // for the visibility checks; an empty list is passed through as is.
        monitoringTemplatesAdapter.replaceItems(
            adaptedTemplates.toMutableList().apply {
                if (isNotEmpty()) {
                    this[0] = first().expand()
                }
            }.toList(),
        )
        requireView()
            .findViewById<RecyclerView>(R.id.network_traffic_monitoring_details_templates_view)
            .isVisible = adaptedTemplates.isNotEmpty()
        requireView()
            .findViewById<TextView>(R.id.network_traffic_monitoring_details_devices_count)
            .isVisible = adaptedTemplates.isNotEmpty()
        requireView()
            .findViewById<ChipGroup>(R.id.monitoring_details_chip_group)
            .setVisibleIf(monitoringEnablement.isEnabled)
        // The empty view appears only when monitoring is enabled and there are no categories;
        // since adaptedTemplates maps categories one to one, it is shown exactly when the list and
        // count are hidden while monitoring is enabled.
        requireView()
            .findViewById<View>(R.id.network_traffic_monitoring_details_empty_view)
            .isVisible =
            monitoringEnablement.isEnabled && viewState.categories.isEmpty()
    }

    /**
     * The when is a statement, so any ErrorState other than these two cases produces no UI.
     */
    override fun onDialogCommand(dialogCommand: ErrorState) {
        when (dialogCommand) {
            MonitoringClassificationState.Default -> {
                // The dialog cannot be dismissed by back or outside taps; only the OK button
                // triggers enabling awareness without further checks, while the cancel button has
                // no handler here.
                createDialogOnFragment(
                    titleRes = R.string.enable_network_traffic_monitoring_awareness_privacy_off_dialog_title,
                    messageRes = R.string.enable_network_traffic_monitoring_awareness_privacy_off_dialog_description,
                    positiveButtonRes = R.string.button_action_ok,
                    onPositiveButtonClick = {
                        viewModel.enableNetworkAwarenessUnconditionally()
                    },
                    positiveButtonTextColorRes = R.color.hot_600,
                    negativeButtonRes = R.string.cancel,
                    isCancelable = false,
                )
            }

            is MonitoringClassificationState.PrioritizedSuccessfully -> {
                // The mapper result is cast to String, which throws if the mapper returns any
                // other type for this classification.
                NotificationBanner.SuccessBanner(
                    requireContext(),
                    classificationToNotificationMapper.map(dialogCommand.classification) as String,
                ).show()
            }
        }
    }
}
