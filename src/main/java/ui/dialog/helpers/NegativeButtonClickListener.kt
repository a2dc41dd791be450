/*
 * Runs the caller's negative callback and then dismisses the alert dialog, so the callback runs
 * while the dialog is still open.
 */
package ui.dialog.helpers

import android.view.View
import androidx.appcompat.app.AlertDialog

class NegativeButtonClickListener(
    val onNegativeButtonClick: () -> Unit,
    val alertDialog: AlertDialog
) : View.OnClickListener {
    override fun onClick(v: View?) {
        onNegativeButtonClick.invoke()
        alertDialog.dismiss()
    }
}
