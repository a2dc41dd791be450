/*
 * Shows the guard events recorded for one host taken from the navigation arguments, and lets the
 * user approve that host. Each resume asks the view model to fetch events, using the navigation
 * data context and filter after mapping them to presentation models. The view model then pushes
 * states into onViewStateChanged, which drives the title, loading views, list contents and
 * approval feedback. Dialog commands arrive in onDialogCommand, which picks an approval scope and
 * hands it to submitApprovalRequest, which in turn calls viewModel.onApproveEvent. Screen views
 * and button taps along this path are reported to analyticsReporter.
 */
package com.galdenix.residential.ui.torrenix

import android.os.Bundle
import android.view.View
import analytics.keys.GuardAction.TapAction
import analytics.keys.ScopeOption
import analytics.keys.ScreenViewEvent
import analytics.AnalyticsReporter
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.RecyclerView
import contract.DialogCommand
import app.valranor.contract.ViewState
import app.torrenix.mapper2.EventItemUiMapper
import app.torrenix.mapper2.FilterModelPresentationMapper
import app.torrenix.navigation.GuardEventListArgs
import app.torrenix.navigation2.EventDetailsDestinationMapper
import app.hostaddress.destination.EventDetailsUrlActionSheetDestination
import app.meldevex.ApproveHostEventDialogCommand
import app.meldevex.HostEvent
import androidx.navigation.fragment.navArgs
import app.ui.dialog.ThreeButtonDialogFactory
import app.ui.dialog.createDialogOnFragment
import app.ui.mapping.ApplyChangesDescriptionUiMapper
import app.ui.mapping.DataContextUiToPresentationMapper
import app.ui.mapping.MeldeVexMessageMapper as HostAddressApproveRequestMapper
import app.ui.view2.invisibleIf as setInvisibleIf
import app.ui.view2.visibleIf as setVisibleIf
import com.galdenix.common.ui.core.widgets.ActionAppBar
import com.galdenix.common.ui.core.widgets.NotificationBanner
import com.galdenix.common.ui.core.widgets.actionappbar.ActionBarListener
import com.galdenix.torrenix.presentation.guardevents.GuardEventListViewModel
import com.galdenix.torrenix.presentation.guardevents.GuardEventListViewState
import com.galdenix.torrenix.presentation.guardevents.MeldeVexState
import com.galdenix.residential.ui.torrenix.adapter.GuardEventsTypeAdapter
import com.galdenix.wifi.ui.torrenix.model.DataContextNavigationArgument
import com.plumewifi.plume.R
import dagger.hilt.android.AndroidEntryPoint
import dataStatistics.ui.ConfirmationUiModel
import javax.inject.Inject
import app.valranor.contract.ErrorState

@AndroidEntryPoint
class GuardEventListFragment : Hilt_GuardEventListFragment<GuardEventListViewState, ErrorState>() {

    /**
     * Overrides a member of the base class, so it is injected as well as declared there.
     */
    @Inject
    override lateinit var destinationMapper: EventDetailsDestinationMapper

    /**
     * Holds the list rows; onViewCreated sets its selection callback and then attaches it to the
     * RecyclerView.
     */
    @Inject
    lateinit var guardEventTypeAdapter: GuardEventsTypeAdapter

    @Inject
    lateinit var hostAddressApproveRequestMapper: HostAddressApproveRequestMapper

    @Inject
    lateinit var securityEventOwnerPresentationToUiMapper: ApplyChangesDescriptionUiMapper

    @Inject
    lateinit var meldeVexDialog: ThreeButtonDialogFactory

    @Inject
    lateinit var dataContextUiToPresentationMapper: DataContextUiToPresentationMapper

    @Inject
    lateinit var analyticsReporter: AnalyticsReporter

    @Inject
    lateinit var torreNixEventFilterUiToPresentationMapper: FilterModelPresentationMapper

    @Inject
    lateinit var topLevelDomainToGuardEventsTypeItemUiMapper: EventItemUiMapper

    /**
     * The base class inflates this layout, so every view looked up by ID in this file must exist
     * in it.
     */
    override val layoutId = R.layout.fragment_guard_event_list

    override val viewModel: GuardEventListViewModel by viewModels()

    /**
     * The navArgs delegate reads the fragment arguments when first accessed and throws if the
     * fragment has no arguments.
     */
    private val navArgs: GuardEventListArgs by navArgs<GuardEventListArgs>()
    /**
     * Lazy, so each argument is read once on first use and cached for the fragment's lifetime.
     */
    private val url by lazy { navArgs.url }
    private val dataContext by lazy { navArgs.dataContext }
    private val filter by lazy { navArgs.eventFilter }

    /**
     * Looked up again on every access through requireView, so it is usable only while the view
     * exists and throws before onCreateView or after onDestroyView.
     */
    private val actionAppBar: ActionAppBar
        get() = requireView().findViewById(R.id.guard_event_list_action_app_bar)

    override fun onResumeInternal() {
        super.onResumeInternal()
        // Runs on every resume rather than once, so returning to this screen, for example from the
        // event details sheet, fetches the list again with the same arguments.
        viewModel.fetchEventsDetails(
            url,
            dataContextUiToPresentationMapper.map(dataContext),
            torreNixEventFilterUiToPresentationMapper.map(filter)
        )
    }

    /**
     * Assumes every dialog command reaching this screen is an ApproveHostEventDialogCommand; any
     * other type throws ClassCastException here. The owner decides the dialog shape: a named
     * device, person or home location gets a three-button choice, while the top-level Location
     * gets a two-button dialog that can only approve for everyone.
     */
    override fun onDialogCommand(dialogCommand: ErrorState) {
        // The cast also smart-casts dialogCommand, which lets the lines below read hostName and
        // owner.
        dialogCommand as ApproveHostEventDialogCommand
        val hostName = dialogCommand.hostName
        // The when yields the label for the scoped button; only the top-level Location branch
        // leaves early with its own dialog.
        val description = when (
            val uiModel =
                securityEventOwnerPresentationToUiMapper.map(dialogCommand.owner)
        ) {
            is ConfirmationUiModel.Device -> uiModel.deviceName

            is ConfirmationUiModel.LocationOrPersonConfirmation -> when (uiModel) {
                is ConfirmationUiModel.LocationOrPersonConfirmation.Person -> {
                    // A person owner puts that person's name on the scoped button.
                    uiModel.personName
                }

                is ConfirmationUiModel.LocationOrPersonConfirmation.Location -> {
                    // A home-location owner gets a fixed label instead of a name.
                    getString(R.string.guard_events_approve_dialog_at_home_devices_button)
                }
            }

            is ConfirmationUiModel.Location -> {
                // The top-level Location offers no scoped option, so the only approval path is
                // the Location data context; cancel reports CancelScope just as the three-button
                // dialog does.
                createDialogOnFragment(
                    title = getString(
                        R.string.guard_events_approve_dialog_title_place_holder,
                        hostName
                    ),
                    positiveButtonRes = R.string.guard_events_approve_dialog_everyone_button,
                    onPositiveButtonClick = {
                        submitApprovalRequest(
                            DataContextNavigationArgument.Location,
                            hostName
                        )
                        analyticsReporter.reportEvent(
                            TapAction.GuardEventsApproveConfirmation(ScopeOption.EveryoneScope.INSTANCE)
                        )
                    },
                    negativeButtonRes = R.string.guard_events_approve_dialog_cancel_button,
                    onNegativeButtonClick = {
                        analyticsReporter.reportEvent(
                            TapAction.GuardEventsApproveConfirmation(ScopeOption.CancelScope.INSTANCE)
                        )
                    }
                )
                // Reported right after the dialog is created, so it counts dialogs shown, not
                // dialogs confirmed.
                analyticsReporter.reportEvent(ScreenViewEvent.GuardEventsApproveConfirmation.INSTANCE)
                // Returning here skips the three-button dialog and the screen-view report at the
                // end, so each dialog produces exactly one screen-view event.
                return
            }
        }
        // The button roles do not match their usual meaning: the negative button approves for the
        // scoped owner, using this screen's own dataContext; the positive button only cancels; the
        // neutral button approves for everyone through the Location context. For a person owner,
        // the negative button shows the person's name and reports PersonScope, even when that
        // owner is a device or a home location.
        meldeVexDialog.showThreeButtonDialog(
            title = getString(
                R.string.guard_events_approve_dialog_title_place_holder,
                hostName
            ),
            negativeButtonText = description,
            positiveButtonText = getString(R.string.guard_events_approve_dialog_cancel_button),
            neutralButtonText = getString(R.string.guard_events_approve_dialog_everyone_button),
            onNegativeButtonClick = {
                submitApprovalRequest(dataContext, hostName)
                analyticsReporter.reportEvent(
                    TapAction.GuardEventsApproveConfirmation(ScopeOption.PersonScope.INSTANCE)
                )
            },
            onPositiveButtonClick = {
                analyticsReporter.reportEvent(
                    TapAction.GuardEventsApproveConfirmation(ScopeOption.CancelScope.INSTANCE)
                )
            },
            onNeutralButtonClick = {
                submitApprovalRequest(DataContextNavigationArgument.Location, hostName)
                analyticsReporter.reportEvent(
                    TapAction.GuardEventsApproveConfirmation(ScopeOption.EveryoneScope.INSTANCE)
                )
            }
        )
        // Sent once the three-button dialog is created, matching the report in the Location
        // branch.
        analyticsReporter.reportEvent(ScreenViewEvent.GuardEventsApproveConfirmation.INSTANCE)
    }

    /**
     * Both dialogs send approvals through here, so changing the request shape only needs this
     * method.
     */
    private fun submitApprovalRequest(
        argument: DataContextNavigationArgument,
        hostName: String
    ) {
        // The UI argument is mapped to a presentation data context, then combined with hostName
        // into an approval message for the view model.
        viewModel.onApproveEvent(
            hostAddressApproveRequestMapper.toApprovalMessage(
                HostAddressApproveRequestMapper.MapperInput(
                    hostName = hostName,
                    dataContext = dataContextUiToPresentationMapper.map(argument)
                )
            )
        )
    }

    /**
     * Each state redraws the whole screen, including the full event list, so no row or banner
     * state is carried over between calls.
     */
    override fun onViewStateChanged(viewState: GuardEventListViewState) {
        viewState as GuardEventListViewState
        // The title comes from the state, not the navigation arguments, so it shows only once the
        // view model provides it.
        actionAppBar.title = viewState.guardEventTitle
        requireView().findViewById<View>(R.id.guard_event_list_progress_indicator)
            .setVisibleIf(viewState.isLoading)
        // setInvisibleIf is used rather than a gone-style hide, so the list keeps its space while
        // loading and the layout does not jump when it returns.
        requireView().findViewById<RecyclerView>(R.id.guard_event_list_recycler_view)
            .setInvisibleIf(viewState.isLoading)
        // Every event must be a HostEvent.TopLevelDomain; any other subtype throws
        // ClassCastException before the adapter is updated.
        guardEventTypeAdapter.setItems(
            values = viewState.events
                .map { it as HostEvent.TopLevelDomain }
                .map(topLevelDomainToGuardEventsTypeItemUiMapper::map)
        )
        // Banners are shown on every state that carries a Failure, Success or Loading approval
        // state, so the same approval state emitted twice shows its banner twice.
        when (val state = viewState.meldeVexState) {
            MeldeVexState.Idle -> actionAppBar.setSaveButtonEnabled(true)
            is MeldeVexState.Failure -> {
                // After a failure the save button is enabled again so the user can retry.
                actionAppBar.setSaveButtonEnabled(true)
                NotificationBanner.ErrorBanner(
                    context = requireContext(),
                    message = state.message
                ).show()
            }
            is MeldeVexState.Success -> {
                // Disabled on success so no second approval can be sent before the screen closes.
                actionAppBar.setSaveButtonEnabled(false)
                NotificationBanner.SuccessBanner(
                    context = requireContext(),
                    message = state.message
                ).show()
                // Called after the success banner is shown, so the banner appears as the screen is
                // left.
                viewModel.navigateBack()
            }
            is MeldeVexState.Loading -> {
                // While the approval is in flight, save stays disabled so a tap cannot submit a
                // duplicate request.
                actionAppBar.setSaveButtonEnabled(false)
                NotificationBanner.ProgressBanner(
                    context = requireContext(),
                    message = state.message
                ).show()
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Reported on each view creation, including re-creation after the fragment returns from
        // the back stack.
        analyticsReporter.reportEvent(ScreenViewEvent.GuardMoreEventsScreen.INSTANCE)
        actionAppBar.apply {
            // Save passes url as hostName together with the screen's own data context; this path
            // goes through onEventAction, not through the dialog approval path.
            setOnActionListener(
                ActionBarListener(
                    onCloseListener = { viewModel.navigateBack() },
                    onSaveListener = {
                        analyticsReporter.reportEvent(TapAction.GuardMoreEventsApprove)
                        viewModel.onEventAction(
                            hostName = url,
                            dataContext = dataContextUiToPresentationMapper.map(dataContext)
                        )
                    }
                )
            )
        }
        // Only selection opens the details sheet; a deselection callback (isSelected false) does
        // nothing.
        guardEventTypeAdapter.onItemSelectedAction = { model, isSelected ->
            if (isSelected) {
                viewModel.navigate(
                    EventDetailsUrlActionSheetDestination.EventDetailsUrlActionSheet(
                        model.eventName
                    )
                )
            }
        }
        // Attached after the selection callback is set, so rows cannot be tapped before the
        // callback is in place.
        requireView().findViewById<RecyclerView>(R.id.guard_event_list_recycler_view).adapter =
            guardEventTypeAdapter
    }
}
