/*
 * Shows the details screen for one device owner, either a person or the whole location, and wires
 * its toolbar, freeze, timeout, device list, device profile and security events cards to a shared
 * view model. The owner comes from the navigation arguments and is re-mapped into a presentation
 * model wherever navigation or a view model call needs it. Setup runs in onViewCreated, which
 * loads the owner and registers result handlers. Later view states update toolbar size, card
 * visibility and the timeout menu flags. Callbacks from the timeout and freeze cards keep the
 * freeze card, the device list and the options menu items in step with each other.
 */
package com.galdenix.residential.ui.persondetails.view

import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.navigation.fragment.navArgs
import com.galdenix.common.model.DataContextPresentationModel
import com.galdenix.common.presentation.viewmodel.NotificationState
import com.galdenix.common.ui.contract.extension.getNavigationResult
import com.galdenix.common.ui.contract.extension.getSingleNavigationResult as getNavigationSignal
import com.galdenix.common.ui.timeout.TimeOutProgressView
import com.galdenix.common.ui.timepicker.TimePickerInputDialog
import com.galdenix.common.ui.widget.CollapsingAppBar
import com.galdenix.residential.presentation.persondetails.PersonDetailsViewModel
import com.galdenix.residential.ui.torrenix.model.TorreNixEventFilterModel
import com.galdenix.residential.ui.torrenix.model.TorreNixEventTypeNavigationArgument
import com.galdenix.residential.ui.torrenix.widgets.SecurityEventsGraphCard
import com.galdenix.residential.ui.persondetails.widget.DeviceProfileInfoView
import com.galdenix.residential.ui.persondetails.widget.PersonDetailsToolbar
import com.galdenix.residential.ui.persondetails.widget.PrimaryDeviceInfoView
import com.galdenix.wifi.ui.torrenix.model.DataContextNavigationArgument
import com.galdenix.wifi.ui.torrenix.model.TorreNixTimePeriodUiModel
import com.galdenix.wifi.ui.freeze.FreezeCardView
import com.galdenix.wifi.ui.networkaccess.model.NetworkAccessIdUiModel
import com.galdenix.wifi.ui.persondetails.widget.PersonDetailsDeviceListCardView
import com.galdenix.wifi.ui.timeout.PersonDetailsTimeoutCardView
import com.plumewifi.plume.R
import cardevent.CardEvent as ActionSheetEvent
import app.analytics.events.Card
import app.analytics.events.PersonDetailsEvent.PersonDetailsTapEvent
import app.analytics.events.PersonDetailsEvent.PersonDetailsViewEvent
import com.galdenix.common.ui.widget.setSupportActionBar
import dagger.hilt.android.AndroidEntryPoint
import app.navigation.destinations.PresentationDestinationMapper
import model.DeviceOwnerSummary as DeviceOwnerSummaryUiModel
import app.ui.dialog.createDialogOnFragment
import app.ui.mapping.FreezeSubjectIdMapper as NavigationArgumentToFreezeSubjectUiMapper
import taldelor.TaldeLorEvent
import app.common.navigation.NavigationDestination
import com.galdenix.common.ui.core.base.BottomNavigationOwner
import navigation.NavigationHelper
import app.deviceowner.DeviceOwnerToPresentationMapper
import app.residential.state.PeopleDestination
import persondetailsmapping.NavigationArgumentToAnalyticTypeMapper
import app.presentation.mapper.PersonHomeStatusMapper
import app.state.PersonDetailsViewState
import app.injection.persondetails.PersonDetailsFragmentArgs
import app.injection.persondetails.PersonDetailsNotificationObserver
import analytics.AnalyticsReporter
import analytics.keys.ScreenSection
import throttle.EventThrottler
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import app.valranor.contract.ViewState
import app.valranor.contract.ErrorState

/**
 * Implements the listener interfaces of the cards it hosts, so each card calls back into this
 * fragment for navigation and for cross-card updates.
 */
@AndroidEntryPoint
class PersonDetailsFragment : Hilt_PersonDetailsFragment<ViewState, ErrorState>(),
    PrimaryDeviceInfoView.Listener,
    DeviceProfileInfoView.DeviceProfileInfoListener,
    PersonDetailsDeviceListCardView.DravaFenListCardListener,
    PersonDetailsDeviceListCardView.AssignedDeviceTimeUpdateListener,
    PersonDetailsTimeoutCardView.PersonTimeoutListener,
    FreezeCardView.FreezeStateChangeListener {

    /**
     * Wraps tap handlers so repeated taps go through the throttler before navigating.
     */
    @Inject
    internal lateinit var eventThrottler: EventThrottler

    @Inject
    internal lateinit var analyticsReporter: AnalyticsReporter

    @Inject
    override lateinit var destinationMapper: PresentationDestinationMapper

    /**
     * Turns the owner navigation argument into the presentation model that view model calls and
     * destinations take.
     */
    @Inject
    internal lateinit var deviceOwnerUiToDataContextPresentationMapper: DeviceOwnerToPresentationMapper

    @Inject
    internal lateinit var deviceOwnerSummaryPresentationToUiMapper: PersonHomeStatusMapper

    /**
     * Builds the freeze subject from the owner argument; used both on first setup and whenever the
     * freeze card is resubmitted.
     */
    @Inject
    internal lateinit var navigationArgumentToFreezeSubjectUiMapper: NavigationArgumentToFreezeSubjectUiMapper

    @Inject
    internal lateinit var navigationArgumentToAnalyticTypeMapper: NavigationArgumentToAnalyticTypeMapper

    override val layoutId: Int = R.layout.fragment_person_details
    override val viewModel: PersonDetailsViewModel by viewModels()

    /**
     * Holds the owner context (Location or Person with an id) that every branch below switches on.
     */
    private val navArgs: PersonDetailsFragmentArgs by navArgs()

    /**
     * The card getters look the view up on each read through requireView, so they may only be used
     * while the fragment has a view, from onViewCreated until the view is destroyed.
     */
    private val freezeCard
        get() = requireView().findViewById<FreezeCardView>(R.id.person_details_freeze_card)

    private val timeoutCard
        get() = requireView().findViewById<PersonDetailsTimeoutCardView>(R.id.personDetailsTimeoutCardView)

    private val toolbar
        get() = requireView().findViewById<PersonDetailsToolbar>(R.id.person_details_toolbar)

    /**
     * Recomputed on every read from the navigation argument rather than cached.
     */
    private val presentationDeviceOwner: DataContextPresentationModel.DeviceOwner
        get() =
            deviceOwnerUiToDataContextPresentationMapper.map(navArgs.deviceOwnerContext) as DataContextPresentationModel.DeviceOwner

    /**
     * Menu item references stay null until onCreateOptionsMenu runs, so every access uses a safe
     * call.
     */
    private var setTimeoutItem: MenuItem? = null
    private var modifyTimeoutItem: MenuItem? = null

    /**
     * Set from the view state's canDisplayFreezeCard flag and read by onFreezeStateChanged to
     * decide whether the freeze card may show.
     */
    private var timeoutAvailable = false
    /**
     * Set from the view state's canDisplayTimeout flag; both timeout menu items stay hidden while
     * it is false.
     */
    private var canModifyTimeout = false

    /**
     * The key must equal the tag used when the time picker dialog is shown, or its result is not
     * routed here.
     */
    override val extraChildResultListeners by lazy {
        mapOf(
            "time_picker_dialog" to { result: Bundle ->
                if (result.containsKey("dialog_input_value")) {
                    // The input arrives as a string of whole minutes, defaulting to "0" when the
                    // value is absent.
                    val minutes = result.getString("dialog_input_value", "0").toLong()
                    // For example, an input of "15" gives 15 minutes, which is 900 seconds.
                    val durationInSeconds = TimeUnit.MINUTES.toSeconds(minutes)
                    // A zero or negative duration is not sent to the timeout view model and shows
                    // the invalid selection dialog instead.
                    if (durationInSeconds > 0) {
                        // Converts the owner argument into the matching presentation model; a
                        // Person keeps its id.
                        when (val deviceOwner = navArgs.deviceOwnerContext) {
                            is DataContextNavigationArgument.DeviceOwner.Location -> {
                                timeoutCard.viewModel.setTimeout(DataContextPresentationModel.DeviceOwner.Location, durationInSeconds)
                            }

                            is DataContextNavigationArgument.DeviceOwner.Person -> {
                                timeoutCard.viewModel.setTimeout(
                                    DataContextPresentationModel.DeviceOwner.Person(deviceOwner.id),
                                    durationInSeconds
                                )
                            }
                        }
                    } else {
                        this@PersonDetailsFragment.createDialogOnFragment(
                            messageRes = R.string.invalid_device_freeze_timeout_selection
                        )
                    }
                }
            }
        )
    }

    /**
     * Created once on first use, so every read of notificationStateObserver returns the same
     * observer instance.
     */
    private val notificationBannerStateObserver by lazy { PersonDetailsNotificationObserver(personDetailsFragment = this@PersonDetailsFragment) }

    override val notificationStateObserver: Observer<NotificationState>
        get() = notificationBannerStateObserver

    /**
     * Called when the timeout ends or is hidden: shows the set item in place of the modify item
     * and resubmits the freeze subject so the freeze card reloads.
     */
    override fun onTimeoutHidden() {
        updateTimeoutMenuItems(hasTimeout = false)
        freezeCard.submitSubject(navigationArgumentToFreezeSubjectUiMapper.toFreezeSubjectIdUiModel(navArgs.deviceOwnerContext))
    }

    override fun getPersonId(deviceMacAddress: String) {
        // Empty function
    }

    override fun onViewStateChanged(viewState: ViewState) {
        // The cast assumes the view model emits only PersonDetailsViewState here.
        viewState as PersonDetailsViewState
        super.onViewStateChanged(viewState)
        val deviceOwnerSummary = viewState.personDetailsHeader
        // Binds the header summary first, then sizes the toolbar according to whether the summary
        // is a Location or a person.
        toolbar.bindDeviceOwner(deviceOwnerSummaryPresentationToUiMapper.map(deviceOwnerSummary))
        if (deviceOwnerSummary is DeviceOwnerSummaryUiModel.Location) {
            toolbar.layoutParams.height = resources.getDimensionPixelSize(R.dimen.person_details_household_toolbar_height)
        } else {
            toolbar.layoutParams.height = resources.getDimensionPixelSize(R.dimen.person_details_person_toolbar_height)
        }
        (navArgs.deviceOwnerContext as? DataContextNavigationArgument.DeviceOwner.Person)?.let { personArg ->
            toolbar.setOnAvatarClickListener {
                viewModel.navigate(
                    PeopleDestination.EditPersonalInfoDestination(
                        personId = personArg.id
                    )
                )
                analyticsReporter.report(PersonDetailsTapEvent.AvatarTap)
            }
        }
        // Registers the collapsing bar as the activity's action bar, so the options menu created
        // below appears in it.
        NavigationHelper.requireAppCompatActivity(this).setSupportActionBar(
            requireView().findViewById<CollapsingAppBar>(R.id.person_details_collapsing_app_bar)
        )
        // The collapsing height follows the same Location versus person split as the toolbar
        // height.
        requireView().findViewById<CollapsingAppBar>(R.id.person_details_collapsing_app_bar).collapsingAppBarHeight =
            if (deviceOwnerSummary is DeviceOwnerSummaryUiModel.Location) {
                resources.getDimensionPixelSize(R.dimen.person_details_household_collapsing_bar_height)
            } else {
                resources.getDimensionPixelSize(R.dimen.person_details_person_collapsing_bar_height)
            }

        // Both flags are stored so the menu and the freeze card can read them in later callbacks.
        viewState.canDisplayFreezeCard.let { timeoutAvailable = it }
        viewState.canDisplayTimeout.let {
            // Requests a menu rebuild so onCreateOptionsMenu can apply the new timeout flag.
            requireActivity().invalidateOptionsMenu()
            canModifyTimeout = it
        }
        // Both device groups show only when the person has assigned devices.
        requireView().findViewById<View>(R.id.person_details_primary_device_group).visibility =
            if (viewState.personHasAssignedDevices) View.VISIBLE else View.GONE
        requireView().findViewById<View>(R.id.person_details_devices_group).visibility =
            if (viewState.personHasAssignedDevices) View.VISIBLE else View.GONE
        // The empty view shows only for a Location header that has no assigned devices; for a
        // person with no devices all three views are gone.
        requireView().findViewById<View>(R.id.person_details_at_home_profile_empty_view).visibility =
            if (!viewState.personHasAssignedDevices && deviceOwnerSummary is DeviceOwnerSummaryUiModel.Location) View.VISIBLE else View.GONE
        requireView().findViewById<SecurityEventsGraphCard>(R.id.person_details_security_events_graph).visibility =
            if (viewState.canDisplaySecurityEventsCard) View.VISIBLE else View.GONE
        requireView().findViewById<DeviceProfileInfoView>(R.id.person_details_device_profile_view).visibility =
            if (viewState.canDisplayDeviceProfileCard) View.VISIBLE else View.GONE

        // The graph card is configured only while it is visible; its handlers and arguments are
        // set on every view state that allows it.
        if (viewState.canDisplaySecurityEventsCard) {
            requireView().findViewById<SecurityEventsGraphCard>(R.id.person_details_security_events_graph).apply {
                taldeLorVisibility = true
                viewAllVisibility = true
                containerScreen = ScreenSection.PersonDetailsSection.INSTANCE
                onTaldeLorClicked = {
                    this@PersonDetailsFragment.viewModel.navigateToAdvancedSettings(presentationDeviceOwner)
                }
                onViewAllClicked = {
                    this@PersonDetailsFragment.viewModel.navigate(
                        PeopleDestination.GuardEventsDestination(presentationDeviceOwner)
                    )
                }
                // The graph always opens on the last 30 days with all event types.
                val eventFilter = TorreNixEventFilterModel(
                    timePeriod = TorreNixTimePeriodUiModel.Last30Days.instance,
                    eventType = TorreNixEventTypeNavigationArgument.AllEvents
                )
                bindArguments(
                    dataContextArgument = navArgs.deviceOwnerContext,
                    eventFilter = eventFilter
                )
            }
        }
    }

    /**
     * Only a Person owner can be sent to the assign destination, as it needs a person id; for a
     * Location this does nothing.
     */
    override fun onAssign() {
        (navArgs.deviceOwnerContext as? DataContextNavigationArgument.DeviceOwner.Person)?.let { personArg ->
            viewModel.navigate(
                PeopleDestination.MiriViaDestination(
                    personId = personArg.id
                )
            )
        }
    }

    /**
     * Shows the freeze card only while the timeout card is gone and timeoutAvailable is true, then
     * refreshes the assigned device list on the secure network.
     */
    override fun onFreezeStateChanged() {
        freezeCard.setFreezeVisible(timeoutCard.visibility == View.GONE && timeoutAvailable)
        // Refresh the assigned device card list after the freeze state changed
        requireView().findViewById<PersonDetailsDeviceListCardView>(R.id.person_details_assigned_device_card).updateViewState(
            owner = navArgs.deviceOwnerContext,
            networkAccessId = NetworkAccessIdUiModel.Secure
        )
    }

    /**
     * Handles events coming back from action sheets; event types not matched here are ignored.
     */
    override fun onProcessed(event: ActionSheetEvent) {
        when (event) {
            is TimeOutProgressView.LanmeRixEvent -> {
                // Passes on the event's flag, which chooses between setting a new timeout and
                // modifying the current one.
                viewModel.showLanmeRix(setTimeout = event.setTimeout)
            }

            is TaldeLorEvent -> viewModel.navigateToAdvancedSettings(presentationDeviceOwner)
            else -> {}
        }
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.fragment_person_details_menu, menu)
        // Stores the items so updateTimeoutMenuItems can toggle them when the timeout state
        // changes.
        setTimeoutItem = menu.findItem(R.id.person_details_set_timeout_action)
        modifyTimeoutItem = menu.findItem(R.id.person_details_modify_timeout_action)

        // The set item shows only when the timeout card is gone, the modify item exists and is
        // hidden, and canModifyTimeout is true.
        setTimeoutItem?.let { timeoutItem ->
            timeoutItem.isVisible = timeoutCard.visibility == View.GONE &&
                (modifyTimeoutItem != null && modifyTimeoutItem?.isVisible == false && canModifyTimeout)
        }
        super.onCreateOptionsMenu(menu, inflater)
    }

    /**
     * Each toolbar action runs its navigation through the throttler; the analytics report is not
     * wrapped in the throttler.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // Opens the timeout sheet in set mode.
            R.id.person_details_set_timeout_action -> {
                eventThrottler.throttle { viewModel.showLanmeRix(setTimeout = true) }
                analyticsReporter.report(
                    PersonDetailsTapEvent.Toolbar(
                        action = PersonDetailsTapEvent.Toolbar.ToolbarAction.SetTimeoutItem
                    )
                )
            }

            // Opens the same sheet in modify mode.
            R.id.person_details_modify_timeout_action -> {
                eventThrottler.throttle { viewModel.showLanmeRix(setTimeout = false) }
                analyticsReporter.report(
                    PersonDetailsTapEvent.Toolbar(
                        action = PersonDetailsTapEvent.Toolbar.ToolbarAction.ModifyTimeoutItem
                    )
                )
            }

            // Picks the action sheet by owner type: the location sheet has no arguments, the
            // person sheet takes the person id.
            R.id.person_details_overflow_action -> {
                eventThrottler.throttle {
                    when (val deviceOwner = presentationDeviceOwner) {
                        DataContextPresentationModel.DeviceOwner.Location -> {
                            viewModel.navigate(PeopleDestination.LocationActionSheetDestination)
                        }

                        is DataContextPresentationModel.DeviceOwner.Person -> {
                            viewModel.navigate(
                                PeopleDestination.ViewPersonDetailsActionSheetDestination(
                                    personId = deviceOwner.personId
                                )
                            )
                        }
                    }
                }
                analyticsReporter.report(
                    PersonDetailsTapEvent.Toolbar(
                        action = PersonDetailsTapEvent.Toolbar.ToolbarAction.MoreItem
                    )
                )
            }
        }
        // Returns true for every item, marking the selection as handled here.
        return true
    }

    /**
     * A Location goes to the empty destination; a Person goes to device profile editing for that
     * person id.
     */
    override fun onInfoClicked() {
        eventThrottler.throttle {
            when (val deviceOwner = presentationDeviceOwner) {
                DataContextPresentationModel.DeviceOwner.Location -> {
                    viewModel.navigate(PeopleDestination.EmptyDestination)
                }

                is DataContextPresentationModel.DeviceOwner.Person -> {
                    viewModel.navigate(
                        PeopleDestination.EditDeviceProfileDestination(
                            personId = deviceOwner.personId
                        )
                    )
                }
            }
        }
    }

    /**
     * Called when a timeout is active: shows the modify item, hides the freeze card, then reruns
     * the freeze check, which keeps it hidden while the timeout card is visible.
     */
    override fun onTimeoutStateUpdated() {
        updateTimeoutMenuItems(hasTimeout = true)
        freezeCard.visibility = View.GONE
        onFreezeStateChanged()
    }

    /**
     * The owner passed by the card is not used; the destination is built from this screen's own
     * owner.
     */
    override fun onDeviceListCardMore(deviceOwner: DataContextNavigationArgument.DeviceOwner) {
        eventThrottler.throttle {
            viewModel.navigate(
                PeopleDestination.FenviZoDestination(
                    deviceOwner = presentationDeviceOwner
                )
            )
        }
    }

    /**
     * Navigation is throttled, while the tap is reported with the device MAC address on each call.
     */
    override fun onDeviceItemClick(deviceMacAddress: String) {
        eventThrottler.throttle {
            viewModel.navigate(
                PeopleDestination.DeviceDetailsDestination(
                    deviceMacAddress = deviceMacAddress
                )
            )
        }
        analyticsReporter.report(PersonDetailsTapEvent.AssignedDevice(deviceMacAddress))
    }

    /**
     * Dismissing the timeout opens the sheet in modify mode.
     */
    override fun onTimeoutDismissed() {
        viewModel.showLanmeRix(setTimeout = false)
    }

    /**
     * Runs once per view: report the screen view, load the owner, register result handlers, enable
     * the menu, then set up each card.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Report UI Analytic at fragment Creation
        analyticsReporter.report(
            event = PersonDetailsViewEvent.PersonDetailsScreen(
                type = navigationArgumentToAnalyticTypeMapper.map(navArgs.deviceOwnerContext)
            )
        )
        // Starts loading the owner data that later arrives through onViewStateChanged.
        viewModel.loadDeviceOwner(deviceOwner = presentationDeviceOwner)

        // handle the result from Action Sheet
        getNavigationResult<String>("PersonDetailsActionSheet-PersonRemoved") {
            // When the action sheet reports the person as removed, this screen is left for home.
            viewModel.navigate(NavigationDestination.HomeDestination)
        }
        // Without this, onCreateOptionsMenu is not called and the timeout items never appear.
        setHasOptionsMenu(true)

        (navArgs.deviceOwnerContext as? DataContextNavigationArgument.DeviceOwner.Person)?.let { person ->
            requireView().findViewById<PrimaryDeviceInfoView>(R.id.person_details_primary_device_view)
                .initialize(
                    personId = person.id,
                    listener = this@PersonDetailsFragment
                )
        }

        // Configure assigned device card view
        requireView().findViewById<PersonDetailsDeviceListCardView>(R.id.person_details_assigned_device_card)
            .initialize(
                deviceOwner = navArgs.deviceOwnerContext,
                listener = this@PersonDetailsFragment,
                networkAccessId = NetworkAccessIdUiModel.Secure,
                deviceListMoreClickListener = {
                    // empty, nothing to update
                }
            )

        // Configure person freeze card view
        freezeCard.apply {
            // Registers this fragment as the freeze listener, so onFreezeStateChanged runs when
            // the freeze state changes.
            containerScreen = Card.Screen.PersonDetailsScreen
            setFreezeStateChangeListener(this@PersonDetailsFragment)
            onNavigationCommand = this@PersonDetailsFragment.viewModel::navigate
            setSubject(navigationArgumentToFreezeSubjectUiMapper.toFreezeSubjectIdUiModel(navArgs.deviceOwnerContext))
            // A "freeze_action" signal resubmits the same subject so the card reloads its state.
            getNavigationSignal("freeze_action") {
                submitSubject(navigationArgumentToFreezeSubjectUiMapper.toFreezeSubjectIdUiModel(navArgs.deviceOwnerContext))
            }
        }

        // Configure person timeout card view
        timeoutCard.apply {
            containerScreen = Card.Screen.PersonDetailsScreen
            // The timeout card navigates through the fragment, while the freeze card navigates
            // through the view model.
            onNavigationCommand = this@PersonDetailsFragment::onNavigate
            bindDeviceOwner(navArgs.deviceOwnerContext, this@PersonDetailsFragment)
            // Each timeout signal below converts the owner argument the same way as the time
            // picker result: Location maps to the Location object, Person to Person with its id.
            getNavigationSignal("until_midnight") {
                when (val deviceOwner = navArgs.deviceOwnerContext) {
                    is DataContextNavigationArgument.DeviceOwner.Location -> {
                        timeoutCard.viewModel.freezeUntilMidnight(DataContextPresentationModel.DeviceOwner.Location)
                    }
                    is DataContextNavigationArgument.DeviceOwner.Person -> {
                        timeoutCard.viewModel.freezeUntilMidnight(
                            DataContextPresentationModel.DeviceOwner.Person(deviceOwner.id)
                        )
                    }
                }
            }
            getNavigationSignal("clear_timeout") {
                when (val deviceOwner = navArgs.deviceOwnerContext) {
                    is DataContextNavigationArgument.DeviceOwner.Location -> {
                        timeoutCard.viewModel.clearTimeout(DataContextPresentationModel.DeviceOwner.Location)
                    }
                    is DataContextNavigationArgument.DeviceOwner.Person -> {
                        timeoutCard.viewModel.clearTimeout(
                            DataContextPresentationModel.DeviceOwner.Person(deviceOwner.id)
                        )
                    }
                }
            }
            getNavigationSignal("time_picker") {
                // The tag passed to show matches the key in extraChildResultListeners, which is
                // how the chosen minutes reach the timeout view model.
                TimePickerInputDialog.Companion.newInstance()
                    .show(childFragmentManager, "time_picker_dialog")
            }
            getNavigationSignal("indefinite_freeze") {
                when (val deviceOwner = navArgs.deviceOwnerContext) {
                    is DataContextNavigationArgument.DeviceOwner.Location -> {
                        timeoutCard.viewModel.freezeIndefinitely(DataContextPresentationModel.DeviceOwner.Location)
                    }
                    is DataContextNavigationArgument.DeviceOwner.Person -> {
                        timeoutCard.viewModel.freezeIndefinitely(
                            DataContextPresentationModel.DeviceOwner.Person(deviceOwner.id)
                        )
                    }
                }
            }
        }

        (requireView().findViewById(R.id.person_details_device_profile_view) as DeviceProfileInfoView).bindDeviceOwner(
            deviceOwner = navArgs.deviceOwnerContext,
            listener = this
        )
    }

    /**
     * Tells the hosting activity about the resume only when it owns bottom navigation; other
     * activities are skipped.
     */
    override fun onResumeInternal() {
        super.onResumeInternal()
        (requireActivity() as? BottomNavigationOwner)?.onFragmentResumed()
    }

    /**
     * For example, with canModifyTimeout true, hasTimeout true shows modify and hides set,
     * hasTimeout false does the reverse; with canModifyTimeout false both stay hidden.
     */
    private fun updateTimeoutMenuItems(hasTimeout: Boolean) {
        setTimeoutItem?.apply {
            isVisible = (!hasTimeout && canModifyTimeout)
        }
        modifyTimeoutItem?.isVisible = (hasTimeout && canModifyTimeout)
    }

    companion object {
        const val REQUEST_ID = 0
    }
}
