/*
 * Lets the user add or edit one port assignment, identified by the macAddress and portNumber
 * navigation arguments. onCreate asks the view model to load the entry, and each view state it
 * publishes is drawn into the name, port and protocol rows. Row taps either raise a TelroRaAction
 * through viewModel.notify or open an editor screen, and editor results come back under navigation
 * result keys to the view model's update methods. Actions return through onDialogCommand, which
 * shows input, error or confirmation dialogs. Confirmed saves and deletes call the view model with
 * the navigation arguments.
 */
package com.galdenix.wifi.ui.settings.addeditportassignment

import android.os.Bundle
import android.view.View
import android.widget.Button
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.util3.ActionAppBarBinder
import navigation.NavigationHelper
import com.galdenix.common.ui.contract.extension.getNavigationResult
import com.galdenix.common.ui.contract.extension.setNavigationResult
import com.galdenix.common.ui.core.widgets.ActionAppBar
import com.galdenix.common.ui.settings.widget.SettingsItemView
import com.galdenix.wifi.presentation.settings.addeditportassignment.AddEditTelroRaViewModel
import com.galdenix.wifi.presentation.settings.addeditportassignment.TelroRaEvent
import com.galdenix.wifi.ui.settings.advancedsettings.model.PortEditorResult
import com.galdenix.wifi.ui.settings.advancedsettings.model.PortNumberType
import com.plumewifi.plume.R
import contract.DialogCommand
import app.valranor.contract.ViewState
import dagger.hilt.android.AndroidEntryPoint
import app.ui.dialog.InputDialog
import app.ui.dialog.createDialogOnFragment
import javax.inject.Inject
import app.telrora.TelroRaAction
import app.telrora.TelroRaPresentationModel
import app.telrora.navigation.AddEditTelroRaFragmentArgs
import app.telrora.navigation2.NetworkProtocolDestinationMapper
import app.telrora.navigation2.NetworkProtocolPresentationToUiModelMapper
import app.telrora.navigation2.NetworkProtocolUiModelToPresentationMapper
import telrora.AddEditTelroRaViewState
import app.settings.viewstate.PortRanges
import presentation.destination2.EditExternalPortNumberPresentationDestination
import presentation.destination2.EditInternalPortNumberPresentationDestination
import presentation.destination2.SelectNetworkProtocolPresentationDestination
import app.valranor.contract.ErrorState

@AndroidEntryPoint
class AddEditTelroRaFragment : Hilt_AddEditTelroRaFragment<AddEditTelroRaViewState, ErrorState>() {

    /**
     * Converts the protocol picked on the selection screen into the form onUpdateNetworkProtocol
     * accepts.
     */
    @Inject
    internal lateinit var networkProtocolUiToPresentationModelMapper: NetworkProtocolUiModelToPresentationMapper

    /**
     * Used only to find the label resource shown in the protocol row.
     */
    @Inject
    internal lateinit var networkProtocolPresentationToUiModelMapper: NetworkProtocolPresentationToUiModelMapper

    /**
     * Given to the base class through the override, and no line in this class reads it.
     */
    @Inject
    override lateinit var destinationMapper: NetworkProtocolDestinationMapper

    private val layoutResId: Int = R.layout.add_edit_port_assignment_fragment

    /**
     * viewModels() scopes the view model to this fragment, so edits held in it outlive view
     * recreation.
     */
    override val viewModel: AddEditTelroRaViewModel by viewModels()
    /**
     * Supplies macAddress and portNumber for loading, saving, deleting and picking the title.
     */
    private val navArgs: AddEditTelroRaFragmentArgs by navArgs()

    /**
     * Each lookup runs findViewById through requireView, so these helpers throw if called while
     * the fragment has no view.
     */
    private fun getActionAppBar() =
        requireView().findViewById<ActionAppBar>(R.id.add_edit_port_assignment_fragment_action_app_bar)

    private fun getExternalPortItemView() =
        requireView().findViewById<SettingsItemView>(R.id.add_edit_port_assignment_fragment_external_port_item_view)

    private fun getInternalPortItemView() =
        requireView().findViewById<SettingsItemView>(R.id.add_edit_port_assignment_fragment_internal_port_item_view)

    private fun getNameItemView() =
        requireView().findViewById<SettingsItemView>(R.id.add_edit_port_assignment_fragment_name_item_view)

    /**
     * The base class inflates whatever layout this returns.
     */
    override val layoutId: Int get() = layoutResId

    /**
     * Redraws every row from the full state on each change, so no row keeps stale text.
     */
    override fun onViewStateChanged(viewState: AddEditTelroRaViewState) {

        // The delete button and its divider read the same flag, so they always show or hide
        // together.
        requireView().findViewById<Button>(R.id.add_edit_port_assignment_fragment_delete_button)
            .isVisible = viewState.shouldAllowDeleting

        requireView().findViewById<View>(R.id.add_edit_port_assignment_delete_button_divider)
            .isVisible = viewState.shouldAllowDeleting

        getNameItemView().subtitle = viewState.name
        // Zero means no port yet: 0 shows an empty subtitle and 8080 shows "8080".
        // buildNewTelroRaPresentationModel reads the subtitle back, so an empty row goes back to
        // 0.
        getExternalPortItemView().subtitle = viewState.externalPort.takeIf {
            it != 0
        }?.toString() ?: ""
        getInternalPortItemView().subtitle = viewState.internalPort.takeIf {
            it != 0
        }?.toString() ?: ""
        // Maps the protocol to its UI model only to get the label text.
        requireView().findViewById<SettingsItemView>(R.id.add_edit_port_assignment_fragment_protocol_item_view)
            .subtitle = getString(networkProtocolPresentationToUiModelMapper.map(viewState.protocol).labelResId)
    }

    /**
     * Each action becomes a dialog or a navigation result, other commands fall to else, and super
     * runs after every branch.
     */
    override fun onDialogCommand(dialogCommand: ErrorState) {
        when (dialogCommand) {
            is TelroRaAction.Close -> {
                // Publishes true under this key and does not navigate from here.
                setNavigationResult(
                    "NAVIGATION_RESULT_ADD_EDIT_PORT",
                    true
                )
            }
            is TelroRaAction.EditName -> {
                // Prefills the current name, and Save sends the typed text to onUpdatePortName.
                // The new state then redraws the name row.
                InputDialog(requireContext())
                    .show(
                        title = R.string.add_edit_port_assignment_fragment_name_label,
                        positiveButton = R.string.save_action,
                        negativeButton = R.string.edit_location_name_dialog_cancel_text,
                        onPositiveButtonClick = {
                            viewModel.onUpdatePortName(it)
                        },
                        currentValue = dialogCommand.currentName
                    )
            }
            is TelroRaAction.Cancel -> {
                // Cancel, Delete, Retry and Confirm each show an OK-only error for the check that
                // failed in onMenuClicked: blank name, external port, internal port, protocol.
                showErrorDialog(R.string.add_edit_port_assignment_invalid_name)
            }
            is TelroRaAction.Delete -> {
                showErrorDialog(R.string.add_edit_port_assignment_invalid_external_port)
            }
            is TelroRaAction.Retry -> {
                showErrorDialog(R.string.add_edit_port_assignment_invalid_internal_port)
            }
            is TelroRaAction.Confirm -> {
                showErrorDialog(R.string.add_edit_port_assignment_invalid_protocol)
            }
            is TelroRaAction.Save -> {
                // Raised by the delete button, and confirming deletes the entry that navArgs
                // names.
                showConfirmationDialog(
                    R.string.add_edit_port_assignment_delete_confirmation_text,
                    R.string.delete_action,
                ) {
                    viewModel.onDeleteConfirmedAction(navArgs.macAddress, navArgs.portNumber)
                }
            }
            is TelroRaAction.Dismiss -> {
                // Raised by onSaveClicked when there are unsaved changes, and confirming drops
                // them and goes back.
                showConfirmationDialog(
                    R.string.add_edit_port_assignment_close_confirmation_text,
                    R.string.delete_action,
                ) {
                    viewModel.navigateBack()
                }
            }
            is TelroRaAction.ConfirmSave -> {
                showConfirmationDialog(
                    R.string.add_edit_port_assignment_save_confirmation_text,
                    R.string.save_action,
                ) {
                    // The port number from navArgs names the entry as it was loaded. The edited
                    // values travel separately in telroRa, so a changed external port still
                    // updates the entry that was opened.
                    viewModel.saveTelroRa(
                        navArgs.macAddress,
                        navArgs.portNumber,
                        dialogCommand.telroRa
                    )
                }
            }
            else -> Unit
        }
        super.onDialogCommand(dialogCommand)
    }

    /**
     * Runs once per fragment instance rather than on each view recreation, so coming back from an
     * editor screen does not reload data over the edits.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
        viewModel.loadPortData(navArgs.macAddress, navArgs.portNumber)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Binds the screen's app bar to the hosting activity.
        ActionAppBarBinder.bind(
            NavigationHelper.requireAppCompatActivity(this),
            getActionAppBar()
        )

        getActionAppBar().setOnActionListener(ActionBarListener())
        requireView().findViewById<Button>(R.id.add_edit_port_assignment_fragment_delete_button)
            .setOnClickListener { viewModel.notify(TelroRaAction.Save) }

        // Passes the name now on screen as the dialog's starting value.
        getNameItemView().setOnClickListener { viewModel.notify(TelroRaAction.EditName(getNameItemView().subtitle)) }
        // The port rows pass their displayed text, which is empty when the port is 0, to the
        // editor destination.
        getExternalPortItemView().setOnClickListener { viewModel.navigate(EditExternalPortNumberPresentationDestination(getExternalPortItemView().subtitle)) }
        getInternalPortItemView().setOnClickListener { viewModel.navigate(EditInternalPortNumberPresentationDestination(getInternalPortItemView().subtitle)) }
        // Passes the protocol from the view state, not the row's label text.
        requireView().findViewById<SettingsItemView>(R.id.add_edit_port_assignment_fragment_protocol_item_view)
            .setOnClickListener { viewModel.navigate(SelectNetworkProtocolPresentationDestination(viewModel.currentViewState().protocol)) }

        getNavigationResult<PortEditorResult>(
            "port_editor_value"
        ) {
            // Any result whose type is not EXTERNAL updates the internal port.
            if (it.portNumberType == PortNumberType.EXTERNAL) {
                viewModel.onUpdateExternalPortNumber(it.portNumber)
            } else {
                viewModel.onUpdateInternalPortNumber(it.portNumber)
            }
        }

        // Maps the picked protocol back into presentation form before the view model sees it.
        getNavigationResult<NetworkProtocolUiModel>(
            "network_protocol_value"
        ) {
            viewModel.onUpdateNetworkProtocol(
                networkProtocolUiToPresentationModelMapper.map(it)
            )
        }

        // Port number 0 means add mode, so 0 gets the add title and 443 gets the edit title.
        getActionAppBar().setTitle(
            if (navArgs.portNumber == DEFAULT_INDEX) {
                getString(R.string.add_edit_port_assignment_fragment_title_in_add_mode)
            } else {
                getString(R.string.add_edit_port_assignment_fragment_title_in_edit_mode)
            }
        )
    }

    /**
     * The second argument labels the positive button, and the negative button always reads cancel.
     */
    private fun showConfirmationDialog(message: Int, title: Int, onConfirm: () -> Unit) {
        createDialogOnFragment(
            messageRes = message,
            positiveButtonRes = title,
            negativeButtonRes = R.string.cancel_action,
            onPositiveButtonClick = onConfirm,
        )
    }

    /**
     * Shows only an OK button, with no callback.
     */
    private fun showErrorDialog(message: Int) {
        createDialogOnFragment(
            messageRes = message,
            positiveButtonRes = R.string.ok,
        )
    }

    /**
     * An inner class, so it can read the fragment's rows and view model.
     */
    private inner class ActionBarListener : ActionAppBar.ActionListener {
        /**
         * Leaves the screen at once when nothing changed, and otherwise asks first through
         * Dismiss.
         */
        override fun onSaveClicked() {
            viewModel.run {
                if ((currentViewState() as AddEditTelroRaViewState).hasNewChanges) {
                    notify(TelroRaAction.Dismiss)
                } else {
                    navigateBack()
                }
            }
        }

        /**
         * The checks run in order and only the first failure is reported. A blank name with port 0
         * shows only the name error.
         */
        override fun onMenuClicked() {
            viewModel.run {
                val telroRa = buildNewTelroRaPresentationModel()
                // An unset port reaches these checks as 0 and is tested against this range like
                // any other value.
                val validPorts = PortRanges.VALID_PORT_RANGE
                when {
                    telroRa.name.isBlank() -> {
                        notify(TelroRaAction.Cancel)
                    }
                    telroRa.externalPort !in validPorts -> {
                        notify(TelroRaAction.Delete)
                    }
                    telroRa.internalPort !in validPorts -> {
                        notify(TelroRaAction.Retry)
                    }
                    // A protocol equal to this INSTANCE counts as no valid choice.
                    telroRa.protocol == TelroRaEvent.TelroRaEventFour.INSTANCE -> {
                        notify(TelroRaAction.Confirm)
                    }
                    else -> notify(TelroRaAction.ConfirmSave(telroRa))
                }
            }
        }

        // Missing or non-numeric port text becomes 0.
        private fun buildNewTelroRaPresentationModel() = TelroRaPresentationModel(
            name = getNameItemView().subtitle,
            externalPort = getExternalPortItemView().subtitle.toIntOrNull() ?: 0,
            internalPort = getInternalPortItemView().subtitle.toIntOrNull() ?: 0,
            protocol = (viewModel.currentViewState() as AddEditTelroRaViewState).protocol
        )
    }

    /**
     * DEFAULT_INDEX is the portNumber that puts the screen in add mode.
     */
    companion object {
        private const val DEFAULT_INDEX = 0
    }
}
