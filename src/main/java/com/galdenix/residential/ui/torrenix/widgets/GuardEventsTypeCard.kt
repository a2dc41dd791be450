/*
 * Shows one top-level domain's guard events as an expandable card: a header with the address and a
 * plural event count, a list of up to three events, and an options menu that starts a host
 * approval. bindTopLevelDomain fills the views from an ActivityItem.TopLevelDomain and rewires
 * every click listener to that item and data context. An options tap opens one of two dialogs, and
 * each confirming button reports analytics and then goes through sendHostApproveRequest to the
 * view model. Once the card is attached, it shows the view model's notification state as banners,
 * and Success and NotificationMessage also notify the parent fragment.
 */
package com.galdenix.residential.ui.torrenix.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import analytics.AnalyticsReporter
import torrenix.ui.GuardEventsTypeCardBase
import cards.NotificationCompletedEvent
import com.galdenix.common.model.DataContextPresentationModel
import com.galdenix.common.presentation.viewmodel.NotificationState
import com.galdenix.common.ui.core.widgets.NotificationBanner
import com.galdenix.common.ui.viewmodel.viewModels
import com.galdenix.torrenix.presentation.guardevents.GuardEventsTypeViewModel
import com.galdenix.torrenix.presentation.guardevents.model.SecurityHostEventPresentationModel
import com.galdenix.residential.ui.torrenix.adapter.GuardEventsTypeAdapter
import com.galdenix.wifi.ui.torrenix.model.DataContextNavigationArgument
import com.plumewifi.plume.R
import app.valranor.contract.ErrorState
import app.valranor.contract.ViewState
import app.ui.dialog.ThreeButtonDialogFactory
import torrenix.ui.events.ActivityItem
import torrenix.ui.events.GuardEventUiModel
import analytics.keys.GuardAction
import analytics.keys.ScopeOption
import app.ui.mapping.ApplyChangesDescriptionUiMapper
import app.ui.mapping.DataContextUiToPresentationMapper
import app.ui.mapping.MeldeVexMessageMapper as HostAddressApproveRequestMapper
import app.ui.dialog.createDialogOnView
import inflation.inflateView

class GuardEventsTypeCard @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : GuardEventsTypeCardBase<ViewState, ErrorState>(context, attrs, 0) {

    /**
     * Written by onOptionMenuClicked on each options tap: true only when the bound context is
     * DataContextNavigationArgument.Location, otherwise false.
     */
    var flexLocation = false
    /**
     * Assigned in bindTopLevelDomain; reading it before the first bind throws
     * UninitializedPropertyAccessException.
     */
    lateinit var dataContext: DataContextNavigationArgument

    /**
     * Each view is looked up on first access, so the lookups resolve against the layout inflated
     * in init.
     */
    private val loadingView: ProgressBar by lazy { findViewById(R.id.guard_events_type_loading) }
    private val expandCollapseView: ImageView by lazy { findViewById(R.id.guard_events_type_arrow) }
    private val eventsRecyclerView: RecyclerView by lazy { findViewById(R.id.guard_events_type_recycler_view) }
    private val tappableView: View by lazy { findViewById(R.id.guard_events_type_header_group) }
    private val headerView: TextView by lazy { findViewById(R.id.guard_events_type_header) }
    private val eventCountView: TextView by lazy { findViewById(R.id.guard_events_type_event_count) }
    private val optionsMenuView: ImageView by lazy { findViewById(R.id.guard_events_type_option) }
    private val viewMoreGroupView: ConstraintLayout by lazy {
        findViewById(R.id.guard_events_type_view_more_group)
    }
    /**
     * Default no-op lambdas, so the card works without a host assigning them.
     */
    var onExpandedAction: (Boolean) -> Unit = {}
    var onEventDetailsItemSelectedAction: (GuardEventUiModel, Boolean) -> Unit =
        { _, _ -> }

    /**
     * Seeded from the model on each bind and flipped locally by header taps; the flip is not
     * written back to the ActivityItem.
     */
    private var isExpanded = false
    /**
     * Collaborators assigned from outside the card; as lateinit fields, reading any of them before
     * assignment throws UninitializedPropertyAccessException.
     */
    lateinit var guardEventsTypeAdapter: GuardEventsTypeAdapter
    lateinit var hostAddressApproveRequestMapper: HostAddressApproveRequestMapper
    lateinit var securityEventOwnerPresentationToUiMapper: ApplyChangesDescriptionUiMapper
    lateinit var dataContextUiToPresentationMapper: DataContextUiToPresentationMapper
    lateinit var meldeVexDialog: ThreeButtonDialogFactory
    lateinit var analyticsReporter: AnalyticsReporter

    companion object {
        const val DEFAULT_STATE = 0
    }

    init {
        // Inflation must come first: the lazy findViewById lookups used below need the layout's
        // ids to be present.
        this.inflateView(R.layout.cardview_guard_events_type, true)
        guardEventsTypeAdapter.onItemSelectedAction = { eventDetails, isChecked ->
            onEventDetailsItemSelectedAction.invoke(
                eventDetails, isChecked
            )
        }
        eventsRecyclerView.adapter = guardEventsTypeAdapter
        tappableView.setOnClickListener {
            optionsMenuView.visibility = if (isExpanded) GONE else VISIBLE
            viewMoreGroupView.visibility = if (isExpanded) GONE else VISIBLE
            isExpanded = isExpanded.not()
            expandCollapseView.animate().rotation(if (isExpanded) 90f else 0f).start()
            eventCountView.visibility = if (isExpanded) GONE else VISIBLE
            eventsRecyclerView.visibility = if (isExpanded) VISIBLE else GONE
        }
    }

    override val viewModel: GuardEventsTypeViewModel by viewModels()

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Uses the view as the lifecycle owner; each state maps to one banner type. Progress and
        // Neutral only show a banner, while Success and NotificationMessage also send
        // NotificationCompletedEvent to the parent fragment.
        viewModel.notificationState.observe(this) { notificationState ->
            when (notificationState) {
                is NotificationState.Progress ->
                    NotificationBanner.ProgressBanner(context, notificationState.message).show()
                is NotificationState.Neutral ->
                    NotificationBanner.NeutralBanner(context, notificationState.message).show()
                is NotificationState.Success -> {
                    NotificationBanner.SuccessBanner(context, notificationState.message).show()
                    sendEventToParentFragment(NotificationCompletedEvent)
                }
                is NotificationState.NotificationMessage -> {
                    NotificationBanner.ErrorBanner(context, notificationState.message).show()
                    sendEventToParentFragment(NotificationCompletedEvent)
                }
            }
        }
    }

    fun bindTopLevelDomain(
        topLevelDomain: ActivityItem.TopLevelDomain, dataContext: DataContextNavigationArgument
    ) {
        // Seeding from the model makes the next header tap toggle from the bound state rather than
        // from whatever an earlier bind left.
        isExpanded = topLevelDomain.isCardExpanded
        this.dataContext = dataContext
        headerView.text = topLevelDomain.url
        // count is passed twice: once to pick the plural form and once as the format argument, so
        // a count of 1 selects the singular text.
        val eventTitle = resources.getQuantityString(
            R.plurals.guard_event_type_events_count,
            topLevelDomain.count,
            topLevelDomain.count
        )
        eventCountView.text = eventTitle

        loadingView.visibility = if (topLevelDomain.isCardLoading) VISIBLE else GONE
        // INVISIBLE instead of GONE keeps the arrow's space while the spinner shows, so the header
        // layout does not shift.
        expandCollapseView.visibility = if (topLevelDomain.isCardLoading) INVISIBLE else VISIBLE

        val eventCount = topLevelDomain.events.size
        // Only the first three events reach the adapter; with five events, rows for the first
        // three are shown.
        guardEventsTypeAdapter.setItems(topLevelDomain.events.take(3))
        eventCountView.visibility = if (topLevelDomain.isCardExpanded) GONE else VISIBLE
        optionsMenuView.visibility = if (topLevelDomain.isCardExpanded) VISIBLE else GONE
        eventsRecyclerView.visibility = if (topLevelDomain.isCardExpanded) VISIBLE else GONE

        // Driven by the model flag alone, independent of the expanded state set just above.
        viewMoreGroupView.visibility =
            if (topLevelDomain.isViewMoreVisible) VISIBLE else GONE

        // Sets the final angle directly, without the animation used on taps, so a bound card
        // starts at rest at 0 or 90 degrees.
        expandCollapseView.rotation = (if (topLevelDomain.isCardExpanded) 90 else 0).toFloat()

        // Setting listeners on every bind replaces the previous ones, so taps act on the latest
        // bound topLevelDomain and dataContext.
        optionsMenuView.setOnClickListener {
            onOptionMenuClicked(
                topLevelDomain, dataContext
            )
        }
        viewMoreGroupView.setOnClickListener {
            onViewMoreClicked(
                topLevelDomain
            )
        }
        // Replaces the listener set in init: after a bind, a row selection first goes to the host
        // callback and then to onEventClicked with the context captured here.
        guardEventsTypeAdapter.onItemSelectedAction = { eventDetails, isChecked ->
            onEventDetailsItemSelectedAction(eventDetails, isChecked)
            onEventClicked(eventDetails, dataContext)
        }
    }

    private fun onOptionMenuClicked(
        topLevelDomain: ActivityItem.TopLevelDomain, dataContext: DataContextNavigationArgument
    ) {
        // The location case gets a two-button dialog because approving for everyone is its only
        // scope; other contexts get the three-button choice.
        flexLocation = dataContext is DataContextNavigationArgument.Location

        if (flexLocation) {
            showApprovalForLocationDialog(topLevelDomain.url)
        } else {
            showApprovalDialog(dataContext, topLevelDomain.url)
        }
    }

    internal fun showApprovalDialog(dataContext: DataContextNavigationArgument, hostAddress: String) {
        // The scope reported on confirm follows the current context. Location maps to
        // EveryoneScope here, although that branch is reached only from onOptionMenuClicked for
        // non-location contexts. A device reports the person scope and the at-home owner the
        // at-home scope.
        var scopeOption: ScopeOption = when (dataContext) {
            is DataContextNavigationArgument.Device -> ScopeOption.PersonScope.INSTANCE
            is DataContextNavigationArgument.DeviceOwner.Person -> ScopeOption.PersonScope.INSTANCE
            is DataContextNavigationArgument.DeviceOwner.Location -> ScopeOption.AtHomeScope.INSTANCE
            is DataContextNavigationArgument.Location -> ScopeOption.EveryoneScope.INSTANCE
        }

        // The three-button dialog has no message line: the device description is not shown.
        meldeVexDialog.showThreeButtonDialog(
            context.getString(R.string.dialog_approve_all_events_device_title),
            context.getString(R.string.dialog_approve_all_events_action_only_this),
            context.getString(R.string.guard_events_approve_dialog_cancel_button),
            context.getString(R.string.dialog_approve_all_events_action_everyone),
            {
                // The report is sent before the request, so analytics records the confirmation
                // even if the approval later fails.
                analyticsReporter.report(
                    GuardAction.TapAction.GuardEventsApproveConfirmation(scopeOption)
                )
                // The first callback approves for the card's own context, using the scope computed
                // above.
                sendHostApproveRequest(dataContext, hostAddress)
            },
            {
                // The second callback only reports a cancel and sends no request.
                analyticsReporter.report(
                    GuardAction.TapAction.GuardEventsApproveConfirmation(ScopeOption.CancelScope.INSTANCE)
                )
            },
            {
                analyticsReporter.report(
                    GuardAction.TapAction.GuardEventsApproveConfirmation(ScopeOption.EveryoneScope.INSTANCE)
                )
                // The third callback approves for the whole location, whatever context the card
                // holds, and reports EveryoneScope to match.
                sendHostApproveRequest(DataContextNavigationArgument.Location, hostAddress)
            }
        ).show()
    }

    /**
     * Two buttons only: the positive one approves at location scope and the negative one reports a
     * cancel without a request.
     */
    internal fun showApprovalForLocationDialog(hostAddress: String) {
        createDialogOnView(
            titleRes = R.string.dialog_approve_all_events_location_title,
            messageRes = R.string.dialog_approve_all_events_location_description,
            positiveButtonRes = R.string.dialog_approve_all_events_action_everyone,
            onPositiveButtonClick = {
                analyticsReporter.report(
                    GuardAction.TapAction.GuardEventsApproveConfirmation(ScopeOption.EveryoneScope.INSTANCE)
                )
                sendHostApproveRequest(DataContextNavigationArgument.Location, hostAddress)
            },
            negativeButtonRes = R.string.guard_events_approve_dialog_cancel_button,
            onNegativeButtonClick = {
                analyticsReporter.report(
                    GuardAction.TapAction.GuardEventsApproveConfirmation(ScopeOption.CancelScope.INSTANCE)
                )
            }
        ).show()
    }

    private fun onEventClicked(
        it: GuardEventUiModel, dataContext: DataContextNavigationArgument
    ) {
        // null means the event type has no enabling rule; such events reach the parent when the row carries its event
        // (a row without one forwards nothing).
        // A true value stops the click, which covers approved domains and imminent risks where no
        // user action is requested.
        val isItemEnabled =
            when (val securityEvent = it.originalSecurityHostEventPresentationModel) {
                is SecurityHostEventPresentationModel.ImminentDomainRisk -> securityEvent.isUserActionRequested.not()
                is SecurityHostEventPresentationModel.ApprovedDomainHostAddress -> true
                else -> null
            }
        // Only true returns early; false and null both fall through. For example,
        // ImminentDomainRisk with isUserActionRequested = true gives false, so the event is
        // forwarded.
        isItemEnabled?.let { if (it) return }

        // Forwards the underlying presentation model, not the UI model, so the parent receives
        // SecurityHostEventPresentationModel values.
        it.originalSecurityHostEventPresentationModel?.let { sendEventToParentFragment(it) }
    }

    private fun onViewMoreClicked(topLevelDomain: ActivityItem.TopLevelDomain) {
    }

    private fun sendHostApproveRequest(
        dataContext: DataContextNavigationArgument,
        hostAddress: String
    ) {
        // Maps the navigation argument to its presentation form and pairs it with the host address
        // in MapperInput. It then turns that into an approval message for onApproveEvent. The cast
        // throws ClassCastException if the mapper returns any other type.
        viewModel.onApproveEvent(
            hostAddressApproveRequestMapper.toApprovalMessage(
                HostAddressApproveRequestMapper.MapperInput(
                    hostAddress,
                    dataContextUiToPresentationMapper.map(dataContext) as DataContextPresentationModel
                )
            )
        )
    }
}
