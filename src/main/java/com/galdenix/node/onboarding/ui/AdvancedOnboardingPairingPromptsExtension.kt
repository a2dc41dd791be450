/*
 * Turns the flags in a Bluetooth pairing result bundle into at most one dialog on the calling
 * fragment, checking three keys in a fixed priority order.
 */
package com.galdenix.node.onboarding.ui

import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import com.plumewifi.plume.R
import app.ui.dialog.createDialogOnFragment

/**
 * Shows the dialog matching the Bluetooth pairing outcome stored in [bundle],
 * or nothing when the configuration was applied successfully.
 */
fun Fragment.handleAdvancedOnboardingBluetoothPairingFailures(bundle: Bundle) {
    // Only the first true branch runs: a bundle with both PAIRING_INFO_LOST and IS_PAIRING_FAILED
    // set shows just the remove-bonding dialog.
    when {
        bundle.getBoolean("PAIRING_INFO_LOST", false) -> createDialogOnFragment(
            titleRes = R.string.dialog_bluetooth_pairing_remove_bonding_title,
            messageRes = R.string.dialog_bluetooth_pairing_remove_bonding_message,
            positiveButtonRes = R.string.button_action_ok,
            onPositiveButtonClick = { startActivity(Intent("android.settings.BLUETOOTH_SETTINGS")) }
        )
        bundle.getBoolean("IS_PAIRING_FAILED", false) -> createDialogOnFragment(
            titleRes = R.string.dialog_bluetooth_pairing_failed_title,
            positiveButtonRes = R.string.button_action_ok
        )
        // No default is given here, so a missing key reads as false; an empty bundle therefore
        // reaches this branch and shows the not-applied dialog.
        bundle.getBoolean("CONFIGURATION_SUCCESSFULLY_APPLIED").not() -> createDialogOnFragment(
            titleRes = R.string.dialog_bluetooth_write_not_applied_title,
            messageRes = R.string.dialog_bluetooth_write_not_applied_message,
            positiveButtonRes = R.string.button_action_ok
        )
    }
}
