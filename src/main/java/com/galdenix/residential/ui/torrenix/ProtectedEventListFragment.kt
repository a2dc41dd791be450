/*
 * Shows a paged list of protected security events beneath a monthly summary card, and turns event
 * clicks into host-address approval dialogs. Each state from the view model is mapped to a UI
 * model and rendered into the shared adapter. The adapter also carries the paging state that the
 * load-more scroll listener sends back to the view model. Choices in the summary card go up to the
 * parent as fragment results. A filter command coming down from the parent under REQUEST_KEY
 * resets the view model's filter, fetches again and moves the card to the new data context.
 */
package com.galdenix.residential.ui.torrenix

import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.O
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.RecyclerView
import contract.DialogCommand
import app.valranor.contract.ViewState
import com.galdenix.common.ui.alertdialog.CommonAlertDialog
import com.galdenix.widget.datastatistics.model.DataStatisticsUiModel
import com.galdenix.torrenix.presentation.torrenix.FilterChangedCommand
import com.galdenix.wifi.presentation.torrenix.ProtectedEventListViewModel
import com.galdenix.common.model.DataContextPresentationModel
import com.galdenix.wifi.presentation.torrenix.model.TorreNixEventFilter
import com.galdenix.wifi.presentation.torrenix.model.SecurityEventFilterTypePresentationModel
import com.galdenix.wifi.ui.torrenix.SecurityEventAdapter
import com.galdenix.wifi.ui.torrenix.SecurityEventMonthSummaryCard
import com.plumewifi.plume.R
import dagger.hilt.android.AndroidEntryPoint
import app.common.destination.DestinationMapper
import securitydestinations.TorreNixDestinationMapper
import digitalsecurityview.RecyclerViewRecycleListener
import digitalsecurityview.SecurityEventCardListener
import formatting.DateFormatter
import javax.inject.Inject
import kotlin.reflect.KFunction
import pagination.LoadMoreScrollListener
import protectedevents.ProtectedEventListDialogCommand
import protectedevents.ProtectedEventListViewState
import securityevent.FlexDisapprovedCommand
import securityevent.HostAddressApprovalCommand
import securityevent.ProtectedEventsPresentation
import securityevent.SecurityEventActionType
import securityevent.SecurityEventPresentation
import securityeventmapper.HostAddressApproveRequestMapper
import securityeventmapper.ProtectedEventsPresentationToUiMapper
import securityeventmapper.SecurityEventActionUiToPresentationMapper
import securityeventmapper.SecurityEventOwnerPresentationToUiMapper
import securityeventmapper.SecurityEventQueryTypeUiToPresentationMapper
import securityeventmapper.SecurityEventUiToPresentationMapper
import securityeventnavigation.NavigateCommand
import securityeventui.SecurityEventOwnerUiModel
import eventliststate.ProtectedEventListState

@AndroidEntryPoint
class ProtectedEventListFragment : Hilt_ProtectedEventListFragment<ProtectedEventListState, ProtectedEventListViewModel.Error>() {

    override val layoutId: Int = R.layout.fragment_protected_event_list
    override val viewModel: ProtectedEventListViewModel by viewModels()
    /**
     * Pairs REQUEST_KEY with filterChanged, so a Bundle delivered for that key is read as a
     * FilterChangedCommand.
     */
    override val parentResultListeners: Map<String, (Bundle) -> Unit> = mapOf(
        REQUEST_KEY to ::filterChanged
    )

    @Inject
    override lateinit var destinationMapper: TorreNixDestinationMapper

    @Inject
    lateinit var protectedEventsPresentationToUiMapper: ProtectedEventsPresentationToUiMapper

    @Inject
    lateinit var securityEventUiToPresentationMapper: SecurityEventUiToPresentationMapper

    @Inject
    lateinit var securityEventQueryTypeUiToPresentationMapper: SecurityEventQueryTypeUiToPresentationMapper

    @Inject
    lateinit var securityEventActionUiToPresentationMapper: SecurityEventActionUiToPresentationMapper

    @Inject
    lateinit var securityEventOwnerPresentationToUiMapper: SecurityEventOwnerPresentationToUiMapper

    @Inject
    lateinit var hostAddressApproveRequestMapper: HostAddressApproveRequestMapper

    @Inject
    lateinit var dateFormatter: DateFormatter

    /**
     * Two separate dialog instances are injected: this one is used when the event owner is a
     * person, and deviceApprovalDialog when the owner is a device.
     */
    @Inject
    lateinit var personApprovalDialog: CommonAlertDialog

    @Inject
    lateinit var deviceApprovalDialog: CommonAlertDialog

    /**
     * Read once, on first access. If the argument is absent or is not a
     * DataContextPresentationModel, the safe cast yields null and the whole location context is
     * used instead.
     */
    private val argumentDataContext: DataContextPresentationModel by lazy {
        arguments?.getSerializable("DATA_CONTEXT_ARG") as? DataContextPresentationModel
            ?: DataContextPresentationModel.Location
    }
    /**
     * Read once, on first access. onViewCreated turns it into the filter type that the summary
     * card selects first.
     */
    private val argumentFilter: TorreNixEventFilter by lazy {
        arguments?.getSerializable("FILTER_INDEX_ARG") as TorreNixEventFilter
    }

    /**
     * Lazy, so a single listener instance is built and added to the list in onViewCreated. When it
     * fires, it reads the adapter's paging fields as they stand at that moment, and
     * onViewStateChanged keeps those fields current.
     */
    private val loadMoreScrollListener by lazy {
        LoadMoreScrollListener {
            viewModel.loadMore(
                hasMore = securityEventAdapter.hasMoreEvents,
                lastEventTime = securityEventAdapter.lastEventTime,
                eventCount = securityEventAdapter.itemCount
            )
        }
    }

    private val securityEventAdapter by lazy { SecurityEventAdapter() }

    /**
     * Looked up through requireView on every access, so it can only be used while the fragment's
     * view exists.
     */
    private val securityEventMonthSummaryCard: SecurityEventMonthSummaryCard
        get() = requireView().findViewById(R.id.digital_security_events_card)

    /**
     * Defaults to a no-op, so calling it before anything is assigned does nothing.
     */
    var onAdvanceSettingsClick: () -> Unit = {}

    val destination: DestinationMapper
        get() = destinationMapper

    /**
     * Handles commands the view model sends for dialogs. A HostAddressApprovalCommand opens a
     * different dialog depending on the owner of the event. The SNI badge and flex-disapproved
     * commands carry no event data beyond their type.
     */
    override fun onDialogCommand(dialogCommand: ProtectedEventListViewModel.Error) {
        when (dialogCommand) {
            is HostAddressApprovalCommand -> {
                // Only three owner kinds are handled: a device, a person or the whole location.
                // Any other mapped owner shows no dialog.
                val owner = securityEventOwnerPresentationToUiMapper.map(dialogCommand.owner)
                if (owner is SecurityEventOwnerUiModel.Device) {
                    // A device that belongs to a person is shown and approved under that person.
                    // For example, a non-empty personId gives the person's name and
                    // Person(personId). An empty personId gives the device name and
                    // Device(macAddress).
                    val ownerName =
                        if (owner.personId.isNotEmpty()) owner.personName else owner.deviceName
                    val deviceOwner = if (owner.personId.isNotEmpty()) {
                        DataContextPresentationModel.DeviceOwner.Person(owner.personId)
                    } else {
                        DataContextPresentationModel.Device(owner.macAddress)
                    }
                    deviceApprovalDialog.show(
                        title = getString(
                            R.string.host_address_dialog_approve_title_placeholder,
                            dialogCommand.hostName
                        ),
                        message = ownerName,
                        positiveText = getString(R.string.host_address_dialog_everyone),
                        negativeText = getString(R.string.host_address_dialog_cancel),
                        onPositiveButtonClick = {
                            submitApproval(this, deviceOwner, dialogCommand)
                        },
                        onNegativeButtonClick = {
                            submitApproval(this, DataContextPresentationModel.Location, dialogCommand)
                        }
                    )
                } else if (owner is SecurityEventOwnerUiModel.DeviceOwner.Person) {
                    personApprovalDialog.show(
                        title = getString(
                            R.string.host_address_dialog_approve_title_placeholder,
                            dialogCommand.hostName
                        ),
                        message = owner.personName,
                        positiveText = getString(R.string.host_address_dialog_everyone),
                        negativeText = getString(R.string.host_address_dialog_cancel),
                        onPositiveButtonClick = {
                            submitApproval(
                                this,
                                DataContextPresentationModel.DeviceOwner.Person(owner.personId),
                                dialogCommand
                            )
                        },
                        onNegativeButtonClick = {
                            submitApproval(this, DataContextPresentationModel.Location, dialogCommand)
                        }
                    )
                } else if (owner is SecurityEventOwnerUiModel.Location) {
                    O(
                        title = getString(
                            R.string.host_address_dialog_approve_title_placeholder,
                            dialogCommand.hostName
                        ),
                        positive = R.string.host_address_dialog_everyone,
                        negative = R.string.host_address_dialog_cancel,
                        onPositive = {
                            submitApproval(this, DataContextPresentationModel.Location, dialogCommand)
                        },
                    )
                }
            }
            is ProtectedEventListDialogCommand.DigitalShieldSniBadgeCommand -> {
                O(
                    titleRes = R.string.digital_shield_sni_badge_title,
                    messageRes = R.string.digital_shield_sni_event_description
                )
            }
            is FlexDisapprovedCommand -> {
                O(
                    title = getString(R.string.security_event_dialog_flex_disapproved_title),
                    positive = R.string.ok
                )
            }
        }
    }

    override fun onViewStateChanged(viewState: ProtectedEventListState) {
        // The base class passes the general ProtectedEventListState, and this fragment's view
        // model produces ProtectedEventListViewState. The mapped presentation renders itself into
        // the adapter.
        viewState as ProtectedEventListViewState
        protectedEventsPresentationToUiMapper.map(viewState.presentation).render(
            securityEventAdapter
        )

        // On a refresh, the summary card is reloaded with useCache = false, so its monthly figures
        // are fetched again along with the list.
        if (viewState.presentation is ProtectedEventsPresentation.Refresh) {
            securityEventMonthSummaryCard.getViewModel().loadSecurityEvents(useCache = false)
        }

        // The paging fields are stored after rendering, so the next load-more request uses the
        // last event time, and whether more events exist, from this same state.
        securityEventAdapter.lastEventTime = viewState.lastEventTime
        securityEventAdapter.hasMoreEvents = viewState.hasMoreEvents
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The event is mapped back to a presentation model to decide what a click does. An event
        // that needs or awaits approval either reports FlexDisapprovedCommand, when
        // needsApprovalDialog is true, or asks the view model for the owner, which leads back to
        // onDialogCommand. Approved and dismissed events always go to the owner lookup. Clicks on
        // any other event kind are ignored.
        securityEventAdapter.onEventClick = { event ->
            val eventPresentation = securityEventUiToPresentationMapper.map(event)
            if (eventPresentation is SecurityEventPresentation.ApprovalRequired ||
                eventPresentation is SecurityEventPresentation.ApprovalPending
            ) {
                if (eventPresentation.needsApprovalDialog()) {
                    viewModel.notify(FlexDisapprovedCommand)
                } else {
                    viewModel.getSecurityEventOwnerAndNotifyApproveDialog(eventPresentation)
                }
            } else if (eventPresentation is SecurityEventPresentation.Approved ||
                eventPresentation is SecurityEventPresentation.Dismissed
            ) {
                viewModel.getSecurityEventOwnerAndNotifyApproveDialog(eventPresentation)
            }
        }
        // Only a Navigate action is acted on, and its URL is passed through the view model. Other
        // action types do nothing here.
        securityEventAdapter.onActionClick = { event ->
            val actionType =
                securityEventActionUiToPresentationMapper.map(event.action())
            if (actionType is SecurityEventActionType.Navigate) {
                viewModel.navigate(NavigateCommand(actionType.url))
            }
        }
        // The mapped query type applies itself to the view model, so this fragment does not branch
        // on the kind of query.
        securityEventAdapter.onQueryTypeChanged = { queryType ->
            securityEventQueryTypeUiToPresentationMapper.map(queryType)
                .applyTo(viewModel)
        }

        val protectedEventsList: RecyclerView =
            requireView().findViewById(R.id.protected_security_events_list)
        protectedEventsList.adapter = securityEventAdapter
        protectedEventsList.isNestedScrollingEnabled = true
        protectedEventsList.setRecyclerListener(RecyclerViewRecycleListener)
        // Paging depends on this listener. Without it, only the first page would ever be
        // requested.
        protectedEventsList.addOnScrollListener(loadMoreScrollListener)

        // The card gets its data context before its listeners are set and a filter type is
        // selected.
        securityEventMonthSummaryCard.initDataContext(argumentDataContext)

        // Declared with an explicit function type so the bound reference matches the parameter
        // type of setOnStatisticItemChanged.
        val onDataStatisticFilterSelected: ((statistic: DataStatisticsUiModel) -> Unit) =
            ::onDataStatisticFilterSelected
        securityEventMonthSummaryCard.setOnStatisticItemChanged(onDataStatisticFilterSelected)

        securityEventMonthSummaryCard.setOnDataColumnSelected(
            onDataColumnSelected = ::onDataColumnSelected
        )
        securityEventMonthSummaryCard.setCardListener(SecurityEventCardListener(this))

        // Four filters map to a card filter type, and every other value maps to NONE. For example,
        // LanreRia selects ONLINE_PROTECTION.
        val selectedFilter = when (argumentFilter) {
            TorreNixEventFilter.AdvancedIotProtection -> {
                SecurityEventFilterTypePresentationModel.ANOMALY_DETECTION
            }
            TorreNixEventFilter.ContentAccess -> {
                SecurityEventFilterTypePresentationModel.CONTENT_ACCESS
            }
            TorreNixEventFilter.LanreRia -> {
                SecurityEventFilterTypePresentationModel.ONLINE_PROTECTION
            }
            TorreNixEventFilter.AdBlocking -> {
                SecurityEventFilterTypePresentationModel.AD_BLOCKING
            }
            else -> SecurityEventFilterTypePresentationModel.NONE
        }
        securityEventMonthSummaryCard.selectFilterType(selectedFilter)
    }

    /**
     * The time is sent as unpadded text. For example, hour 9 and minute 5 give "9:5".
     */
    private fun onDataColumnSelected(hour: Int, minute: Int) {
        setFragmentResult(
            "DIGITAL_SECURITY_FILTER_TIME_CODE",
            bundleOf("DIGITAL_SECURITY_FILTER_TIME" to "$hour:$minute")
        )
    }

    /**
     * Only the statistic's item is sent to the parent, under its own result key.
     */
    private fun onDataStatisticFilterSelected(statistic: DataStatisticsUiModel) {
        setFragmentResult(
            "DIGITAL_SECURITY_FILTER_STATISTICS_CODE",
            bundleOf("DIGITAL_SECURITY_FILTER_STATISTICS" to statistic.item)
        )
    }

    /**
     * The command is stored on the view model before fetchSecurityEvents is called, so the fetch
     * runs with the new filter. The summary card then moves to the command's data context.
     */
    private fun filterChanged(bundle: Bundle) {
        val filterCommand =
            bundle.getSerializable("DIGITAL_SECURITY_FILTER_SETTINGS") as FilterChangedCommand
        viewModel.filterCommand = filterCommand
        viewModel.fetchSecurityEvents()
        securityEventMonthSummaryCard.changeDataContext(filterCommand.dataContext)
    }

    companion object {
        /**
         * Result key that the parent uses to send filter settings to this list.
         */
        const val REQUEST_KEY = "DIGITAL_SECURITY_FILTER_SETTINGS_CODE_PROTECTED"

        /**
         * Passes the host address approval chosen in an approval dialog to the view model.
         * @param dataContext who the approval applies to: everyone at the location,
         * a person or a device.
         * @param dialogCommand dialog command including host name, owner, event type and event id
         */
        private fun submitApproval(
            fragment: ProtectedEventListFragment,
            dataContext: DataContextPresentationModel,
            dialogCommand: HostAddressApprovalCommand
        ) =
            with(dialogCommand) {
                // The request combines the command's host name, event type and event id with the
                // data context picked in the dialog. The injected mapper turns it into the form
                // that approveHostAddress takes. The function sits in the companion, so the
                // fragment is passed in explicitly to reach its view model and mapper.
                val request = HostAddressApproveRequestMapper.Request(
                    hostName,
                    dataContext,
                    securityEventType,
                    eventId
                )
                fragment.viewModel.approveHostAddress(
                    fragment.hostAddressApproveRequestMapper.map(request)
                )
            }
    }
}
