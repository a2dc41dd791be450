/*
 * Shows a list of device owners (people and the household location) and turns taps on that list
 * into navigation or view-model calls. Each view state is mapped item by item through
 * PersonUiMapper into the injected adapter, and the adapter's click callbacks are assigned again
 * on every state. Most of those callbacks navigate to Dismiss when the view model reports
 * hasPrimaryDevice, and to an owner-specific destination otherwise. Timeouts take two steps: the
 * timeout listener stores the chosen owner in the view model's
 * timeoutDataContextPresentationModel, and later navigation results or the time picker dialog's
 * result start or clear the timeout for that stored owner.
 */
package com.galdenix.residential.ui.people

import android.os.Bundle
import android.view.View
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.RecyclerView
import com.galdenix.common.model.DataContextPresentationModel
import com.galdenix.common.ui.contract.extension.getSingleNavigationResult
import com.galdenix.common.ui.timepicker.TimePickerInputDialog
import com.galdenix.common.ui.widget.CollapsingAppBar
import com.galdenix.residential.presentation.people.PeopleViewModel
import com.galdenix.residential.presentation.people.PersonDetailsDestination
import com.galdenix.residential.ui.people.adapter.DeviceOwnerListAdapter
import com.galdenix.wifi.ui.torrenix.model.DataContextNavigationArgument
import com.galdenix.wifi.ui.personatlocation.PersonAtLocationCard
import com.plumewifi.plume.R
import app.valranor.contract.ViewState
import dagger.hilt.android.AndroidEntryPoint
import app.ui.dialog.createDialogOnFragment
import com.galdenix.common.ui.core.base.BottomNavigationOwner
import javax.inject.Inject
import app.main.Retryable
import app.residential.mapper.PersonUiMapper
import app.residential.mapper.DestinationMapper as ResidentialDestinationMapper
import app.residential.state.PeopleViewState
import throttle.EventThrottler
import app.presentation4.LanmeRixPresentationDestination
import app.valranor.contract.ErrorState

@AndroidEntryPoint
class PeopleFragment : Hilt_PeopleFragment<PeopleViewState, ErrorState>(), Retryable {

    @Inject
    override lateinit var destinationMapper: ResidentialDestinationMapper

    @Inject
    lateinit var deviceOwnerListAdapter: DeviceOwnerListAdapter

    @Inject
    lateinit var deviceOwnerPresentationToUiModelMapper: PersonUiMapper

    @Inject
    lateinit var eventThrottler: EventThrottler

    /**
     * The fragment keeps a single adapter instance across view recreations, so it is attached in
     * onViewCreated and detached in onDestroyView.
     */
    override val layoutId: Int = R.layout.fragment_people
    override val viewModel by viewModels<PeopleViewModel>()
    override val isStatusBarManaged: Boolean = true
    /**
     * Holds the last owner passed to the timeout listener, starting as the household location
     * until a timeout is requested.
     */
    private var deviceOwner: DataContextPresentationModel.DeviceOwner =
        DataContextPresentationModel.DeviceOwner.Location

    /**
     * Keys are child fragment result keys, exposed through extraChildResultListeners;
     * "time_picker_dialog" matches the tag used when the time picker dialog is shown in
     * onViewCreated.
     */
    private val childFragmentManagerResultListeners = mapOf<String, (Bundle) -> Unit>(
        "time_picker_dialog" to {
            if (it.containsKey("dialog_input_value")) {
                // The value arrives as a string of minutes, with "0" used when it is absent, so a
                // missing value ends in the invalid-selection dialog.
                val selectedMinutes = it.getString("dialog_input_value", "0")
                val selectedTotalMinute = selectedMinutes.toLong()
                // Only positive minutes start a timeout; for example "15" becomes 15 * 60 = 900
                // seconds, while 0 or a negative value shows the invalid-selection dialog instead.
                if (selectedTotalMinute > 0L) {
                    // The timeout is started with a duration in seconds
                    viewModel.run {
                        // The owner comes from timeoutDataContextPresentationModel, which the
                        // timeout listener set before navigating to the timeout options.
                        startDeviceOwnerTimeout(
                            timeoutDataContextPresentationModel,
                            (selectedTotalMinute * 60).toInt()
                        )
                    }
                } else {
                    this.createDialogOnFragment(
                        titleRes = R.string.invalid_device_freeze_timeout_selection
                    )
                }
            }
        }
    )

    /**
     * Looked up on every access through requireView, so it can only be used while the fragment's
     * view exists.
     */
    private val collapsingAppBar get() = requireView().findViewById<CollapsingAppBar>(R.id.people_fragment_collapsing_app_bar)

    override fun onViewStateChanged(viewState: PeopleViewState) {
        (viewState as PeopleViewState).apply {
            super.onViewStateChanged(viewState)

            // The app bar's action shows a loading state for as long as the state reports data
            // loading.
            collapsingAppBar.setActionInLoadingState(isDataLoading)

            // Every presentation owner is mapped with the same total connected device count taken
            // from this state.
            val deviceOwners = viewState.deviceOwners.map {
                deviceOwnerPresentationToUiModelMapper.map(
                    PersonUiMapper.MapperInput(
                        deviceOwnerPresentation = it,
                        totalConnectedDevicesCount = viewState.velmeRel.totalConnectedDevices
                    )
                )
            }
            deviceOwnerListAdapter.setItems(values = deviceOwners)

            // The callbacks below are replaced on every state, so the adapter always holds
            // closures created from the latest state, and each is wrapped in the throttler to drop
            // rapid repeat taps.
            deviceOwnerListAdapter.onAssignDeviceClicked = { personId ->
                eventThrottler.throttle {
                    viewModel.run {
                        if (hasPrimaryDevice) {
                            navigate(PersonDetailsDestination.Dismiss)
                        } else {
                            navigate(PersonDetailsDestination.TorriFen(personId))
                        }
                    }
                }
            }
            deviceOwnerListAdapter.onMiriViaClicked = { personId ->
                eventThrottler.throttle {
                    viewModel.run {
                        if (hasPrimaryDevice) {
                            navigate(PersonDetailsDestination.Dismiss)
                        } else {
                            navigate(PersonDetailsDestination.MiriVia(personId))
                        }
                    }
                }
            }
            deviceOwnerListAdapter.onDismissMiriViaClicked = { personId ->
                eventThrottler.throttle {
                    viewModel.onDismissMiriVia(personId)
                }
            }
            deviceOwnerListAdapter.onPersonMenuClicked = { personId ->
                eventThrottler.throttle {
                    viewModel.run {
                        if (hasPrimaryDevice) {
                            navigate(PersonDetailsDestination.Dismiss)
                        } else {
                            navigate(PersonDetailsDestination.OnPersonMenuAction(personId))
                        }
                    }
                }
            }
            // This callback takes no person id, and it goes to Close rather than an owner-specific
            // destination when there is no primary device.
            deviceOwnerListAdapter.onAtHomeMenuClicked = {
                eventThrottler.throttle {
                    viewModel.run {
                        navigate(
                            if (hasPrimaryDevice) PersonDetailsDestination.Dismiss
                            else PersonDetailsDestination.Close
                        )
                    }
                }
            }
            // Selecting a person or the household goes straight to the view model, with no
            // hasPrimaryDevice check.
            deviceOwnerListAdapter.onPersonClicked = { personId ->
                eventThrottler.throttle {
                    viewModel.onDeviceOwnerSelected(DataContextPresentationModel.DeviceOwner.Person(personId))
                }
            }
            deviceOwnerListAdapter.onHouseholdClicked = {
                eventThrottler.throttle {
                    viewModel.onDeviceOwnerSelected(DataContextPresentationModel.DeviceOwner.Location)
                }
            }
            deviceOwnerListAdapter.onDeviceClicked = { macAddress ->
                eventThrottler.throttle {
                    viewModel.run {
                        if (hasPrimaryDevice) {
                            navigate(PersonDetailsDestination.Dismiss)
                        } else {
                            navigate(PersonDetailsDestination.DeviceDetails(macAddress = macAddress))
                        }
                    }
                }
            }
            // Converts the adapter's navigation-argument owner into the presentation type:
            // Location stays Location and Person(id) becomes Person(id) with the same id.
            deviceOwnerListAdapter.onDeviceOwnerTimeoutListener = { deviceOwner, isPaused ->
                this@PeopleFragment.deviceOwner = when (deviceOwner) {
                    DataContextNavigationArgument.DeviceOwner.Location -> DataContextPresentationModel.DeviceOwner.Location
                    is DataContextNavigationArgument.DeviceOwner.Person -> DataContextPresentationModel.DeviceOwner.Person(
                        deviceOwner.id
                    )
                }
                viewModel.run {
                    val destination = if (hasPrimaryDevice) PersonDetailsDestination.Dismiss
                    else {
                        // The owner is stored only on the non-primary path, so the later timeout
                        // result handlers act on the owner chosen here.
                        timeoutDataContextPresentationModel = this@PeopleFragment.deviceOwner
                        LanmeRixPresentationDestination(
                            isPaused,
                            true
                        )
                    }
                    navigate(destination)
                }
            }
        }
    }

    override val extraChildResultListeners get() = childFragmentManagerResultListeners

    /**
     * Retrying scrolls the list back to its top and fully expands the collapsing app bar.
     */
    override fun retry() {
        // Scroll the list back to the top
        requireView().findViewById<NestedScrollView>(R.id.people_list_scroll_view).scrollTo(0, 0)
        collapsingAppBar.setExpanded(true)
    }

    /**
     * The safe cast means a host activity that is not a BottomNavigationOwner is simply not
     * notified.
     */
    override fun onResumeInternal() {
        super.onResumeInternal()
        (requireActivity() as? BottomNavigationOwner)?.onFragmentResumed()
    }

    override fun onDestroyView() {
        // The adapter is cleared before super.onDestroyView while the view is still reachable, so
        // the RecyclerView no longer holds the adapter, which outlives the view.
        requireView().findViewById<RecyclerView>(R.id.people_list_view)
            .adapter = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireView().findViewById<RecyclerView>(R.id.people_list_view).apply {
            isNestedScrollingEnabled = true
            // The list's own size is treated as unaffected by changes to its items.
            setHasFixedSize(true)
            adapter = deviceOwnerListAdapter
        }
        collapsingAppBar.apply {
            navigationIconResourceId = null
            // The action icon navigates Back, or Dismiss when the view model reports a primary
            // device.
            setThrottledActionIconClickListener {
                viewModel.run {
                    val destination = if (hasPrimaryDevice) PersonDetailsDestination.Dismiss
                    else PersonDetailsDestination.Back
                    navigate(destination)
                }
            }
            // Tapping the toolbar scrolls the list to the top without collapsing or expanding the
            // app bar.
            setOnToolbarClickListener {
                requireView().findViewById<NestedScrollView>(R.id.people_list_scroll_view)
                    .scrollTo(0, 0)
            }
        }

        // The "time_picker" result only opens the dialog; its chosen value returns under the
        // "time_picker_dialog" key and is handled by childFragmentManagerResultListeners.
        getSingleNavigationResult("time_picker") { ->
            TimePickerInputDialog.newInstance().show(childFragmentManager, "time_picker_dialog")
        }
        getSingleNavigationResult("until_midnight") { ->
            viewModel.run {
                // The duration comes from timeProvider.getDstShiftSeconds rather than a
                // user-entered value.
                startDeviceOwnerTimeout(
                    deviceOwner = timeoutDataContextPresentationModel,
                    durationSeconds = timeProvider.getDstShiftSeconds()
                )
            }
        }
        getSingleNavigationResult("indefinite_freeze") { ->
            viewModel.run { startDeviceOwnerTimeout(timeoutDataContextPresentationModel, -1) }
        }
        // Clearing takes no owner argument, unlike the calls that start a timeout.
        getSingleNavigationResult("clear_timeout") { ->
            viewModel.clearDeviceOwnerTimeout()
        }

        // Tapping a person in the at-location card selects that person, just as a person tap in
        // the list does, but without the throttler.
        requireView().findViewById<PersonAtLocationCard>(R.id.people_at_home_view)
            .onPersonAtLocationClicked = { personId ->
                viewModel.onDeviceOwnerSelected(DataContextPresentationModel.DeviceOwner.Person(personId))
            }
    }

    companion object {
        const val DEFAULT_FLAG = 0
    }
}
