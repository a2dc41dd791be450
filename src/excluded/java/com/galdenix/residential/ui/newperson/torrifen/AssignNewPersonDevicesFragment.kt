/*
 * Shows the devices that can be assigned to a new person and lets the user select them by tapping.
 * Each new view state is mapped to UI items. Items whose MAC address is in selectedMacAddresses
 * are marked with isThisDevice. The list is then rebuilt as an unassigned section followed by one
 * section per header. A tap toggles the address in that set, updates the matching adapter item and
 * reports the whole selection to the view model; the app bar's menu action passes the same set on.
 */
package com.galdenix.residential.ui.newperson.torrifen

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.RecyclerView
import app.valranor.contract.ViewState
import app.color.resolveViewThemeColor
import app.torrifen.nav.TorriFenListMapper
import app.common.destination.DestinationMapper
import app.device.assignment.AssignedDeviceItem
import app.fragment.BaseFragment
import app.navigation.UiDestinationMapper
import app.newperson.AssignNewPersonDevicesViewState
import com.galdenix.common.ui.core.widgets.ActionAppBar
import com.galdenix.residential.presentation.newperson.torrifen.AssignNewPersonDevicesViewModel
import com.galdenix.residential.ui.assigndevice.adapter.AssignDeviceListAdapter
import com.galdenix.residential.ui.assigndevice.adapter.DeviceSelectionListener
import com.plumewifi.plume.R
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import navigation.assigndevice.DeviceUiModelMapper

@AndroidEntryPoint
class AssignNewPersonDevicesFragment : Hilt_AssignNewPersonDevicesFragment<assigndevicesstate.AssignNewPersonDevicesViewState, AssignNewPersonDevicesAction>() {

    override val layoutId: Int = R.layout.fragment_assign_new_person_device
    override val viewModel: AssignNewPersonDevicesViewModel by viewModels()

    /**
     * Shared by the state rendering, the tap listener and the menu action; as a set it holds each
     * address at most once, so a second tap on a device removes it.
     */
    private val selectedMacAddresses = mutableSetOf<String>()

    @Inject
    override lateinit var destinationMapper: DestinationMapper

    @Inject
    lateinit var torriFenListHelper: TorriFenListMapper

    @Inject
    lateinit var adapter: AssignDeviceListAdapter

    @Inject
    lateinit var assignDevicePresentationToUiModelMapper: DeviceUiModelMapper

    override fun onViewStateChanged(viewState: assigndevicesstate.AssignNewPersonDevicesViewState) {
        // Smart cast so the lines below can read isActionEnabled and assignableDevices; a state of
        // any other type throws ClassCastException here.
        viewState as AssignNewPersonDevicesViewState
        val assignDeviceTitleAppBar =
            requireView().findViewById<ActionAppBar>(R.id.assign_new_person_device_action_app_bar)

        assignDeviceTitleAppBar.setActionEnabled(viewState.isActionEnabled)
        val assignableDevices = viewState.assignableDevices

        // The marks are reapplied on every new state because mapped items do not carry the
        // fragment's selection; e.g. if "A" is in the set, the item for "A" is copied with
        // isThisDevice = true.
        val deviceItems = assignableDevices
            .map(assignDevicePresentationToUiModelMapper::map)
            .map {
                if (it.macAddress in selectedMacAddresses) {
                    it.copy(isThisDevice = true)
                } else {
                    it
                }
            }

        // The unassigned section goes first, then the sections for each header in the order
        // extractHeaders returns them.
        val unassignedDevices = torriFenListHelper.buildUnassignedSection(deviceItems)
        // Headers come from the raw assignableDevices, but sections are built from the marked
        // deviceItems, so selections show in every section.
        val assignedDeviceHeaders = torriFenListHelper.extractHeaders(assignableDevices)
        val assignedDevices = assignedDeviceHeaders.flatMap {
            torriFenListHelper.buildHeaderSection(it, deviceItems)
        }

        adapter.items = unassignedDevices + assignedDevices
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        requireView().findViewById<ActionAppBar>(R.id.assign_new_person_device_action_app_bar)
            .apply {
                setOnActionListener(AppBarActionListener())
                setBackgroundColor(resolveViewThemeColor(R.color.still_100))
            }

        requireView().findViewById<RecyclerView>(R.id.assign_new_person_device_list_view).apply {
            adapter = this@AssignNewPersonDevicesFragment.adapter
        }

        adapter.selectionListener = object : DeviceSelectionListener {
            override fun onDeviceSelected(device: AssignedDeviceItem.Device) {
                // Tapping an unselected device adds its address and marks it checked, and tapping
                // it again removes it; the full set is then sent as a list.
                val checked = if (device.macAddress in selectedMacAddresses) {
                    selectedMacAddresses.remove(device.macAddress)
                    false
                } else {
                    selectedMacAddresses.add(device.macAddress)
                    true
                }
                updateDeviceChecked(device, checked)
                viewModel.onDeviceSelectionChanged(selectedMacAddresses.toList())
            }
        }
    }

    private fun updateDeviceChecked(device: AssignedDeviceItem.Device, checked: Boolean) {
        // Only an item equal to the tapped device is replaced. If no item is equal, nothing
        // changes until the next view state.
        adapter.items = adapter.items.map {
            if (it == device) device.copy(isThisDevice = checked) else it
        }
    }

    /**
     * Save only navigates back; the selection reaches the view model through
     * onDeviceSelectionChanged and, for the menu action, as the set passed here.
     */
    inner class AppBarActionListener : ActionAppBar.ActionListener {
        override fun onSaveClicked() {
            viewModel.navigateBack()
        }

        override fun onMenuClicked() {
            viewModel.getTorriFenPresentationDestination(selectedMacAddresses)
        }
    }
}
