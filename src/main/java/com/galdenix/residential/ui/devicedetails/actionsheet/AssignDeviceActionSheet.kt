/*
 * Shows a bottom action sheet where the user picks which person, or the household, owns the device
 * identified by the MAC address in the navigation arguments. On view creation it asks the view
 * model for people and observes three streams: view state rebuilds the sheet items, dialog events
 * show confirmation dialogs and navigation commands are mapped to UI destinations. Taps on an
 * owner in the horizontal list go to the adapter's listener. That listener either unassigns at
 * once or sends a confirmation request to the view model. The request comes back through the
 * dialog events, and only a "yes" there performs the assignment. Each dismissal sends a refresh
 * result back to the caller.
 */
package com.galdenix.residential.ui.devicedetails.actionsheet

import app.actionsheet.items.Divider as DividerItem
import app.actionsheet.items.IconTextItem
import app.actionsheet.items.SelectableHorizontalListItem
import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import assigndevice.AssignDeviceActionSheetArgs
import app.settings.passwordcontrol.DeviceDetailsDestinationMapper
import app.settings.passwordcontrol.PersonCardMapper
import app.settings.passwordcontrol.PersonCardToDataMapper
import com.galdenix.common.ui.contract.extension.setNavigationResult
import com.galdenix.residential.presentation.devicedetails.AssignDeviceActionViewModel
import com.galdenix.residential.presentation.devicedetails.DeviceDetailsAction
import com.galdenix.residential.ui.devicedetails.adapter.DeviceOwnerListAdapter
import com.plumewifi.plume.R
import dagger.hilt.android.AndroidEntryPoint
import app.devicedetails.Assignee
import app.devicedetails.IllegalSyraVoNotice
import app.devicedetails.RequestHouseholdAssignmentConfirmation
import app.devicedetails.RequestPersonAssignmentConfirmation
import app.ui.dialog.createDialog
import app.ui.dialog.createDialogOnFragment
import androidx.fragment.app.orZero
import javax.inject.Inject
import app.common.destination.navigateSafely

@AndroidEntryPoint
class AssignDeviceActionSheet : Hilt_AssignDeviceActionSheet() {

    private val args: AssignDeviceActionSheetArgs by navArgs()
    private val assignDeviceViewModel: AssignDeviceActionViewModel by viewModels()

    @Inject
    lateinit var assignDeviceOwnerPresentationToUiMapper: PersonCardMapper

    @Inject
    lateinit var assignDeviceOwnerUiToPresentationMapper: PersonCardToDataMapper

    @Inject
    lateinit var assignDeviceActionSheetUiDestinationMapper: DeviceDetailsDestinationMapper

    /**
     * Created lazily once and reused across every view state emission, so the selection listener
     * is attached a single time and only the item list is replaced.
     */
    private val deviceOwnerListAdapter: DeviceOwnerListAdapter by lazy {
        DeviceOwnerListAdapter(resources).apply {
            onDeviceOwnerSelectedListener = { personSummary, personId ->
                val assignee = assignDeviceOwnerUiToPresentationMapper.map(personSummary)
                val deviceMac = args.macAddress
                if (assignee.isAssigned) {
                    // Tapping the currently assigned owner unassigns only when it is a person; an
                    // already assigned household entry falls through and nothing happens.
                    if (assignee is Assignee.Person) {
                        viewModel.unAssignDeviceFromPerson(
                            personId = assignee.personId,
                            deviceMacAddress = deviceMac,
                        )
                    }
                } else {
                    // Unassigned selections do not change anything yet; the request is handed to
                    // the view model and returns through dialogEvents, where the confirmation
                    // dialog makes the actual call.
                    viewModel.notify(
                        when (assignee) {
                            is Assignee.Household -> RequestHouseholdAssignmentConfirmation(
                                deviceOwnerPersonId = personId,
                            )
                            is Assignee.Person -> RequestPersonAssignmentConfirmation(
                                deviceOwner = assignee,
                            )
                        }
                    )
                }
            }
        }
    }

    /**
     * Exposes the Hilt-provided view model through the overridden property, so the rest of this
     * class and its base class use the same instance.
     */
    override val viewModel: AssignDeviceActionViewModel
        get() = assignDeviceViewModel

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        // Fetch is keyed by the MAC address from the navigation arguments; the same address is
        // reused for every later assign and unassign call.
        viewModel.fetchPeople(deviceMacAddress = args.macAddress)
        viewModel.viewState.observe(this) { state ->
            val deviceOwners = state.deviceOwners.map(assignDeviceOwnerPresentationToUiMapper::map)
            // Clearing first makes each state emission replace the sheet's items instead of
            // appending a second copy of them.
            clearActionItems()
            val actionItemTitle = resources.getString(R.string.assign_device_action_sheet_title)
            deviceOwnerListAdapter.apply {
                setItems(deviceOwners)
            }
            // If no owner is assigned, the index falls back to the default from orZero, so
            // the list starts at the first item.
            val selectedDeviceOwnerIndex = deviceOwners.firstOrNull { it.isAssigned }?.let {
                // Finds the position of the first owner marked as assigned; if several are marked,
                // only the first one counts.
                deviceOwners.indexOf(it)
            }.orZero()
            // Start scrolled so that at most two owners precede the assigned one.
            val startScrollPosition = selectedDeviceOwnerIndex.takeIf {
                // Worked values: an assigned index of 5 starts the list at 3, an index of 3 starts
                // at 1, and any index of 2 or less starts at DEFAULT_POSITION.
                it > DEFAULT_POSITION + 2
            }?.let { it - 2 } ?: DEFAULT_POSITION
            addActionItems(
                itemTypes = listOf(
                    SelectableHorizontalListItem(
                        icon = R.drawable.ic_person,
                        text = actionItemTitle,
                        adapter = deviceOwnerListAdapter,
                        selectedGroupStartIndex = startScrollPosition,
                        R.style.Heading_6M,
                    ),
                    DividerItem(R.layout.view_action_sheet_assign_device_item_divider),
                    IconTextItem(
                        iconResId = R.drawable.ic_person_plus,
                        label = resources.getString(
                            R.string.assign_device_action_sheet_assign_new_person
                        ),
                        onItemClicked = {
                            viewModel.navigate(
                                DeviceDetailsAction.OnAssignNewPerson(
                                    macAddress = args.macAddress,
                                )
                            )
                        },
                        primaryLabelStyleResId = R.style.Title_M,
                    )
                )
            )
        }
        viewModel.dialogEvents.observe(this) { command ->
            when (command) {
                is RequestHouseholdAssignmentConfirmation -> {
                    // The household name is produced by mapping a fresh unassigned Household, so
                    // the dialog shows the mapper's household label rather than a person's name.
                    val name = assignDeviceOwnerPresentationToUiMapper.map(
                        Assignee.Household(isAssigned = false)
                    ).personName
                    // Confirming a household assignment unassigns the device from the person id
                    // captured when the household entry was tapped.
                    showDeviceOwnerAssignmentConfirmationDialog(name) {
                        viewModel.unAssignDeviceFromPerson(
                            personId = command.deviceOwnerPersonId,
                            deviceMacAddress = args.macAddress,
                        )
                    }
                }
                is RequestPersonAssignmentConfirmation -> {
                    // The requested person is mapped back to the UI model to get the display name
                    // and id used by both the dialog and the assignment call.
                    val personSummary = assignDeviceOwnerPresentationToUiMapper.map(
                        command.deviceOwner
                    )
                    showDeviceOwnerAssignmentConfirmationDialog(
                        personName = personSummary.personName,
                    ) {
                        viewModel.assignDeviceToPerson(
                            personId = personSummary.personId,
                            isAssigned = personSummary.isAssigned,
                            deviceMacAddress = args.macAddress,
                        )
                    }
                }
                is IllegalSyraVoNotice -> {
                    // Shown when the view model emits this notice. The positive button sends a
                    // NoOp navigation action, which comes back through navigationCommands and the
                    // destination mapper.
                    createDialog(
                        titleRes = R.string.assigned_devices_freeze_this_device_dialog_title,
                        descriptionRes = R.string.assigned_devices_freeze_this_device_dialog_title_body,
                        positiveButtonTextRes = R.string.assigned_devices_freeze_this_device_dialog_positive_button,
                        onPositiveButtonClicked = {
                            viewModel.navigate(DeviceDetailsAction.NoOp)
                        },
                        negativeButtonTextRes = R.string.assigned_devices_freeze_this_device_dialog_button,
                    )
                }
                else -> Unit
            }
        }
        viewModel.navigationCommands.observe(this) {
            // Every navigation action from the view model, the NoOp above included, is turned into
            // a UI destination before navigating; TAG_NAME identifies this sheet to
            // navigateSafely.
            val uiDest = assignDeviceActionSheetUiDestinationMapper.map(it)
            navigateSafely(uiDest, TAG_NAME, findNavController())
        }
    }

    private fun showDeviceOwnerAssignmentConfirmationDialog(
        personName: String,
        yesButtonClicked: () -> Unit,
    ) {
        // The dialog cannot be cancelled by tapping outside it, so the user must press yes or
        // cancel; only yes runs the supplied callback.
        createDialogOnFragment(
            titleRes = R.string.assign_device_action_sheet_confirmation_title,
            message = getString(R.string.assign_device_action_sheet_confirmation_description, personName),
            positiveButtonRes = R.string.yes_action,
            onPositiveButtonClick = yesButtonClicked,
            negativeButtonRes = R.string.cancel_action,
            isCancelable = false,
        )
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Sent on every dismissal, whether or not an assignment changed, so the caller listening
        // on this key always reloads.
        setNavigationResult(ASSIGN_DEVICE_ACTION_REQUEST_KEY, REFRESH_COMMAND)
    }

    /**
     * ASSIGN_DEVICE_ACTION_REQUEST_KEY and REFRESH_COMMAND form the result the caller listens for.
     * DEFAULT_POSITION is the baseline for the starting scroll offset.
     */
    companion object {
        const val ASSIGN_DEVICE_ACTION_REQUEST_KEY = "assign_device_action"
        const val REFRESH_COMMAND = "refresh"
        const val DEFAULT_POSITION = 0
        const val TAG_NAME = "AssignDeviceActionSheet"
    }
}
