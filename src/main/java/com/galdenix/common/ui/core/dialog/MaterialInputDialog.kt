/*
 * Shows a Material alert dialog with one input field and two custom buttons, and enables the
 * positive button only while the input is valid. The view and buttons are inflated once, at
 * construction, and show wires the field, texts and click listeners into them. Subclasses may
 * override the input type, the plain validation function and the text validator. updateButtonState
 * uses validationFunction when the field's validator is the default one, and the field's own
 * validation otherwise.
 */
package com.galdenix.common.ui.core.dialog

import android.content.Context
import android.text.InputType
import android.view.LayoutInflater
import android.view.View
import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog
import com.google.android.material.button.MaterialButton
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.galdenix.common.ui.core.widgets.input.InputFieldView
import com.plumewifi.plume.R
import ui.dialog.helpers.NegativeButtonClickListener
import ui.dialog.helpers.PositiveButtonClickListener
import app.ui.dialog.applyDialogWidth
import validators.ResourceInputValidator

abstract class MaterialInputDialog(private val context: Context) {

    open val inputType = InputType.TYPE_CLASS_TEXT
    /**
     * Consulted only while the field's validator is ResourceInputValidator.Default; by default it
     * rejects empty or whitespace-only text.
     */
    open val validationFunction: (String) -> Boolean = { it.isNotBlank() }
    open val textValidator: ResourceInputValidator = ResourceInputValidator.Default(context.resources)

    /**
     * Inflated without a parent at construction; the input field and both buttons are looked up
     * from this one view.
     */
    private val dialogView: View =
        LayoutInflater.from(context).inflate(R.layout.view_input_field, null, false)
    val inputField: InputFieldView = dialogView.findViewById(R.id.material_input_dialog_input)
    private val leftButton: MaterialButton = dialogView.findViewById(R.id.material_dialog_left_action)
    private val rightButton: MaterialButton = dialogView.findViewById(R.id.material_dialog_right_action)

    open fun show(
        @StringRes title: Int,
        @StringRes positiveButton: Int,
        @StringRes negativeButton: Int,
        onPositiveButtonClick: (String) -> Unit,
        onNegativeButtonClick: () -> Unit = { /* do nothing */ },
        currentValue: String = ""
    ): AlertDialog {
        inputField.inputType = inputType
        inputField.text = currentValue
        // Re-checks the button on every edit, so its state follows the text as it is typed.
        inputField.addTextChangeListener { updateButtonState() }
        inputField.setValidator(textValidator)
        val dialog = MaterialAlertDialogBuilder(context)
            .setTitle(title)
            .setView(dialogView)
            .create()
        leftButton.text = context.getString(negativeButton)
        leftButton.setOnClickListener(
            NegativeButtonClickListener(
                onNegativeButtonClick,
                dialog
            )
        )
        rightButton.text = context.getString(positiveButton)
        // The positive listener also receives this instance, along with the callback and the
        // dialog.
        rightButton.setOnClickListener(
            PositiveButtonClickListener(
                onPositiveButtonClick,
                this,
                dialog
            )
        )
        dialog.show()
        with(context.resources) {
            dialog.applyDialogWidth(this)
        }
        inputField.showKeyboard()
        // Sets the starting state; with the default empty currentValue and the default validator,
        // the button starts disabled because blank text fails isNotBlank.
        updateButtonState()
        return dialog
    }

    // Enables the positive button only while the current input is valid
    private fun updateButtonState() {
        val buttonEnabled =
            if (inputField.textValidator is ResourceInputValidator.Default) {
                validationFunction(inputField.text)
            } else {
                // With a non-default validator, the field's own validation decides instead of
                // validationFunction.
                inputField.validateText(true)
            }
        rightButton.isEnabled = buttonEnabled
        // The colour follows the enabled state: hot when the input is valid, secondary when it is
        // not.
        rightButton.setTextColor(
            rightButton.context.getColor(
                if (buttonEnabled) {
                    R.color.hot
                } else {
                    R.color.secondary
                }
            )
        )
    }
}
