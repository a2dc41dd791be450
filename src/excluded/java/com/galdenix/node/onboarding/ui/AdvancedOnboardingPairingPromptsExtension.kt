package com.galdenix.node.onboarding.ui

import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import com.plumewifi.plume.R
import dialogs.createDialogOnFragment

/**
 * Shows the dialog matching the Bluetooth pairing outcome stored in [bundle],
 * or nothing when the configuration was applied successfully.
 */
fun Fragment.handleAdvancedOnboardingBluetoothPairingFailures(bundle: Bundle) {
    // Order sets priority: a lost bond outranks a plain failure, and both outrank the not-applied
    // check, so only one dialog is ever shown.
    when {
        bundle.getBoolean("PAIRING_INFO_LOST", false) -> createDialogOnFragment(
            title = R.string.dialog_bluetooth_pairing_remove_bonding_title,
            message = R.string.dialog_bluetooth_pairing_remove_bonding_message,
            positiveButtonTextResId = R.string.button_action_ok,
            clickListener = { startActivity(Intent("android.settings.BLUETOOTH_SETTINGS")) }
        )
        // Checked only when the bond is still present, since a lost bond already means pairing
        // cannot be retried in place.
        bundle.getBoolean("IS_PAIRING_FAILED", false) -> createDialogOnFragment(
            title = R.string.dialog_bluetooth_pairing_failed_title,
            positiveButtonTextResId = R.string.button_action_ok
        )
        // No default here, so a bundle missing this key reads as false and shows the not-applied
        // dialog.
        bundle.getBoolean("CONFIGURATION_SUCCESSFULLY_APPLIED").not() -> createDialogOnFragment(
            title = R.string.dialog_bluetooth_write_not_applied_title,
            message = R.string.dialog_bluetooth_write_not_applied_message,
            positiveButtonTextResId = R.string.button_action_ok
        )
    }
}
