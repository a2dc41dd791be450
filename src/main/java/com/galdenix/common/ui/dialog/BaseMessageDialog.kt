/*
 * Shows a message dialog with an optional title, an optional description and up to three actions,
 * all described by a BaseMessageDialogModel stored in the fragment arguments.
 * BaseMessageDialogFactory writes the base layout arguments and the model into one Bundle.
 * BaseDialog later inflates the layout and calls setupContent, which binds the texts, hides any
 * view whose text is blank and wires each action to sendResult under its own bundle key. When the
 * user cancels, onDialogCancelled is called instead of sending a result.
 */
package com.galdenix.common.ui.dialog

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.annotation.CallSuper
import androidx.annotation.LayoutRes
import androidx.core.os.bundleOf
import com.google.android.material.button.MaterialButton
import com.plumewifi.plume.R
import app.ui.view2.visibleIf as setVisibleIf

class BaseMessageDialog: BaseDialog() {

    companion object {
        val MESSAGE_FACTORY = BaseMessageDialogFactory()
        private const val ARGUMENT_DIALOG_MODEL = "ARGUMENT_DIALOG_MODEL"
    }

    /**
     * Without a stored model the all-blank default is used, so every text view and every action
     * ends up hidden.
     */
    private val dialogModel: BaseMessageDialogModel by lazy {
        requireArguments().getParcelable(ARGUMENT_DIALOG_MODEL) ?: BaseMessageDialogModel()
    }

    /**
     * Called from onCancel. It defaults to a no-op and is set on this instance by the caller, not
     * through the arguments.
     */
    var onDialogCancelled: () -> Unit = {}

    @CallSuper
    override fun setupContent(rootView: View) {
        rootView.findViewById<TextView>(R.id.dialog_base_message_title).apply {
            text = dialogModel.titleText
            setVisibleIf(dialogModel.titleText.isNotBlank())
        }

        rootView.findViewById<TextView>(R.id.dialog_base_message_description).apply {
            text = dialogModel.descriptionText
            setVisibleIf(dialogModel.descriptionText.isNotBlank())
        }

        // The click only sends a result and does not dismiss the dialog, so closing it is left to
        // whoever receives the result. When showPrimaryActionProgress is true, the first tap
        // disables the button, so later taps send nothing more.
        rootView.findViewById<MaterialButton>(R.id.dialog_base_message_primary_action).apply {
            setVisibleIf(dialogModel.primaryActionText.isNotBlank())
            text = dialogModel.primaryActionText
            setOnClickListener {
                if (dialogModel.showPrimaryActionProgress) {
                    isEnabled = false
                }
                // Each action uses its own key, so a receiver listening on one requestCode can
                // tell which action was tapped by which key, such as
                // DIALOG_PRIMARY_ACTION_RESULT_VALUE, is present.
                sendResult(
                    bundleOf("DIALOG_PRIMARY_ACTION_RESULT_VALUE" to dialogModel.dialogPrimaryActionResultValue)
                )
            }
        }

        rootView.findViewById<TextView>(R.id.dialog_base_message_secondary_action).apply {
            setVisibleIf(dialogModel.secondaryActionText.isNotBlank())
            text = dialogModel.secondaryActionText
            setOnClickListener { sendResult(
                bundleOf("DIALOG_SECONDARY_ACTION_RESULT_VALUE" to dialogModel.dialogSecondaryActionResultValue)
            )}
        }

        // Only this lookup uses a safe call, so a layout may leave out the tertiary action. The
        // title, description, primary and secondary views must exist.
        rootView.findViewById<TextView>(R.id.dialog_base_message_tertiary_action)?.apply {
            setVisibleIf(dialogModel.tertiaryActionText.isNotBlank())
            text = dialogModel.tertiaryActionText
            setOnClickListener { sendResult(
                bundleOf("DIALOG_TERTIARY_ACTION_RESULT_VALUE" to dialogModel.dialogTertiaryActionResultValue)
            )}
        }

        // Set on the fragment during onCreateDialog, before the dialog is shown. A value of false
        // blocks cancelling by back press or outside touch.
        isCancelable = dialogModel.isUserCancelable
    }

    @CallSuper
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Runs after onCreateDialog, so the dialog already exists. The factory defaults this flag
        // to isUserCancelable, which keeps outside-touch behaviour in line with back-press
        // cancelling.
        dialog?.setCanceledOnTouchOutside(dialogModel.cancelOnTouchOutside)
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    @CallSuper
    override fun onCancel(dialog: DialogInterface) {
        // Fires when the user cancels, for example with a back press or an outside touch. Action
        // taps only send results and do not reach this callback.
        onDialogCancelled()
    }

    class BaseMessageDialogFactory {
        @JvmOverloads
        fun createInstance(
            requestCode: String,
            @LayoutRes layoutId: Int = R.layout.dialog_base_message_dialog,
            titleText: String = "",
            descriptionText: String = "",
            primaryActionText: String = "",
            secondaryActionText: String = "",
            tertiaryActionText: String = "",
            dialogPrimaryActionResultValue: String = "",
            dialogSecondaryActionResultValue: String = "",
            dialogTertiaryActionResultValue: String = "",
            isUserCancelable: Boolean = true,
            alignToBottom: Boolean = true,
            applyBlurred: Boolean = true,
            cancelOnTouchOutside: Boolean = isUserCancelable,
        ): BaseMessageDialog {
            return BaseMessageDialog().apply {
                // Only the padding dimensions are overridden, so radius, width and bottom margin
                // keep the BaseDialogArguments defaults. The model then goes into the same Bundle
                // under its own key. showPrimaryActionProgress is not a parameter, so it keeps its
                // false default.
                arguments = ARGUMENTS_FACTORY.createArguments(
                    requestCode = requestCode,
                    layoutId = layoutId,
                    alignToBottom = alignToBottom,
                    applyBlurred = applyBlurred,
                    dialogPaddingHorizontal = R.dimen.default_message_dialog_horizontal_padding,
                    dialogPaddingVertical = R.dimen.default_message_dialog_vertical_padding,
                ).apply {
                    putParcelable(
                        ARGUMENT_DIALOG_MODEL,
                        BaseMessageDialogModel(
                            titleText = titleText,
                            descriptionText = descriptionText,
                            primaryActionText = primaryActionText,
                            secondaryActionText = secondaryActionText,
                            tertiaryActionText = tertiaryActionText,
                            dialogPrimaryActionResultValue = dialogPrimaryActionResultValue,
                            dialogSecondaryActionResultValue = dialogSecondaryActionResultValue,
                            dialogTertiaryActionResultValue = dialogTertiaryActionResultValue,
                            isUserCancelable = isUserCancelable,
                            cancelOnTouchOutside = cancelOnTouchOutside,
                        ),
                    )
                }
            }
        }
    }
}
