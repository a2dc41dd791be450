/*
 * Shows a dialog whose three action buttons come from a custom layout instead of the builder's
 * button slots. Each button gets its text, then the dialog is built around the view. Each button
 * then gets a kind-0 listener, so a tap dismisses the dialog and runs that button's callback.
 */
package app.ui.dialog

import android.content.Context
import android.view.LayoutInflater
import android.widget.Button
import androidx.appcompat.app.AlertDialog
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.plumewifi.plume.R

class ThreeButtonDialogFactory(private val context: Context) {

    fun showThreeButtonDialog(
        title: String,
        positiveButtonText: String,
        negativeButtonText: String,
        neutralButtonText: String,
        onPositiveButtonClick: () -> Unit,
        onNegativeButtonClick: () -> Unit,
        onNeutralButtonClick: () -> Unit
    ): AlertDialog {
        // Inflated with no parent because setView later places it in the dialog.
        val view = LayoutInflater.from(context).inflate(R.layout.view_three_buttons, null, false)

        val positiveActionButton = view.findViewById<Button>(R.id.view_three_buttons_positive_action)
        val negativeActionButton = view.findViewById<Button>(R.id.view_three_buttons_negative_action)
        val neutralActionButton = view.findViewById<Button>(R.id.view_three_buttons_neutral_action)

        positiveActionButton.text = positiveButtonText
        negativeActionButton.text = negativeButtonText
        neutralActionButton.text = neutralButtonText

        // Uses create rather than show, so the width and the listeners, which need this dialog
        // instance, are in place before it appears.
        val outerAlertDialog = MaterialAlertDialogBuilder(context)
            .setTitle(title)
            .setMessage(null)
            .setView(view)
            .create()
            .apply { applyDialogWidth(this@ThreeButtonDialogFactory.context.resources) }

        // Kind 0 makes each listener treat target as the dialog and data as its callback.
        positiveActionButton.setOnClickListener(PositiveButtonListener(outerAlertDialog, onPositiveButtonClick, 0))
        negativeActionButton.setOnClickListener(NegativeButtonListener(outerAlertDialog, onNegativeButtonClick, 0))
        neutralActionButton.setOnClickListener(NeutralButtonListener(outerAlertDialog, onNeutralButtonClick, 0))

        // Shown, then returned to the caller.
        return outerAlertDialog.also { it.show() }
    }
}
