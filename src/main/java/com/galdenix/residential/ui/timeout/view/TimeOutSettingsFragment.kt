/*
 * Edits time-out settings for one network access entry. On view creation it initializes the view
 * model with the id from the navigation arguments, then renders each emitted view state into an
 * interval view, a person selector and a device selector. Saving from the action bar reads the
 * current selections back out of those views, maps them to presentation models and passes them
 * with the interval to the view model. The views are looked up from the fragment's root view on
 * every access, so they can only be used while that view exists.
 */
package com.galdenix.residential.ui.timeout.view

import network.access.mapper.NetworkAccessIdUiToPresentationMapper
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import app.navigation.NavDestinationMapper
import com.galdenix.common.ui.core.widgets.ActionAppBar
import com.galdenix.common.ui.core.widgets.actionappbar.ActionBarListener
import com.galdenix.common.ui.deviceselector.DevicesSelectorView
import com.galdenix.common.ui.deviceselector.PersonSelectorView
import com.galdenix.wifi.presentation.timeout.location.TimeOutSettingsViewModel
import com.galdenix.wifi.ui.timeout.widget.TimeOutIntervalView
import com.plumewifi.plume.R
import dagger.hilt.android.AndroidEntryPoint
import app.timeout4.TimeOutSettingsViewState
import app.injectors.timeout.TimeOutDevicesSelectorListener
import app.injectors.timeout.TimeOutPersonSelectorListener
import app.injectors.timeout.TimeOutSettingsFragmentArgs
import javax.inject.Inject
import featureconfiguration.mapping.FeatureConfigurationMapper as DeviceSelectorToPresentationMapper
import featureconfiguration.mapping.FeatureCapabilityMapper as EmployeeSelectorToPresentationMapper
import common.placeholder.TimeoutTimerStateMapper as DeviceSelectorMapper
import common.placeholder.TimeoutCountdownStateMapper as EmployeeSelectorMapper
import app.ui.view2.visibleIf as setVisibleIf
import app.valranor.contract.ErrorState

@AndroidEntryPoint
class TimeOutSettingsFragment : Hilt_TimeOutSettingsFragment<TimeOutSettingsViewState, ErrorState>() {

    @Inject
    lateinit var employeeSelectorMapper: EmployeeSelectorMapper

    @Inject
    lateinit var employeeSelectorToPresentationMapper: EmployeeSelectorToPresentationMapper

    @Inject
    lateinit var deviceSelectorMapper: DeviceSelectorMapper

    @Inject
    lateinit var deviceSelectorToPresentationMapper: DeviceSelectorToPresentationMapper

    @Inject
    override lateinit var destinationMapper: NavDestinationMapper

    @Inject
    lateinit var networkAccessIdUiToPresentationMapper: NetworkAccessIdUiToPresentationMapper

    override val viewModel by viewModels<TimeOutSettingsViewModel>()
    override val layoutId: Int = R.layout.fragment_timeout_settings
    private val args by navArgs<TimeOutSettingsFragmentArgs>()

    /**
     * Applies every field of the state on each call, so the views follow the latest state. List
     * items are converted with the injected selector mappers before they are handed to the views.
     */
    override fun onViewStateChanged(viewState: TimeOutSettingsViewState) {
        findIntervalView(this).timeIntervalMinutes = viewState.timeIntervalMinutes
        employeeSelectorView.setLoading(viewState.isLoadingEmployees)
        employeeSelectorView.setEmployees(viewState.employees.map {
            employeeSelectorMapper.map(
                it
            )
        })
        employeeSelectorView.allSelected = viewState.areAllEmployeesSelected
        deviceSelectorView.setLoading(viewState.isLoadingDevices)
        deviceSelectorView.setDevices(viewState.devices.map {
            deviceSelectorMapper.map(
                it
            )
        })
        deviceSelectorView.setAllSelected(viewState.areAllDevicesSelected)
        // An empty employee list hides the person selector entirely, while the device selector
        // stays visible.
        employeeSelectorView setVisibleIf viewState.employees.isNotEmpty()
        deviceSelectorView.title =
            getString(if (viewState.isEmployeesZone) R.string.timeout_settings_devices_title else R.string.employee_zone_devices)

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The argument id goes through the same mapper here and again on save, so initialization
        // and saving refer to the same network access entry.
        viewModel.onInitialize(networkAccessIdUiToPresentationMapper.map(args.networkAccessId))
        requireView().findViewById<ActionAppBar>(R.id.timeout_settings_action_app_bar)
            .setOnActionListener(
                ActionBarListener(
                    { viewModel.navigateBack() },
                    {
                        // The second listener is the save action. The saved values are read from
                        // the widgets as they stand, not from the last view state. Devices come
                        // from the device view's own selection, while persons are filtered from
                        // the adapter's current items by isSelected.
                        viewModel.onSaveTimeoutSettings(
                            networkAccessIdUiToPresentationMapper.map(args.networkAccessId),
                            deviceSelectorView.getSelectedDevices().map(deviceSelectorToPresentationMapper::map),
                            employeeSelectorView.selectorAdapter.items
                                .filter { it.isSelected }
                                .map(employeeSelectorToPresentationMapper::map),
                            findIntervalView(this@TimeOutSettingsFragment).timeIntervalMinutes
                        )
                    }
                )
            )
        // Each selector gets a listener built around this fragment, so selection changes are
        // routed through the fragment.
        employeeSelectorView.selectionChangedListener =
            TimeOutPersonSelectorListener(this)

        deviceSelectorView.selectionChangedListener =
            TimeOutDevicesSelectorListener(this)

    }

    /**
     * Resolved through requireView() on every read, so no reference outlives the view. It throws
     * if the view is not yet created or is already destroyed.
     */
    private val deviceSelectorView: DevicesSelectorView
        get() = requireView().findViewById(R.id.timeout_settings_devices)

    private val employeeSelectorView: PersonSelectorView
        get() = requireView().findViewById(R.id.timeout_settings_employees)

    companion object {

        // Shared lookup used by both state rendering and saving. It takes the fragment explicitly
        // and calls requireView(), so it throws when that fragment has no view.
        fun findIntervalView(fragment: TimeOutSettingsFragment): TimeOutIntervalView =
            fragment.requireView().findViewById(R.id.timeout_settings_interval)
    }
}
