/*
 * Builds a Material alert with a title, a message and two labelled buttons, and shows it in one
 * call. It returns the dialog already on screen, and each button runs the action its caller passed
 * in.
 */
package com.galdenix.common.ui.alertdialog

import android.content.Context
import androidx.appcompat.app.AlertDialog
import com.google.android.material.dialog.MaterialAlertDialogBuilder

/** A two-button alert: a title, a message, and an action for each button. */
class CommonAlertDialog(private val context: Context) {

    /**
     * Each click lambda drops the dialog and button index that the builder hands it. The builder
     * dismisses the dialog after either button by default. Cancelling by back or an outside touch
     * runs neither action.
     */
    fun show(
        title: String,
        message: String,
        positiveText: String,
        negativeText: String,
        onPositiveButtonClick: () -> Unit,
        onNegativeButtonClick: () -> Unit
    ): AlertDialog = MaterialAlertDialogBuilder(context)
        .setTitle(title)
        .setMessage(message)
        .setPositiveButton(positiveText) { _, _ -> onPositiveButtonClick() }
        .setNegativeButton(negativeText) { _, _ -> onNegativeButtonClick() }
        .show()
}
