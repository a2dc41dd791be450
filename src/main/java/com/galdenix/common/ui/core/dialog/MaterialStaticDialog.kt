/*
 * Shows a fixed dialog with a title, an optional description and up to three buttons, all
 * configured through the fragment arguments Bundle. The Factory's newInstance writes every setting
 * into the Bundle from BlurredDialogBase.buildArgs, and the lazy properties read them back once
 * the view exists. onDialogViewCreated fills the views and wires each button to onButtonClick with
 * that button's result string. Callers set both callbacks on the instance; they are plain fields
 * and are not stored in the arguments.
 */
package com.galdenix.common.ui.core.dialog

import android.content.DialogInterface
import android.view.View
import android.widget.TextView
import androidx.annotation.LayoutRes
import com.plumewifi.plume.R
import java.util.Locale
import app.ui.view2.invisibleIf as setInvisibleIf
import app.ui.view2.visibleIf as setVisibleIf

class MaterialStaticDialog : BlurredDialogBase() {

    /**
     * Each value is read lazily, so requireArguments runs only on first use, and a missing string
     * becomes empty through orEmpty.
     */
    private val upperCaseButtonsText by lazy { requireArguments().getBoolean(UPPER_CASE_BUTTON_TEXT) }
    private val titleText by lazy { requireArguments().getString(ARGUMENT_TITLE).orEmpty() }
    private val descriptionText by lazy { requireArguments().getString(ARGUMENT_DESCRIPTION).orEmpty() }
    private val cancelActionText by lazy { requireArguments().getString(ARGUMENT_CANCEL_ACTION).orEmpty() }
    private val positiveActionText by lazy { requireArguments().getString(ARGUMENT_POSITIVE_ACTION).orEmpty() }
    private val neutralActionText by lazy { requireArguments().getString(ARGUMENT_NEUTRAL_ACTION).orEmpty() }
    private val dialogPositiveResult by lazy { requireArguments().getString(DIALOG_POSITIVE_RESULT_VALUE).orEmpty() }
    private val dialogNeutralResult by lazy { requireArguments().getString(DIALOG_NEUTRAL_RESULT_VALUE).orEmpty() }
    private val dialogCancelResult by lazy { requireArguments().getString(DIALOG_CANCEL_RESULT_VALUE).orEmpty() }

    /**
     * Both callbacks default to no-ops, so clicks and cancels have no effect here until the host
     * assigns them.
     */
    var onDialogCancelled: () -> Unit = {}
    var onButtonClick: (action: String) -> Unit = {}

    override fun onDialogViewCreated(rootView: View) {
        // The safe call lets a layout omit the description view, and a blank description is hidden
        // through visibleIf.
        rootView.findViewById<TextView>(R.id.material_dialog_description)?.let {
            it.setVisibleIf(descriptionText.isNotBlank())
            it.text = descriptionText
        }
        rootView.findViewById<TextView>(R.id.material_dialog_title).text = titleText
        rootView.findViewById<TextView>(R.id.material_dialog_left_action).apply {
            // Buttons with blank labels go through invisibleIf, whereas the description goes
            // through visibleIf.
            setInvisibleIf(cancelActionText.isBlank())
            text = applyButtonCase(cancelActionText)
            // The click reports the result string given to newInstance, not the label, and
            // dialogCancelResult defaults to empty.
            setOnClickListener { onButtonClick.invoke(dialogCancelResult) }
        }
        rootView.findViewById<TextView>(R.id.material_dialog_right_action).apply {
            setInvisibleIf(positiveActionText.isBlank())
            text = applyButtonCase(positiveActionText)
            setOnClickListener { onButtonClick.invoke(dialogPositiveResult) }
        }

        // This matches newInstance, which picks the triple-action layout only for a non-empty
        // neutral label; a label of spaces passes here, but isBlank then makes the button
        // invisible.
        if (neutralActionText.isNotEmpty()) {
            rootView.findViewById<TextView>(R.id.material_dialog_neutral_action).apply {
                setInvisibleIf(neutralActionText.isBlank())
                text = applyButtonCase(neutralActionText)
                setOnClickListener { onButtonClick.invoke(dialogNeutralResult) }
            }
        }
    }

    /**
     * Uppercasing uses the device locale, so "ok" becomes "OK", while the reported result strings
     * stay unchanged.
     */
    private fun applyButtonCase(text: String) =
        if (upperCaseButtonsText) text.uppercase(Locale.getDefault()) else text

    /**
     * This runs when the dialog itself is cancelled, which is separate from tapping the left
     * button; that tap only reaches onButtonClick.
     */
    override fun onCancel(dialog: DialogInterface) = onDialogCancelled()

    companion object Factory {
        private const val UPPER_CASE_BUTTON_TEXT = "UPPER_CASE_BUTTON_TEXT"
        private const val ARGUMENT_TITLE = "ARGUMENT_TITLE"
        private const val ARGUMENT_DESCRIPTION = "ARGUMENT_DESCRIPTION"
        private const val ARGUMENT_CANCEL_ACTION = "ARGUMENT_CANCEL_ACTION"
        private const val ARGUMENT_POSITIVE_ACTION = "ARGUMENT_POSITIVE_ACTION"
        private const val ARGUMENT_NEUTRAL_ACTION = "ARGUMENT_NEUTRAL_ACTION"
        private const val DIALOG_POSITIVE_RESULT_VALUE = "DIALOG_POSITIVE_RESULT_VALUE"
        private const val DIALOG_NEUTRAL_RESULT_VALUE = "DIALOG_NEUTRAL_RESULT_VALUE"
        private const val DIALOG_CANCEL_RESULT_VALUE = "DIALOG_CANCEL_RESULT_VALUE"

        fun newInstance(
            requestCode: String,
            titleText: String,
            upperCaseButtonText: Boolean = true,
            descriptionText: String = "",
            cancelActionText: String,
            positiveActionText: String,
            neutralActionText: String? = "",
            // A neutral action needs the three-button layout
            @LayoutRes layoutRes: Int = if (neutralActionText.isNullOrEmpty())
                R.layout.dialog_material_title_description_double_action
            else R.layout.dialog_material_title_description_triple_action,
            dialogPositiveResult: String,
            dialogNeutralResult: String = "",
            dialogCancelResult: String = ""
        ) = MaterialStaticDialog().apply {
            arguments = BlurredDialogBase.buildArgs(
                requestCode,
                layoutRes,
                false,
                R.dimen.material_input_dialog_radius,
                R.dimen.material_dialog_margin,
                R.dimen.material_dialog_margin,
                R.dimen.material_dialog_width
            ).apply {
                putBoolean(UPPER_CASE_BUTTON_TEXT, upperCaseButtonText)
                putString(ARGUMENT_TITLE, titleText)
                putString(ARGUMENT_DESCRIPTION, descriptionText)
                putString(ARGUMENT_CANCEL_ACTION, cancelActionText)
                putString(ARGUMENT_POSITIVE_ACTION, positiveActionText)
                // A null neutral label is stored as null and read back as empty through orEmpty.
                putString(ARGUMENT_NEUTRAL_ACTION, neutralActionText)
                putString(DIALOG_POSITIVE_RESULT_VALUE, dialogPositiveResult)
                putString(DIALOG_NEUTRAL_RESULT_VALUE, dialogNeutralResult)
                putString(DIALOG_CANCEL_RESULT_VALUE, dialogCancelResult)
            }
        }
    }
}
