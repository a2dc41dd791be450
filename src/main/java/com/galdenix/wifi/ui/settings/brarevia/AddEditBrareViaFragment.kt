/*
 * Shows and edits a record made of a nickname, an IP address, a MAC address and a list of port
 * entries, for the MAC address passed in the navigation arguments. onCreate asks the view model to
 * load the record. onViewCreated wires clicks into view model calls: notify for dialogs, navigate
 * for other screens, and editor actions. The view model sends back view states, which
 * onViewStateChanged draws into the views. It also sends dialog commands, which onDialogCommand
 * turns into dialogs whose buttons call the view model again. Results from the MAC, IP and port
 * editors come back through navigation result observers. Every view getter calls requireView, so
 * they can only be used between onViewCreated and onDestroyView.
 */
package com.galdenix.wifi.ui.settings.brarevia

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import contract.DialogCommand
import app.brarevia.state.AddEditBrareViaViewState
import app.settings.portforwarding.DuplicateIpAddressErrorDialogCommand
import app.settings.portforwarding.NicknameCommand
import app.ui.dialog.InputDialog
import app.ui.dialog.showMaterialDialog
import com.galdenix.common.ui.contract.extension.getNavigationResult as setNavigationResultObserver
import com.galdenix.common.ui.core.widgets.ActionAppBar
import com.galdenix.common.ui.core.widgets.actionappbar.ActionBarListener
import com.galdenix.common.ui.settings.widget.SettingsItemView
import com.galdenix.wifi.presentation.settings.brarevia.AddEditBrareViaViewModel
import com.galdenix.wifi.presentation.settings.brarevia.BrareViaDialogAction
import com.galdenix.wifi.ui.settings.advancedsettings.adapter.SettingsItemListAdapter
import com.plumewifi.plume.R
import dagger.hilt.android.AndroidEntryPoint
import brarevia.navigation.AddEditBrareViaFragmentArgs
import brarevia.navigation.NavigationDestinationMapper
import javax.inject.Inject
import app.presentation.mapper2.TelroRaUiModelMapper as PortForwardingDetailsPresentationModelToSettingsItemUiModelMapper
import presentation.destination4.AddTelroRaPresentationDestination
import presentation.destination4.EditTelroRaPresentationDestination
import settings.SettingsItemUiModel
import app.valranor.contract.ErrorState

/**
 * The first type argument is the state passed to onViewStateChanged. The second is the type that
 * onDialogCommand receives, and every dialog action checked there is matched against it.
 */
@AndroidEntryPoint
class AddEditBrareViaFragment : Hilt_AddEditBrareViaFragment<AddEditBrareViaViewState, ErrorState>() {

    @Inject
    override lateinit var destinationMapper: NavigationDestinationMapper

    override val layoutId = R.layout.fragment_add_edit_ip_reservation

    override val viewModel by viewModels<AddEditBrareViaViewModel>()

    /**
     * macAddress is passed as is to loadBrareVia. The delete and port navigation handlers instead
     * call requireNotNull on it, which throws IllegalArgumentException if it is null.
     */
    val navArgsLazy: AddEditBrareViaFragmentArgs by navArgs()

    @Inject
    lateinit var portForwardingDetailsPresentationToSettingsItemUiModelMapper: PortForwardingDetailsPresentationModelToSettingsItemUiModelMapper

    /**
     * The injected adapter lives as long as the fragment, not the view, so onDestroyView detaches
     * it from the RecyclerView.
     */
    @Inject
    lateinit var portAssignmentsAdapter: SettingsItemListAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
        // The load runs here rather than in onViewCreated, so it happens once per fragment
        // instance and not on every view recreation. The port editor result observer below runs it
        // again.
        viewModel.loadBrareVia(macAddress = navArgsLazy.macAddress)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // On close, the current state is cast to AddEditBrareViaViewState. If hasNewChanges is
        // true, Cancel leads to the discard confirmation; otherwise the screen leaves at once.
        getActionAppBar().setOnActionListener(
            ActionBarListener(
                onCloseListener = {
                    if ((viewModel.currentViewState() as AddEditBrareViaViewState).hasNewChanges) {
                        viewModel.notify(BrareViaDialogAction.Cancel)
                    } else {
                        viewModel.navigateBack()
                    }
                },
                onSaveListener = {
                    // Every field must be filled in before the save confirmation is shown
                    val nickname = getNicknameView().subtitle
                    val ip = getIpView().subtitle
                    val mac = getMacView().subtitle
                    if (nickname.isBlank()) {
                        viewModel.notify(BrareViaDialogAction.Close)
                    } else if (ip.isBlank() && mac.isBlank()) {
                        viewModel.notify(BrareViaDialogAction.Back)
                    } else if (ip.isBlank()) {
                        viewModel.notify(BrareViaDialogAction.Refresh)
                    } else if (mac.isBlank()) {
                        viewModel.notify(BrareViaDialogAction.Add)
                    } else {
                        viewModel.notify(BrareViaDialogAction.ConfirmSave(nickname, ip, mac))
                    }
                }
            )
        )
        // Deleting does not happen here. ConfirmDelete goes out through notify and comes back to
        // onDialogCommand, which asks for confirmation before deleteBrareVia runs.
        getDeleteBrareViaView().setOnClickListener {
            viewModel.notify(
                BrareViaDialogAction.ConfirmDelete(macAddress = requireNotNull(navArgsLazy.macAddress))
            )
        }
        // This button is enabled only while viewState.reservationExists is true, as set in
        // onViewStateChanged.
        getAddTelroRaView().setOnClickListener {
            viewModel.navigate(
                AddTelroRaPresentationDestination(
                    deviceMacAddress = requireNotNull(navArgsLazy.macAddress)
                )
            )
        }
        // The view model opens the MAC and IP editors. Their values return through the result
        // observers registered below.
        getMacView().setOnClickListener {
            viewModel.onEditMacAddressClicked()
        }
        getIpView().setOnClickListener {
            viewModel.onEditIpAddressClicked()
        }
        getNicknameView().setOnClickListener {
            // The current nickname is read from the view and sent on a round trip through the view
            // model, reaching onDialogCommand as EditNickNameCommand.
            viewModel.notify(
                NicknameCommand.EditNickNameCommand(currentNickName = getNicknameView().subtitle)
            )
        }
        // The item id is parsed as the port number. For example, "8080" opens the editor for port
        // 8080, while an id that is not numeric, such as "abc", gives null and the click does
        // nothing.
        portAssignmentsAdapter.onSettingsItemClickListener = { settingsItem: SettingsItemUiModel ->
            settingsItem.id.toIntOrNull()?.let { id ->
                viewModel.navigate(
                    EditTelroRaPresentationDestination(
                        deviceMacAddress = requireNotNull(navArgsLazy.macAddress),
                        portNumber = id,
                    )
                )
            }
        }
        // A new view brings a new RecyclerView, so adding the divider on each onViewCreated does
        // not stack decorations.
        getPortAssignmentsRecyclerView().addItemDecoration(
            DividerItemDecoration(
                requireContext(),
                LinearLayoutManager.VERTICAL,
            )
        )
        getPortAssignmentsRecyclerView().run {
            layoutManager = LinearLayoutManager(this@AddEditBrareViaFragment.requireContext())
            adapter = portAssignmentsAdapter
        }
        // Each key must match the key its editor uses when it sets its result, or the value never
        // arrives.
        setNavigationResultObserver(
            key = "mac_address_editor_value",
        ) { macAddress: String ->
            viewModel.onUpdateMacAddress(macAddress)
        }
        setNavigationResultObserver(
            key = "IP_ADDRESS_EXTRA",
        ) { ipAddress: String ->
            viewModel.onUpdateIpAddress(ipAddress)
        }
        // Only a true result reloads the record, so the port list shows the added or edited entry.
        setNavigationResultObserver(
            key = "NAVIGATION_RESULT_ADD_EDIT_PORT",
        ) { result: Boolean ->
            if (result) viewModel.loadBrareVia(macAddress = navArgsLazy.macAddress)
        }
    }

    override fun onDestroyView() {
        // The adapter is cleared before super so the longer-lived adapter holds no reference to
        // the destroyed RecyclerView.
        getPortAssignmentsRecyclerView().adapter = null
        super.onDestroyView()
    }

    /**
     * Each case is matched by type in order. Any command not listed falls through to the base
     * class handler.
     */
    override fun onDialogCommand(dialogCommand: ErrorState) {
        when (dialogCommand) {
            is NicknameCommand.EditNickNameCommand -> renderEditNameDialog(
                currentNickname = dialogCommand.currentNickName
            )
            is BrareViaDialogAction.ConfirmDelete -> {
                showDeleteReservationConfirmationAlert(
                    macAddress = dialogCommand.macAddress
                )
            }
            is BrareViaDialogAction.ConfirmSave -> showSaveChangesConfirmationAlert(
                name = dialogCommand.name,
                ip = dialogCommand.ipAddress,
                mac = dialogCommand.macAddress
            )
            is BrareViaDialogAction.Cancel -> showDiscardChangesConfirmationAlert()
            is BrareViaDialogAction.Back -> showBrareViaEmptyDataDialog(
                dialogMessage = R.string.ip_reservation_empty_ip_and_mac_address
            )
            is BrareViaDialogAction.Add -> showBrareViaEmptyDataDialog(
                dialogMessage = R.string.ip_reservation_empty_mac_address
            )
            is BrareViaDialogAction.Refresh -> showBrareViaEmptyDataDialog(
                dialogMessage = R.string.ip_reservation_empty_ip_address
            )
            is BrareViaDialogAction.Close -> showBrareViaEmptyDataDialog(
                dialogMessage = R.string.ip_reservation_empty_nickname
            )
            is DuplicateIpAddressErrorDialogCommand -> {
                showIpDuplicateErrorDialog(dialogCommand.ipAddress)
            }
            else -> super.onDialogCommand(dialogCommand)
        }
    }

    override fun onViewStateChanged(viewState: AddEditBrareViaViewState) {
        // The whole form is redrawn from each state, so the views always match the last state
        // rather than being patched step by step.
        requireView().findViewById<View>(R.id.add_new_device_container).isVisible = !viewState.isDataLoading
        getNicknameView().subtitle = viewState.nickname
        // A blank nickname leaves the previous app bar title in place instead of clearing it.
        if (viewState.nickname.isNotBlank()) {
            getActionAppBar().title = viewState.nickname
        }
        requireView().findViewById<View>(R.id.add_edit_ip_reservation_port_assignments_divider).isVisible =
            viewState.portAssignments.isNotEmpty()
        getIpView().subtitle = viewState.ipAddress
        getMacView().subtitle = viewState.macAddress
        // Each port entry is mapped to a settings item. Its id is what the click listener above
        // parses back into a port number.
        portAssignmentsAdapter.setItems(
            viewState.portAssignments.map {
                portForwardingDetailsPresentationToSettingsItemUiModelMapper.map(it)
            }
        )
        // reservationExists switches between two modes. When true, adding ports is enabled, the
        // MAC cannot be edited, and the delete button and its divider show. When false, the
        // opposite applies.
        getAddTelroRaView().isEnabled = viewState.reservationExists
        getMacView().isEnabled = !viewState.reservationExists
        listOf(
            requireView().findViewById<View>(R.id.add_edit_ip_reservation_delete_button_divider),
            requireView().findViewById<View>(R.id.add_edit_ip_reservation_delete_button)
        ).forEach { view ->
            view.isVisible = viewState.reservationExists
        }
    }

    /**
     * The dialog opens filled with the current nickname. The new value goes to the view model, and
     * the view updates only when the next state arrives.
     */
    private fun renderEditNameDialog(currentNickname: String) {
        InputDialog(requireContext()).show(
            R.string.add_edit_port_assignment_fragment_name_label,
            R.string.save_action,
            R.string.edit_location_name_dialog_cancel_text,
            { newNickName: String -> viewModel.onUpdateNickName(newNickName) },
            currentValue = currentNickname
        )
    }

    /**
     * Confirming leaves the screen without saving any pending changes.
     */
    private fun showDiscardChangesConfirmationAlert() {
        showMaterialDialog(
            titleRes = R.string.ip_reservation_discard_changes_confirmation_dialog_title,
            positiveButtonTextRes = R.string.ip_reservation_discard_changes_confirmation_dialog_positive_button_text,
            onPositiveButtonClick = { viewModel.navigateBack() },
            negativeButtonTextRes = R.string.ip_reservation_discard_changes_confirmation_dialog_negative_button_text
        )
    }

    /**
     * The positive button deletes using the MAC taken from the navigation arguments when the
     * delete button was clicked.
     */
    private fun showDeleteReservationConfirmationAlert(macAddress: String) {
        showMaterialDialog(
            titleRes = R.string.ip_reservation_delete_reservation_confirmation_dialog_title,
            positiveButtonTextRes = R.string.ip_reservation_delete_reservation_confirmation_dialog_positive_button_text,
            onPositiveButtonClick = { viewModel.deleteBrareVia(macAddress = macAddress) },
            negativeButtonTextRes = R.string.ip_reservation_delete_reservation_confirmation_dialog_negative_button_text
        )
    }

    /**
     * Saving uses the values captured when Save was clicked; they are not read again when the
     * dialog is confirmed.
     */
    private fun showSaveChangesConfirmationAlert(name: String, ip: String, mac: String) {
        showMaterialDialog(
            titleRes = R.string.ip_reservation_save_changes_confirmation_dialog_title,
            positiveButtonTextRes = R.string.ip_reservation_save_changes_confirmation_dialog_positive_button_text,
            onPositiveButtonClick = {
                viewModel.saveReservation(
                    name = name,
                    ipAddress = ip,
                    macAddress = mac
                )
            },
            negativeButtonTextRes = R.string.ip_reservation_save_changes_confirmation_dialog_negative_button_text
        )
    }

    /**
     * The message resource is used as the dialog title. The dialog has only a positive button.
     */
    private fun showBrareViaEmptyDataDialog(dialogMessage: Int) {
        showMaterialDialog(
            titleRes = dialogMessage,
            positiveButtonTextRes = R.string.ip_reservation_empty_data_positive_button_text
        )
    }

    /**
     * The conflicting address is placed into the formatted error message.
     */
    private fun showIpDuplicateErrorDialog(ipAddress: String) {
        showMaterialDialog(
            message = getString(R.string.add_edit_port_duplicate_ip_address_error_message, ipAddress)
        )
    }

    /**
     * Each getter does a fresh findViewById on requireView, which throws IllegalStateException
     * when no view exists.
     */
    private fun getActionAppBar(): ActionAppBar =
        requireView().findViewById(R.id.add_edit_ip_reservation_action_app_bar)

    fun getNicknameView(): SettingsItemView =
        requireView().findViewById(R.id.add_edit_ip_reservation_nickname_view)

    private fun getDeleteBrareViaView(): View =
        requireView().findViewById(R.id.add_edit_ip_reservation_delete_button)

    fun getIpView(): SettingsItemView =
        requireView().findViewById(R.id.add_edit_ip_reservation_ip_view)

    fun getMacView(): SettingsItemView =
        requireView().findViewById(R.id.add_edit_ip_reservation_mac_view)

    private fun getAddTelroRaView(): View =
        requireView().findViewById(R.id.add_edit_ip_reservation_add_port_assignment)

    fun getPortAssignmentsRecyclerView(): RecyclerView =
        requireView().findViewById(R.id.add_edit_ip_reservation_ports_assignments_recycler_view)
}
