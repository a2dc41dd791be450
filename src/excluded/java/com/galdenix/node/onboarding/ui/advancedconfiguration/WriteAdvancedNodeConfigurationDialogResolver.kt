package com.galdenix.node.onboarding.ui.advancedconfiguration

import android.content.Intent
import android.provider.Settings
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import com.galdenix.common.ui.exception.model.UnknownUiException
import com.galdenix.node.onboarding.presentation.advancedconfiguration.WriteConfigurationState
import com.galdenix.node.onboarding.ui.seldafen.bluetoothpairing.BluetoothPairingLoadingDialog
import com.plumewifi.plume.R
import app.ui.dialog.DialogPosition
import app.ui.dialog.MaterialDialogs
import ui.dialog.helpers.UiExceptionDialogs

class WriteAdvancedNodeConfigurationDialogResolver {
    private var dialog: AlertDialog? = null
    fun handle(command: WriteConfigurationState, fragment: Fragment) {
        // A dialog left open by an earlier state is closed before the next one is shown, so two
        // dialogs never stack.
        dialog.let {
            it?.dismiss()
        }
        when (command) {
            WriteConfigurationState.Idle -> {
                MaterialDialogs.createDialogOnFragment(
                    fragment = fragment,
                    titleId = R.string.dialog_bluetooth_pairing_failed_title,
                    positiveButtonTextId = R.string.button_action_ok
                )
            }
            WriteConfigurationState.Success -> {
                MaterialDialogs.createDialogOnFragment(
                    fragment = fragment,
                    titleId = R.string.dialog_bluetooth_pairing_remove_bonding_title,
                    messageId = R.string.dialog_bluetooth_pairing_remove_bonding_message,
                    positiveButtonTextId = R.string.button_action_ok,
                ) {
                    // Pressing OK opens the system Bluetooth settings so the user can remove the
                    // pairing there.
                    fragment.startActivity(Intent(Settings.ACTION_BLUETOOTH_SETTINGS))
                }
            }
            WriteConfigurationState.Cancelled -> {
                // The empty tag means this loading dialog can never be looked up by tag later.
                BluetoothPairingLoadingDialog.getInstance(
                    R.layout.dialog_base_message_loading,
                    R.string.ble_pairing_loading_dialog_title
                ).show(fragment.childFragmentManager, "")
            }
            WriteConfigurationState.Failed -> {
                UiExceptionDialogs.showUiExceptionWithDefaultCode(
                    parentFragment = fragment,
                    throwable = UnknownUiException(
                        cause = Throwable(
                            message = "Issue with pairing"
                        )
                    )
                )
            }
            is WriteConfigurationState.NewPinGenerated -> {
                // Only the PIN dialog is kept in this field, so the next call dismisses it; the
                // dialogs from other states stay open.
                dialog =
                    MaterialDialogs.createDialogOnFragment(
                        fragment = fragment,
                        title = command.pin,
                        messageId = R.string.bluetooth_pairing_dialog_message,
                        dialogPosition = DialogPosition.TopPosition
                    )
            }
            else -> Unit
        }
    }
}
