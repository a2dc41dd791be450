/*
 * Shows guard events for one data context and time period as a list: header rows (filter header,
 * optional MiroNex filter, graph, optional protection section, event count) sit above one row per
 * event. Each non-loading view state from BelleTraViewModel rebuilds the headers, keeps a snapshot
 * of the raw event groups and submits headers plus mapped events to GuardEventsAdapter. Adapter
 * callbacks, menu items, card events, the filter screen's navigation result and the approval
 * dialog's result all call back into the view model, usually with the current dataContext and
 * torreNixSummaryFilter mapped to presentation models. Adapter positions become event indices by
 * subtracting itemOffset, which must equal the number of header rows built for the same state.
 */
package com.galdenix.residential.ui.torrenix

import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.RecyclerView
import analytics.AnalyticsReporter
import analytics.keys.GuardAction
import analytics.keys.ScreenViewEvent
import cardevent.CardEvent
import com.galdenix.common.logger.getGlobalLogger
import com.galdenix.common.presentation.viewmodel.NotificationState
import com.galdenix.common.ui.contract.extension.getNavigationResult
import com.galdenix.common.ui.widget.CollapsingAppBar
import com.galdenix.torrenix.presentation.guardevents.viewmodel.BelleTraViewModel
import com.galdenix.residential.ui.torrenix.adapter.GuardEventsAdapter
import com.galdenix.residential.ui.torrenix.dialog.GuardEventApprovalDialog
import com.galdenix.residential.ui.torrenix.dialog.GuardEventApprovalDialogUiModel
import com.galdenix.residential.ui.torrenix.model.ApprovalPeriodUiModel
import com.galdenix.residential.ui.torrenix.model.TorreNixEventFilterModel
import com.galdenix.residential.ui.torrenix.model.TorreNixEventTypeNavigationArgument
import com.galdenix.residential.ui.torrenix.model.TorreNixProtectionTypeUiModel
import com.galdenix.residential.ui.torrenix.model.GuardEventsFilterNavigationArgument
import com.galdenix.wifi.ui.torrenix.model.DataContextNavigationArgument
import com.galdenix.wifi.ui.torrenix.model.TorreNixTimePeriodUiModel
import com.plumewifi.plume.R
import dagger.hilt.android.AndroidEntryPoint
import app.ui.mapping.DataContextDomainMapper as DataContextPresentationToDataContextNavigationArgumentUiMapper
import app.ui.mapping.DataContextUiToPresentationMapper
import app.ui.mapping.DeviceTypeMapper as TorreNixTimePeriodPresentationMapper
import app.ui.mapping.TorreNixTimePeriodUiMapper as TorreNixTimePeriodUiToPresentationMapper
import fragmentmapper.FragmentMapper
import guardeventcards.GuardEventsDetailsMoreOptionsEvent
import guardeventcards.GuardEventsDialogRetryEvent
import torrenix.ui.GuardEventsViewMoreCardEvent as GuardEventsViewMoreEvent
import guardevents.GuardEventExpandActionToAnalyticsEventMapper
import app.torrenix.navigation.GuardEventsListArgs
import app.torrenix.navigation.LazyProperty
import app.torrenix.navigation2.BelleTraDestinationMapper
import torrenix.ui.events.TorreNixItem
import app.torrenix.mapper2.ApprovalPeriodMapper as ApprovalPeriodUiToPresentationMapper
import app.torrenix.mapper2.DeviceNameMapper as TorreNixDataContextPresentationToUiMapper
import app.torrenix.mapper2.FilterModelPresentationMapper as TorreNixEventFilterUiToPresentationMapper
import app.torrenix.mapper2.FilterTypeToNavigationArgumentMapper as TorreNixFilterTypeUiModelToTorreNixEventTypeMapper
import app.torrenix.mapper2.GuardEventsMapper as TorreNixSummaryEventToUiMapper
import guardeventsmapper.TorreNixTimePeriodUiToAnalyticsScreenViewParametersMapper
import app.torrenix.mapper2.TimePeriodEventInputHolder
import guardeventsmapper.DurationLabelMapper
import app.torrenix.mapper2.GuardEventTitleMapper as GuardEventAppBarTitleMapper
import guardeventsmapper.ProtectionTypeUiToAnalyticEventsFilterMapper
import guardeventsmapper.SummaryEventUiToAdapterItemMapper
import guardeventspresentation.GuardEventsErrors
import app.torrenix.viewstate.BelleTraViewState
import javax.inject.Inject
import navigationui.NavigationUiHelper
import app.notification.banner.NotificationBannerShower
import app.meldevex.HostEvent
import app.choice.SecurityEventGroup
import app.valranor.contract.ErrorState

/**
 * Hilt injects every lateinit field below before the view is created; view states and error
 * commands arrive typed as BelleTraViewState and ErrorState through the
 * Hilt_GuardEventsListFragment base.
 */
@AndroidEntryPoint
class GuardEventsListFragment : Hilt_GuardEventsListFragment<BelleTraViewState, ErrorState>() {

    @Inject
    lateinit var protectionTypeUiToAnalyticEventsFilterMapper: ProtectionTypeUiToAnalyticEventsFilterMapper

    @Inject
    lateinit var guardEventExpandActionToAnalyticsEventMapper: GuardEventExpandActionToAnalyticsEventMapper

    @Inject
    lateinit var summaryEventUiToAdapterItemMapper: SummaryEventUiToAdapterItemMapper

    @Inject
    lateinit var guardEventsAdapter: GuardEventsAdapter

    @Inject
    lateinit var torreNixSummaryEventToUiMapper: TorreNixSummaryEventToUiMapper

    @Inject
    lateinit var analyticsReporter: AnalyticsReporter

    /**
     * Maps the UI time period back to a presentation value for the filter action in onViewCreated.
     */
    @Inject
    lateinit var torreNixTimePeriodPresentationMapper: TorreNixTimePeriodPresentationMapper

    @Inject
    lateinit var torreNixDataContextPresentationToUiMapper: TorreNixDataContextPresentationToUiMapper

    @Inject
    lateinit var torreNixEventFilterUiToPresentationMapper: TorreNixEventFilterUiToPresentationMapper

    @Inject
    lateinit var approvalPeriodUiToPresentationMapper: ApprovalPeriodUiToPresentationMapper

    @Inject
    lateinit var fragmentMapper: FragmentMapper

    @Inject
    lateinit var durationLabelMapper: DurationLabelMapper

    @Inject
    lateinit var torreNixFilterTypeUiModelToTorreNixEventTypeMapper: TorreNixFilterTypeUiModelToTorreNixEventTypeMapper

    /**
     * Maps the view state's time period into the UI model used for the filter, labels and history
     * details.
     */
    @Inject
    lateinit var torreNixTimePeriodToUiMapper: TorreNixTimePeriodUiToPresentationMapper

    @Inject
    lateinit var torreNixTimePeriodUiToGuardEventSummaryMapper: TorreNixTimePeriodUiToAnalyticsScreenViewParametersMapper

    @Inject
    lateinit var dataContextPresentationToAppBarTitleToUiMapper: GuardEventAppBarTitleMapper

    @Inject
    lateinit var dataContextUiToPresentationMapper: DataContextUiToPresentationMapper

    @Inject
    lateinit var dataContextPresentationToDataContextNavigationArgumentUiMapper: DataContextPresentationToDataContextNavigationArgumentUiMapper

    /**
     * Overrides the base class's destination mapper with the BelleTra-specific one.
     */
    @Inject
    override lateinit var destinationMapper: BelleTraDestinationMapper

    override val layoutId = R.layout.fragment_guard_events_list

    /**
     * Scoped to this fragment, so the view model lives as long as the fragment does.
     */
    override val viewModel: BelleTraViewModel by viewModels()

    private val navArgs: GuardEventsListArgs by navArgs()

    /**
     * Falls back to Location when navigation arguments carry no data context; view states, the
     * filter result and the reset action overwrite it later.
     */
    private var dataContext: DataContextNavigationArgument by LazyProperty {
        navArgs.dataContext ?: DataContextNavigationArgument.Location
    }

    /**
     * Without a filter argument the list starts at the last 24 hours, all protection types and all
     * event types.
     */
    private var torreNixSummaryFilter: TorreNixEventFilterModel by LazyProperty {
        navArgs.eventFilter
            ?: TorreNixEventFilterModel(
                TorreNixTimePeriodUiModel.Last24Hours.instance,
                TorreNixProtectionTypeUiModel.All,
                TorreNixEventTypeNavigationArgument.AllEvents
            )
    }
    /**
     * Raw event groups from the latest view state, in the same order as the event rows, so
     * selectedIndex indexes straight into it.
     */
    private var guardEventItems: List<SecurityEventGroup> = emptyList()
    /**
     * Stays -1 until an event row is expanded or approved; then holds that event's index into
     * guardEventItems.
     */
    private var selectedIndex = -1
    /**
     * Sent with every fetch from applyFilters and refreshed from each non-loading view state.
     */
    private var hasFirstTimeSmartFilter: Boolean by LazyProperty {
        navArgs.hasFirstTimeSmartFilter
    }
    /**
     * Unlike dataContext this is a read-only value fixed on first read, so it keeps the navigated
     * context as the reset target and for the default check in the filter header.
     */
    private val defaultDataContext by lazy {
        navArgs.dataContext ?: DataContextNavigationArgument.Location
    }
    private var overflowMenuItem: MenuItem? = null

    // Number of header items shown in the adapter before the first event item
    private var itemOffset = 5
    /**
     * Set once from the first non-loading state that has an initial time period; reset restores
     * this period and the filter header compares against it.
     */
    private var pendingTimePeriod: TorreNixTimePeriodUiModel? = null

    /**
     * The getter builds a new map on each access; the single entry handles the approval dialog's
     * confirmation.
     */
    override val extraChildResultListeners: Map<String, (Bundle) -> Unit>
        get() = mapOf(
            Pair(
                "GUARD_EVENT_APPROVAL_DELAY_TYPE_ACTION"
            ) {
                // The bundle carries both the chosen approval period and which dialog variant was
                // confirmed.
                val timePeriod =
                    it.getSerializable("GUARD_EVENT_APPROVAL_DELAY_TYPE_ACTION") as ApprovalPeriodUiModel
                val dialogUiModel =
                    it.getSerializable("GUARD_EVENT_APPROVAL_DEVICE_TYPE_ACTION") as GuardEventApprovalDialogUiModel

                // The approve-all flag is true only for ApproveAllDevices; selectedIndex and
                // guardEventItems still hold the event picked before the dialog opened.
                viewModel.onApproveConnectionConfirmationAction(
                    approvalPeriodUiToPresentationMapper.map(timePeriod),
                    dialogUiModel is GuardEventApprovalDialogUiModel.ApproveAllDevices,
                    dataContextUiToPresentationMapper.map(dataContext),
                    torreNixEventFilterUiToPresentationMapper.map(torreNixSummaryFilter),
                    selectedIndex,
                    guardEventItems,
                )
            }
        )

    override fun onViewStateChanged(viewState: BelleTraViewState) {
        viewState as BelleTraViewState
        // Loading states leave the list and all fields as they were.
        if (!viewState.isLoading) {
            if (pendingTimePeriod == null) {
                // Captured only while pendingTimePeriod is null, so later states with other
                // periods cannot change the reset target.
                viewState.initialTimePeriod?.let { pendingTimePeriod = torreNixTimePeriodToUiMapper.map(it) }
            }
            // Updated before the adapter and history details read dataContext below, so both use
            // the state's context rather than the previous one.
            dataContext = dataContextPresentationToDataContextNavigationArgumentUiMapper.map(viewState.dataContext)
            hasFirstTimeSmartFilter = viewState.hasFirstTimeSmartFilter
            // Only the time period follows the view state; protection and event type keep what the
            // user last chose.
            torreNixSummaryFilter = torreNixSummaryFilter.copy(
                timePeriod = torreNixTimePeriodToUiMapper.map(viewState.timePeriod)
            )
            // The app bar title follows the state's data context.
            requireView().findViewById<CollapsingAppBar>(R.id.guard_events_list_collapsing_app_bar).title = (
                dataContextPresentationToAppBarTitleToUiMapper.map(viewState.dataContext)
            )
            // Copied into a list so index lookups match the event rows submitted below.
            guardEventItems = viewState.summaryEvents.toList()
            // The adapter keeps its own copy of the context; onEventItemExpandedAction reads it
            // back through navigationArgument.
            guardEventsAdapter.apply {
                navigationArgument = dataContext
                flexLocation = viewState.isFlexLocation
            }
            val selectedTimePeriod = torreNixTimePeriodToUiMapper.map(viewState.timePeriod)
            val summaryEvents = viewState.summaryEvents.map { torreNixSummaryEventToUiMapper.map(it) }
            // Its eventCount decides whether the protection section row exists and so also feeds
            // itemOffset.
            val historyDetails = torreNixTimePeriodUiToGuardEventSummaryMapper.map(
                TimePeriodEventInputHolder.MapperInput(
                    torreNixTimePeriodToUiMapper.map(viewState.timePeriod),
                    dataContext,
                    viewState.filterTypeEventsCount
                )
            )

            // Starts from all five header rows and drops one per omitted row: with MiroNex
            // disabled and eventCount 3, offset is 4, so adapter position 6 maps to event index 2.
            itemOffset = 5
            // The MiroNexFilter header is dropped when this is false, so one fewer
            // row precedes the events.
            if (!viewState.isMiroNexEnabled) {
                itemOffset--
            }

            // Matches the GuardProtectionSection row, which is left out when eventCount is 0.
            if (historyDetails.eventCount == 0) {
                itemOffset--
            }

            // Nullable entries let optional rows drop out through filterNotNull while the rest
            // keep their order.
            val headerItems = listOf<TorreNixItem?>(
                TorreNixItem.GuardEventFilter(
                    getString(
                        R.string.guard_event_filter_title_format,
                        getString(
                            torreNixTimePeriodToUiMapper.map(
                                viewState.timePeriod
                            ).labelResId
                        ),
                        torreNixDataContextPresentationToUiMapper.map(viewState.dataContext)
                    ),
                    hasFirstTimeSmartFilter ||
                        dataContext == defaultDataContext &&
                        torreNixSummaryFilter.timePeriod == pendingTimePeriod
                ),
                TorreNixItem.MiroNexFilter(
                    when (torreNixSummaryFilter.protectionType) {
                        // These indices are the positions passed to MiroNexFilter.
                        // Reordering the enum cases here changes which option appears selected.
                        TorreNixProtectionTypeUiModel.All -> 0
                        TorreNixProtectionTypeUiModel.InsideSelvoLio -> 1
                        TorreNixProtectionTypeUiModel.MiroNex -> 2
                    }
                ).takeIf { viewState.isMiroNexEnabled },
                TorreNixItem.EventsGraphInformation(
                    torreNixSummaryFilter,
                    viewState.histogramSummary
                ),
                TorreNixItem.GuardProtectionSection(historyDetails).takeIf {
                    // Same condition that lowered itemOffset, so offset and header count stay
                    // equal.
                    historyDetails.eventCount != 0
                },
                TorreNixItem.EventsCount(
                    resources.getQuantityString(
                        durationLabelMapper.map(selectedTimePeriod),
                        viewState.filterTypeEventsCount,
                        viewState.filterTypeEventsCount
                    )
                )
            ).filterNotNull()

            // Headers come first, then events in guardEventItems order; subtracting itemOffset
            // from a position relies on this layout.
            guardEventsAdapter.submitList(headerItems + summaryEvents.map { summaryEventUiToAdapterItemMapper.map(it) })
        }
    }

    /**
     * Stores the filter before fetching, so later view states and callbacks build on it;
     * dataContext is not stored here, callers assign it themselves.
     */
    private fun applyFilters(
        dataContext: DataContextNavigationArgument,
        filterModel: TorreNixEventFilterModel
    ) {
        torreNixSummaryFilter = filterModel
        viewModel.fetchEventsSummary(
            dataContextUiToPresentationMapper.map(dataContext),
            torreNixEventFilterUiToPresentationMapper.map(filterModel),
            hasFirstTimeSmartFilter
        )
    }

    /**
     * Card events not matched below are ignored.
     */
    override fun onProcessed(event: CardEvent) {
        when (event) {
            is GuardEventsViewMoreEvent -> {
                analyticsReporter.report(GuardAction.TapAction.GuardEventsExpandedItem(GuardAction.TapAction.GuardEventsExpandedItem.ExpandedEventItemAction.ExpandedEventViewMore))

                // The URL comes from the event; context and current filter go along so the view
                // model has the list's scope.
                viewModel.onViewMoreAction(
                    event.url,
                    dataContextUiToPresentationMapper.map(dataContext),
                    torreNixEventFilterUiToPresentationMapper.map(
                        torreNixSummaryFilter
                    )
                )
            }

            // Retry repeats the fetch with the unchanged context and filter.
            GuardEventsDialogRetryEvent -> {
                applyFilters(dataContext, torreNixSummaryFilter)
            }

            is GuardEventsDetailsMoreOptionsEvent -> {
                // The more-options card only reports analytics here.
                analyticsReporter.report(GuardAction.TapAction.GuardEventsExpandedItem(GuardAction.TapAction.GuardEventsExpandedItem.ExpandedEventItemAction.ExpandedEventMoreOption))
            }
        }
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.fragment_guard_event_list_menu, menu)
        // Kept after inflation so the overflow action stays reachable outside this method.
        overflowMenuItem = menu.findItem(R.id.guard_events_overflow_action)
        super.onCreateOptionsMenu(menu, inflater)
    }

    /**
     * Each known error shows a notification banner; any other ErrorState is ignored.
     */
    override fun onDialogCommand(dialogCommand: ErrorState) {
        when (dialogCommand) {
            GuardEventsErrors.DeviceNotFound -> {
                NotificationBannerShower.showNotificationBanner(
                    requireContext(),
                    NotificationState.NotificationMessage(
                        getString(R.string.device_not_found_error_message)
                    )
                )
            }

            GuardEventsErrors.MissingPersonId -> {
                NotificationBannerShower.showNotificationBanner(
                    requireContext(),
                    NotificationState.NotificationMessage(
                        getString(R.string.host_addresses_person_not_found_error)
                    )
                )
            }
        }
    }

    /**
     * Returns true for the two handled items; others go to the base implementation.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.guard_events_overflow_action -> {
                analyticsReporter.report(GuardAction.TapAction.MoreOptionItem)
                viewModel.onMoreOptionsAction(
                    dataContextUiToPresentationMapper.map(dataContext)
                )
            }

            R.id.guard_events_add_host_address -> {
                analyticsReporter.report(GuardAction.TapAction.GuardEventsAdd)
                viewModel.onAddHostAddressAction(
                    dataContextUiToPresentationMapper.map(dataContext)
                )
            }

            else -> return super.onOptionsItemSelected(item)
        }
        return true
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Reported each time the view is created, including after returning from the back stack.
        analyticsReporter.report(ScreenViewEvent.GuardEventsScreen.INSTANCE)
        requireView().findViewById<CollapsingAppBar>(R.id.guard_events_list_collapsing_app_bar)
            .apply {
                setIconMenuColor(R.color.black)
                // Ties the collapsing app bar's navigation to this fragment's NavController.
                NavigationUiHelper.setupWithNavController(
                    androidx.navigation.fragment.NavHostFragment.findNavController(this@GuardEventsListFragment),
                    this
                )
                prepareActionLayout()
            }
        // Needed for onCreateOptionsMenu and onOptionsItemSelected to be called.
        setHasOptionsMenu(true)

        guardEventsAdapter.apply {
            // The filter screen opens with the current time period and context; its choice returns
            // through the navigation result handled below.
            onGuardEventFilterHeaderClicked = {
                analyticsReporter.report(
                    GuardAction.TapAction.GuardEventsFilter(
                        GuardAction.TapAction.GuardEventsFilter.EventsFilterAction.EventsFilterTimeAndDevices
                    )
                )
                viewModel.onEventFilterAction(
                    torreNixTimePeriodPresentationMapper.map(torreNixSummaryFilter.timePeriod),
                    dataContextUiToPresentationMapper.map(dataContext)
                )
            }

            // The context always resets, but a new fetch happens only if pendingTimePeriod has
            // been captured; protection and event type are kept.
            onGuardEventFilterResetClicked = {
                analyticsReporter.report(
                    GuardAction.TapAction.GuardEventsFilter(
                        GuardAction.TapAction.GuardEventsFilter.EventsFilterAction.EventsFilterTimeAndDevicesClear
                    )
                )
                dataContext = defaultDataContext
                pendingTimePeriod?.let { applyFilters(dataContext, torreNixSummaryFilter.copy(timePeriod = it)) }
                // Drop any pending filter result so it is not applied again
                findNavController().currentBackStackEntry?.savedStateHandle
                    ?.remove<GuardEventsFilterNavigationArgument>("guardEventFilterNavigationResult")
            }

            // Only the protection type changes; time period, context and event type stay as they
            // are.
            onMiroNexFilterItemSelected = {
                analyticsReporter.report(
                    GuardAction.TapAction.GuardEventsFilter(
                        protectionTypeUiToAnalyticEventsFilterMapper.map(it)
                    )
                )
                applyFilters(dataContext, torreNixSummaryFilter.copy(protectionType = it))
            }

            // Maps the graph's chosen filter type to a navigation argument and replaces only the
            // event type.
            onEventsGraphEventFilterItemSelected = {
                val lastSelectedFilterType = torreNixSummaryFilter.copy(
                    eventType = torreNixFilterTypeUiModelToTorreNixEventTypeMapper.toNavigationArgument(it)
                )
                applyFilters(dataContext, lastSelectedFilterType)
            }

            // Turns the adapter position into an event index: with itemOffset 5, position 7
            // selects guardEventItems[2]. The context sent is the adapter's navigationArgument,
            // set in the last non-loading view state.
            onEventItemExpandedAction = {
                selectedIndex = it - itemOffset
                val guardEvent = torreNixSummaryEventToUiMapper.map(guardEventItems[selectedIndex])

                analyticsReporter.report(guardEventExpandActionToAnalyticsEventMapper.map(guardEvent))
                viewModel.onEventsDetailsAction(
                    dataContextUiToPresentationMapper.map(this.navigationArgument),
                    torreNixEventFilterUiToPresentationMapper.map(
                        torreNixSummaryFilter
                    ),
                    selectedIndex,
                    guardEventItems
                )
            }

            // Only the copy-URL choice reaches the view model; other selections do nothing here.
            onEventItemEventDetailsItemSelectedAction = { eventDetails, shouldCopyUrl ->
                if (shouldCopyUrl) {
                    viewModel.onEventDetailsUrlAction(eventDetails.eventName)
                }
            }

            // Only IpAddressConnection groups can be approved; for any other type the error is
            // logged and no dialog opens.
            onEventItemApprovedConnectionAction = {
                selectedIndex = it - itemOffset
                val selectedEvent = guardEventItems[selectedIndex]
                if (selectedEvent is SecurityEventGroup.IpAddressConnection) {
                    // The device name comes from the first event in the group, cast to
                    // HostEvent.RemoteConnection.
                    val deviceName = (selectedEvent.events.first() as HostEvent.RemoteConnection).deviceName
                    // selectedIndex stays set after the dialog opens so the result listener in
                    // extraChildResultListeners can pass it to the view model.
                    GuardEventApprovalDialog.newInstance(
                        GuardEventApprovalDialogUiModel.ApproveDevice(
                            deviceName,
                            selectedEvent.ipAddress
                        )
                    ).show(childFragmentManager, "GUARD_EVENT_APPROVE_DIALOG_TAG")
                } else {
                    getGlobalLogger().error("Attempting to approve connection in a non RemoteConnection event")
                }
            }

            // Same flow as single approval, but the dialog model carries only the device name, and
            // the result listener sets the approve-all flag from this variant.
            onEventItemApproveAllConnectionAction = {
                selectedIndex = it - itemOffset
                val selectedEvent = guardEventItems[selectedIndex]
                if (selectedEvent is SecurityEventGroup.IpAddressConnection) {
                    val deviceName = (selectedEvent.events.first() as HostEvent.RemoteConnection).deviceName
                    GuardEventApprovalDialog.newInstance(
                        GuardEventApprovalDialogUiModel.ApproveAllDevices(deviceName)
                    ).show(childFragmentManager, "GUARD_EVENT_APPROVE_DIALOG_TAG")
                } else {
                    getGlobalLogger().error("Attempting to approve all connections in a non RemoteConnection event")
                }
            }
        }

        requireView().findViewById<RecyclerView>(R.id.guard_events_list).apply {
            adapter = guardEventsAdapter
            // Turning off item animations prevents row animations each time submitList swaps the
            // headers and events.
            itemAnimator = null
        }

        // The filter screen's result sets both the context and the time period, then fetches.
        getNavigationResult<GuardEventsFilterNavigationArgument>(
            "guardEventFilterNavigationResult"
        ) { filters ->
            dataContext = filters.dataContext
            applyFilters(
                dataContext,
                torreNixSummaryFilter.copy(timePeriod = filters.timePeriod)
            )
            // Drop the consumed filter result so it is not applied again
            findNavController().currentBackStackEntry?.savedStateHandle
                ?.remove<GuardEventsFilterNavigationArgument>("guardEventFilterNavigationResult")
        }

        // With a first-time smart filter the list fetches right away using the navigation defaults
        // rather than waiting for a user filter.
        if (hasFirstTimeSmartFilter) {
            applyFilters(dataContext, torreNixSummaryFilter)
        }
    }
}
