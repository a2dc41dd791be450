/*
 * Positions a dialog in two steps. createDialog hands the builder to applyToBuilder before show,
 * and the shown dialog to applyToDialog after it. DefaultPosition changes nothing in either step.
 * TopPosition removes the builder's top background inset and sets the dialog window's gravity to
 * top.
 */
package app.ui.dialog

import androidx.appcompat.app.AlertDialog
import android.view.Gravity
import com.google.android.material.dialog.MaterialAlertDialogBuilder

sealed class DialogPosition {

    abstract fun applyToBuilder(materialAlertDialogBuilder: MaterialAlertDialogBuilder)

    abstract fun applyToDialog(alertDialog: AlertDialog)

    object DefaultPosition : DialogPosition() {
        override fun applyToBuilder(materialAlertDialogBuilder: MaterialAlertDialogBuilder) {}
        override fun applyToDialog(alertDialog: AlertDialog) {}
    }

    object TopPosition : DialogPosition() {
        override fun applyToBuilder(materialAlertDialogBuilder: MaterialAlertDialogBuilder) {
            materialAlertDialogBuilder.setBackgroundInsetTop(0)
        }

        override fun applyToDialog(alertDialog: AlertDialog) {
            alertDialog.window?.setGravity(Gravity.TOP)
        }
    }
}
