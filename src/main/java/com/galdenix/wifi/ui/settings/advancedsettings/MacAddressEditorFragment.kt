/*
 * Hosts an editor for one MAC address: the starting value comes from the navigation arguments, and
 * the action bar's close and save actions go to the view model. The editor view reports whether
 * its input is valid, and the view model replies with view states that turn the save action on or
 * off. The view model also sends navigation commands: either hand the saved address back to the
 * caller, or show a dialog when the address is empty.
 */
package com.galdenix.wifi.ui.settings.advancedsettings

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import com.galdenix.common.ui.contract.extension.setNavigationResult
import com.galdenix.common.ui.core.widgets.ActionAppBar
import com.galdenix.common.ui.core.widgets.actionappbar.ActionBarListener
import com.galdenix.wifi.presentation.settings.advancedsettings.MacAddressEditorViewModel
import com.galdenix.wifi.ui.settings.advancedsettings.model.MacAddress
import com.galdenix.wifi.ui.settings.advancedsettings.widget.MacAddressEditorView
import com.plumewifi.plume.R
import contract.DialogCommand
import app.valranor.contract.ViewState
import dagger.hilt.android.AndroidEntryPoint
import app.common.destination.DestinationMapper
import app.ui.dialog.createDialogOnFragment
import javax.inject.Inject
import ui.settings.callbacks.MacAddressEditorFragmentArgs as MacAddressEditorArgs
import app.settings2.NavigationResult
import app.settings.viewstate.MacAddressEditorViewState

@AndroidEntryPoint
class MacAddressEditorFragment : Hilt_MacAddressEditorFragment<MacAddressEditorViewState, NavigationResult>() {

    /**
     * Injected by Hilt, so it can only be read after injection; the destinationMapper getter below
     * depends on it.
     */
    @Inject
    lateinit var destinationMapperField: DestinationMapper

    override val layoutId: Int get() {
        return R.layout.fragment_mac_address_editor
    }

    override val destinationMapper: DestinationMapper get() {
        return destinationMapperField
    }

    override val viewModel: MacAddressEditorViewModel by viewModels()

    private val navArgs: MacAddressEditorArgs by navArgs()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Save sends the address's string form, or null when the editor holds no valid address, so
        // the view model decides between a saved result and EmptyResult.
        requireView().findViewById<ActionAppBar>(R.id.edit_mac_address_action_app_bar)
            .setOnActionListener(ActionBarListener(onCloseListener = {
                viewModel.navigateBack()
            },
                onSaveListener = {
                    viewModel.onConfirmAction(
                        getMacAddressEditorView().macAddress?.toString()
                    )
                }))
        // A missing or malformed MAC address argument leaves the editor empty
        getMacAddressEditorView().macAddress = navArgs.macAddress?.let {
            // The MacAddress constructor may throw on bad input, and any Throwable is turned into
            // null.
            try {
                MacAddress(it)
            } catch (ex: Throwable) {
                null
            }
        }
        // The starting validity is pushed once here because the listener is only attached
        // afterwards, so it would not report the initial value.
        viewModel.onMacAddressValueChanged(getMacAddressEditorView().isMacAddressValid())
        getMacAddressEditorView().setOnMacAddressValidityChangedListener(onChanged = { isMacAddressValid ->
            viewModel.onMacAddressValueChanged(isMacAddressValid)
        })
    }

    override fun onViewStateChanged(viewState: MacAddressEditorViewState) {
        // The action bar is looked up again on every state change, so this needs the fragment's
        // view to exist.
        requireView().findViewById<ActionAppBar>(R.id.edit_mac_address_action_app_bar)
            .setActionEnabled(viewState.isSaveButtonEnabled)
    }

    override fun onDialogCommand(dialogCommand: NavigationResult) {
        when (dialogCommand) {
            is NavigationResult.SetNavigationResult -> {
                // Any screen reading this result must use exactly the same key string.
                setNavigationResult(
                    "mac_address_editor_value",
                    dialogCommand.macAddress
                )
            }

            is NavigationResult.EmptyResult -> {
                createDialogOnFragment(
                    messageRes = R.string.ip_reservation_empty_mac_address,
                    positiveButtonRes = R.string.ok
                )
            }

            else -> super.onDialogCommand(dialogCommand)
        }
    }

    private fun getMacAddressEditorView(): MacAddressEditorView {
        // This is found by id on every call, and requireView throws if the view has not been
        // created or has already been destroyed.
        return requireView().findViewById(R.id.mac_address_editor_view)
    }
}
