/*
 * Shows a single-field editor for a port number and returns the saved value to the previous
 * screen. The navigation arguments supply the starting port and a port type. Each edit is
 * forwarded to the view model, and each view state it emits turns the app bar's save action on or
 * off. Save validates the text, sends SavePort, then navigates back. onDialogCommand turns
 * SavePort into a navigation result under the key "port_editor_value".
 */
package com.galdenix.wifi.ui.settings.advancedsettings

import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.EditText
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import com.galdenix.common.ui.contract.extension.setNavigationResult
import com.galdenix.common.ui.core.widgets.ActionAppBar
import com.galdenix.common.ui.core.widgets.actionappbar.ActionBarListener
import com.galdenix.wifi.presentation.settings.advancedsettings.PortEditorViewModel
import com.galdenix.wifi.ui.settings.advancedsettings.model.PortEditorResult
import com.plumewifi.plume.R
import commands.PortEditorCommand
import contract.DialogCommand
import app.valranor.contract.ViewState
import dagger.hilt.android.AndroidEntryPoint
import app.common.destination.DestinationMapper
import edittext.setNumericInputType
import javax.inject.Inject
import app.ui.keyboard.scheduleShowKeyboard
import ui.settings.callbacks.PortEditorFragmentArgs as PortEditorArgs
import app.ui.view2.addTextChangedAction
import app.settings.viewstate.PortEditorViewState

@AndroidEntryPoint
class PortEditorFragment : Hilt_PortEditorFragment<PortEditorViewState, PortEditorCommand>() {

    override val layoutId = R.layout.fragment_port_editor

    override val viewModel: PortEditorViewModel by viewModels()

    private val navArgs: PortEditorArgs by navArgs()

    @Inject
    override lateinit var destinationMapper: DestinationMapper

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without this the fragment's onOptionsItemSelected is not called, so the toolbar home tap
        // would not reach navigateBack.
        setHasOptionsMenu(true)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                viewModel.navigateBack()
                return true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    /**
     * Runs on every emitted state, so the save action always mirrors the view model's latest
     * validity decision for the current text.
     */
    override fun onViewStateChanged(viewState: PortEditorViewState) {
        requireView().findViewById<ActionAppBar>(R.id.edit_port_action_app_bar)
            .setActionEnabled(viewState.isSaveButtonEnabled)
    }

    override fun onDialogCommand(dialogCommand: PortEditorCommand) {
        when (dialogCommand) {
            is PortEditorCommand.SavePort -> {
                // The key must match what the receiving screen reads. The port is paired with
                // navArgs.portNumberType so the receiver can tell which port this value is for.
                setNavigationResult(
                    "port_editor_value",
                    PortEditorResult(dialogCommand.port, navArgs.portNumberType)
                )
            }
            else -> {
                // no impl
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This is registered before setText below, so the prefilled port can also reach
        // onPortValueChanged.
        portEditText.addTextChangedAction {
            viewModel.onPortValueChanged(portEditText.text.toString())
        }
        with(portEditText) {
            setText(navArgs.port)
            // A numeric input type limits typing to digits, but pasted text still goes through
            // isValidPort on save.
            setNumericInputType()
            scheduleShowKeyboard()
        }
        val listener = ActionBarListener(
            onCloseListener = {
                viewModel.navigateBack()
            },
            onSaveListener = {
                with(viewModel) {
                    // The text is read again at save time rather than taken from the view state,
                    // so validation sees exactly what is shown.
                    val port = portEditText.text.toString()
                    if (isValidPort(port)) {
                        // toInt relies on isValidPort having accepted the string; a non-numeric or
                        // out-of-Int-range string would throw NumberFormatException. SavePort is
                        // sent before navigateBack.
                        notify(PortEditorCommand.SavePort(port.toInt()))
                        navigateBack()
                    } else {
                        // InvalidPort falls into the empty else branch of onDialogCommand, so the
                        // editor stays open and nothing else happens here.
                        notify(PortEditorCommand.InvalidPort)
                    }
                }
            }
        )
        requireView().findViewById<ActionAppBar>(R.id.edit_port_action_app_bar)
            .setOnActionListener(listener)
    }

    /**
     * Looked up on every access through requireView, so it throws IllegalStateException if used
     * before the view exists or after it is destroyed.
     */
    private val portEditText: EditText
        get() = requireView().findViewById(R.id.port_editor_view)
}
