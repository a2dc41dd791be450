/*
 * Turns each write-configuration state into the dialog the user sees on the given fragment. It
 * keeps at most one AlertDialog reference, and every resolve call first dismisses it. Only the PIN
 * dialog is stored there, so the other dialogs stay up until the user closes them.
 */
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
import app.ui.dialog.createDialogOnFragment
import ui.dialog.helpers.showUiExceptionWithDefaultCode

class WriteAdvancedNodeConfigurationDialogResolver {
    /**
     * Holds only the dialog from NewPinGenerated. It is not cleared after dismissal.
     */
    private var dialog: AlertDialog? = null
    fun resolve(command: WriteConfigurationState, fragment: Fragment) {
        dialog.let {
            it?.dismiss()
        }
        // States not matched below fall to else and show nothing, though any stored PIN dialog has
        // already been dismissed.
        when (command) {
            WriteConfigurationState.Idle -> {
                fragment.createDialogOnFragment(
                    titleRes = R.string.dialog_bluetooth_pairing_failed_title,
                    positiveButtonRes = R.string.button_action_ok
                )
            }
            // The positive button opens the system Bluetooth settings screen.
            WriteConfigurationState.Success -> {
                fragment.createDialogOnFragment(
                    titleRes = R.string.dialog_bluetooth_pairing_remove_bonding_title,
                    messageRes = R.string.dialog_bluetooth_pairing_remove_bonding_message,
                    positiveButtonRes = R.string.button_action_ok,
                    onPositiveButtonClick = {
                    fragment.startActivity(Intent(Settings.ACTION_BLUETOOTH_SETTINGS))
                })
            }
            // Shows a loading dialog fragment on the child fragment manager, with an empty tag.
            WriteConfigurationState.Cancelled -> {
                BluetoothPairingLoadingDialog.newInstance(
                    R.layout.dialog_base_message_loading,
                    R.string.ble_pairing_loading_dialog_title
                ).show(fragment.childFragmentManager, "")
            }
            // Wraps a plain Throwable so the shared helper shows it as an unknown error with its
            // default code.
            WriteConfigurationState.Failed -> {
                fragment.showUiExceptionWithDefaultCode(
                    UnknownUiException(
                        throwable = Throwable(
                            message = "Issue with pairing"
                        )
                    )
                )
            }
            is WriteConfigurationState.NewPinGenerated -> {
                // The new PIN becomes the dialog title, placed at the top. Storing the dialog lets
                // the next resolve call close it.
                dialog =
                    fragment.createDialogOnFragment(
                        title = command.pin,
                        messageRes = R.string.bluetooth_pairing_dialog_message,
                        dialogPosition = DialogPosition.TopPosition
                    )
            }
            else -> Unit
        }
    }
}
