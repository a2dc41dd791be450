package com.galdenix.common.ui.core.dialog

import android.app.AlertDialog
import androidx.fragment.app.DialogFragment
import com.plumewifi.plume.R

/**
 * Tracks whether a dialog holds edits it has not saved and, on request, asks before dropping them;
 * discarding clears the flag and closes the dialog.
 */
class DiscardChangesHandler(private val dialogFragment: DialogFragment) {

    var hasUnsavedChanges: Boolean = false

    fun showDiscardChangesDialog() {
        AlertDialog.Builder(dialogFragment.requireContext())
            .setTitle(R.string.ip_reservation_discard_changes_confirmation_dialog_title)
            .setPositiveButton(R.string.ip_reservation_discard_changes_confirmation_dialog_positive_button_text) { _, _ ->
                hasUnsavedChanges = false
                dialogFragment.dismiss()
            }
            .setNegativeButton(R.string.ip_reservation_discard_changes_confirmation_dialog_negative_button_text, null)
            .show()
    }
}
