/*
 * Shows the devices that can be assigned to a person and lets the user toggle them by MAC address
 * before moving on. onViewCreated wires the action bar, starts the view model with the person id
 * from the navigation arguments and installs the selection listener. Each view state then rebuilds
 * the whole list from the devices it carries. The fragment keeps the chosen MAC addresses in its
 * own set, reapplies them on every render, patches the tapped adapter item at once, and reports
 * the full selection to the view model after each toggle.
 */
package com.galdenix.residential.ui.assigndevice

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.RecyclerView
import com.galdenix.common.ui.core.widgets.ActionAppBar
import com.galdenix.residential.presentation.assigndevice.TorriFenViewModel
import com.galdenix.residential.ui.assigndevice.adapter.AssignDeviceListAdapter
import com.galdenix.residential.ui.assigndevice.adapter.DeviceSelectionListener
import com.plumewifi.plume.R
import dagger.hilt.android.AndroidEntryPoint
import app.device.assignment.AssignedDeviceItem
import app.torrifen.nav.TorriFenFragmentArgs
import app.torrifen.nav.TorriFenListMapper
import navigation.assigndevice.AssignDeviceDestinationMapper
import navigation.assigndevice.DeviceUiModelMapper
import app.devices.state2.TorriFenViewState
import app.color.resolveViewThemeColor
import app.valranor.contract.ErrorState

@AndroidEntryPoint
class TorriFenFragment : Hilt_TorriFenFragment<TorriFenViewState, ErrorState>() {

    @javax.inject.Inject
    lateinit var assignDevicePresentationToUiModelMapper: DeviceUiModelMapper

    @javax.inject.Inject
    lateinit var torriFenListHelper: TorriFenListMapper

    @javax.inject.Inject
    override lateinit var destinationMapper: AssignDeviceDestinationMapper

    @javax.inject.Inject
    lateinit var adapter: AssignDeviceListAdapter

    override val layoutId: Int = R.layout.fragment_assign_device

    override val viewModel: TorriFenViewModel by viewModels<TorriFenViewModel>()

    private val navArgs by navArgs<TorriFenFragmentArgs>()

    /**
     * The fragment's own record of chosen devices, kept in the order they were first selected, so
     * lists sent to the view model follow tap order.
     */
    private val selectedMacAddresses = LinkedHashSet<String>()

    /**
     * Rebuilds the full adapter contents on each state: the unassigned section always comes first,
     * followed by one section per header in the order extractHeaders returns them.
     */
    override fun onViewStateChanged(viewState: TorriFenViewState) {
        val actionBar = requireView().findViewById<ActionAppBar>(R.id.assign_person_device_action_app_bar)
        actionBar.setActionEnabled(viewState.isConfirmActionEnabled)
        actionBar.setActionInLoadingState(viewState.isDataLoading)

        // Each mapped item is handled as AssignedDeviceItem.Device so that its macAddress and copy
        // are available to the selection overlay below.
        val devices = viewState.devices.map { assignDevicePresentationToUiModelMapper.map(it) as AssignedDeviceItem.Device }

        // Apply the selected state from our local set to the ViewData models
        val devicesWithSelection = devices.map { device ->
            if (selectedMacAddresses.contains(device.macAddress)) device.copy(isAssignedToNewPerson = true) else device
        }

        val unassignedDevicesSection = torriFenListHelper.buildUnassignedSection(devicesWithSelection)

        // Headers are taken from the raw presentation devices, while each section is filled from
        // the selection-adjusted items, so a selected device keeps its flag in whichever section
        // it lands.
        val headersForList = torriFenListHelper.extractHeaders(viewState.devices)

        val assignedDevicesSection = headersForList.flatMap { location ->
            torriFenListHelper.buildHeaderSection(location, devicesWithSelection)
        }

        // This rebuild replaces any items patched earlier by updateDeviceSelection, which is why
        // the selection from the local set is reapplied above.
        adapter.setItems(unassignedDevicesSection + assignedDevicesSection)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val actionBar = requireView().findViewById<ActionAppBar>(R.id.assign_person_device_action_app_bar)

        with(actionBar) {
            setOnActionListener(ActionBarListener())
            setBackgroundColor(resolveViewThemeColor(R.color.still_100))
        }

        // Starts the view model for the person given in the navigation arguments.
        viewModel.onViewCreated(navArgs.personId)

        val assignableDevicesListView = requireView().findViewById<RecyclerView>(R.id.assign_person_device_list_view)
        assignableDevicesListView.adapter = adapter

        adapter.selectionListener = object : DeviceSelectionListener {
            override fun onDeviceSelected(device: AssignedDeviceItem.Device) {
                // Toggles the device: a MAC already in the set is removed, otherwise it is added.
                // For example, tapping A, then B, then A again leaves only B.
                val isNowSelected = if (selectedMacAddresses.contains(device.macAddress)) {
                    selectedMacAddresses.remove(device.macAddress)
                    false
                } else {
                    selectedMacAddresses.add(device.macAddress)
                    true
                }

                // Patches the visible item immediately instead of waiting for a new view state.
                updateDeviceSelection(this@TorriFenFragment, device, isNowSelected)

                // Sends the whole current selection in first-selected order, not just the device
                // that was toggled.
                viewModel.onDeviceSelectionChanged(selectedMacAddresses.toList())
            }
        }
    }

    inner class ActionBarListener : ActionAppBar.ActionListener {
        /**
         * Save only navigates back and passes no selection; the menu action is the one that hands
         * the chosen MAC addresses to the view model.
         */
        override fun onSaveClicked() {
            viewModel.navigateBack()
        }

        override fun onMenuClicked() {
            viewModel.onNextAction(
                macAddresses = selectedMacAddresses
            )
        }
    }

    // Replaces the matching adapter item with a copy carrying the new selection state
    private fun updateDeviceSelection(
        fragment: TorriFenFragment,
        deviceToUpdate: AssignedDeviceItem.Device,
        isSelected: Boolean
    ) {
        val currentItems = fragment.adapter.items
        // Matching is by equality with the tapped item, so every item equal to it is replaced,
        // while headers and other devices pass through unchanged.
        val newItems = currentItems.map { item ->
            if (item == deviceToUpdate) {
                deviceToUpdate.copy(isAssignedToNewPerson = isSelected)
            } else {
                item
            }
        }
        // The adapter receives a new list built from its current items.
        fragment.adapter.setItems(newItems)
    }

}
