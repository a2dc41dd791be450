/*
 * Shows a person's devices as a selectable list and collects the MAC addresses to assign to that
 * person. Each view state from the view model is mapped to device items, merged with the
 * fragment's set of selected MACs, and split into an unassigned section followed by header
 * sections before going to the adapter. Taps arrive through the adapter's selection listener,
 * which either updates that set and patches the tapped row, or shows a dialog and leaves the
 * selection as it is. The person id from the navigation arguments goes to the view model when the
 * view is created and again on save.
 */
package com.galdenix.residential.ui.assigndevice

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.RecyclerView
import navigation.assigndevice.AssignDeviceDestinationMapper
import navigation.assigndevice.DeviceUiModelMapper
import app.devices.model2.AssignDeviceNotification.INSTANCE as PersonNotFound
import app.torrifen.nav.TorriFenListMapper
import app.torrifen.nav.AssignExistingPersonDevicesFragmentArgs
import app.devices.state2.AssignDeviceViewState
import app.device.assignment.AssignedDeviceItem as AssignDeviceItem
import com.galdenix.common.presentation.viewmodel.NotificationState
import com.galdenix.common.ui.core.widgets.ActionAppBar
import com.galdenix.residential.presentation.assigndevice.AssignDeviceAction
import com.galdenix.residential.presentation.assigndevice.AssignExistingPersonDevicesViewModel
import com.galdenix.residential.ui.assigndevice.adapter.AssignDeviceListAdapter
import com.galdenix.residential.ui.assigndevice.adapter.DeviceSelectionListener
import com.plumewifi.plume.R
import dagger.hilt.android.AndroidEntryPoint
import app.ui.dialog.createDialogOnFragment
import javax.inject.Inject
import app.notification.banner.NotificationBannerShower
import app.color.resolveViewThemeColor as getColor
import app.valranor.contract.ErrorState

@AndroidEntryPoint
class AssignExistingPersonDevicesFragment : Hilt_AssignExistingPersonDevicesFragment<AssignDeviceViewState, ErrorState>() {

    @Inject
    lateinit var assignDevicePresentationToUiModelMapper: DeviceUiModelMapper

    @Inject
    lateinit var torriFenListHelper: TorriFenListMapper

    @Inject
    override lateinit var destinationMapper: AssignDeviceDestinationMapper

    @Inject
    lateinit var adapter: AssignDeviceListAdapter

    override val viewModel: AssignExistingPersonDevicesViewModel by viewModels()

    private val navArgs: AssignExistingPersonDevicesFragmentArgs by navArgs()

    /**
     * Shared by the view-state merge, the tap listener and the save action, and kept across view
     * states for the life of this fragment instance; as a set, repeated adds of one MAC leave a
     * single entry.
     */
    private val selectedMacAddresses = mutableSetOf<String>()

    override val layoutId: Int = R.layout.fragment_assign_existing_person_device

    override fun onViewStateChanged(viewState: AssignDeviceViewState) {
        val devicePresentation = viewState.devices

        // The cast throws ClassCastException if the mapper returns any item that is not a Device.
        val appDeviceItems = devicePresentation.map { assignDevicePresentationToUiModelMapper.map(it) as AssignDeviceItem.Device }

        // Devices already assigned to the person start out selected; selected ones are shown as assigned.
        val filteredAppDevices = appDeviceItems.map {
            if (it.isAssignedToExistingPerson) {
                // Nothing here removes entries, so a MAC the user deselected is added back if a
                // later view state still reports that device as assigned.
                selectedMacAddresses.add(it.macAddress)
            }
            // This also marks devices the user picked but that are not yet assigned, so the list
            // shows the pending selection rather than the stored one.
            if (selectedMacAddresses.contains(it.macAddress)) {
                it.copy(isAssignedToExistingPerson = true)
            } else {
                it
            }
        }

        val unassignedItems = torriFenListHelper.buildUnassignedSection(filteredAppDevices)

        // Headers come from the raw presentation devices, but each header section is built from
        // the merged items, so the selection flags carry into every section, which are appended
        // after the unassigned one.
        val headerItems = torriFenListHelper.extractHeaders(devicePresentation)
            .flatMap { torriFenListHelper.buildHeaderSection(it, filteredAppDevices) }

        val finalItems = unassignedItems + headerItems

        adapter.setItems(finalItems)
    }

    private fun updateDeviceSelection(device: AssignDeviceItem.Device, isAssigned: Boolean) {
        val updatedItems = adapter.items.map {
            // Rows are matched by equality with the tapped item, so if the list was rebuilt and no
            // row equals it, the update is a no-op.
            if (it == device) device.copy(isAssignedToExistingPerson = isAssigned) else it
        }
        adapter.setItems(updatedItems)
    }

    override fun onDialogCommand(dialogCommand: ErrorState) {
        // Only the not-found case shows a banner; any other error state is ignored here.
        if (dialogCommand == PersonNotFound) {
            NotificationBannerShower.showNotificationBanner(requireContext(), NotificationState.NotificationMessage(getString(R.string.person_detail_person_not_found_error)))
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        requireView().findViewById<ActionAppBar>(R.id.assign_existing_person_device_action_app_bar).apply {
            setOnActionListener(ActionListener())
            setBackgroundColor(getColor(R.color.still_100))
        }
        // The person id from the navigation arguments tells the view model which person to load.
        viewModel.onViewCreated(navArgs.personId)

        with(requireView().findViewById<RecyclerView>(R.id.assign_existing_person_device_list_view)) {
            adapter = this@AssignExistingPersonDevicesFragment.adapter
        }

        adapter.selectionListener = object : DeviceSelectionListener {
            override fun onDeviceSelected(device: AssignDeviceItem.Device) {
                // Example: tapping an unselected device adds its MAC and marks it assigned;
                // tapping a selected one that cannot be assigned at home opens the freeze dialog
                // and changes nothing.
                val isSelected = if (selectedMacAddresses.contains(device.macAddress)) {
                    if (device.isMiroNexEnabled && device.isAssignedToExistingPerson) {
                        // A selected device that is both MiroNex-enabled and already assigned
                        // can't be deselected; the warning is shown and the early return skips the
                        // row update.
                        this@AssignExistingPersonDevicesFragment.createDialogOnFragment(
                            titleRes = R.string.assign_device_title,
                            messageRes = R.string.assign_device_un_assign_onboarded_outside_home_protection_warning,
                            positiveButtonRes = R.string.ok
                        )
                        return
                    }
                    if (device.canAssignAtHome) {
                        selectedMacAddresses.remove(device.macAddress)
                        false
                    } else {
                        this@AssignExistingPersonDevicesFragment.createDialogOnFragment(
                            titleRes = R.string.assigned_devices_freeze_this_device_dialog_title,
                            messageRes = R.string.assigned_devices_freeze_this_device_dialog_title_body,
                            positiveButtonRes = R.string.assigned_devices_freeze_this_device_dialog_positive_button,
                            onPositiveButtonClick = {
                                viewModel.navigate(AssignDeviceAction.Dismissed)
                            },
                            negativeButtonRes = R.string.assigned_devices_freeze_this_device_dialog_button
                        )
                        return
                    }
                } else {
                    selectedMacAddresses.add(device.macAddress)
                    true
                }

                updateDeviceSelection(device, isSelected)
            }
        }
    }

    inner class ActionListener : ActionAppBar.ActionListener {
        override fun onSaveClicked() {
            viewModel.navigateBack()
        }

        override fun onMenuClicked() {
            viewModel.onSaveAction(navArgs.personId, selectedMacAddresses)
        }
    }
}
