/*
 * Builds and shows Material alert dialogs from optional titles, messages, button labels and
 * callbacks. The View and Fragment extensions pick a Context and defaults, then forward to
 * createDialog. createDialog fills the builder, shows the dialog, then sets width, cancel
 * listener, position and button styling on it. Every dialog returned here is already visible.
 */
package app.ui.dialog

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.content.res.Resources
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import app.color.resolveThemeColor
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.plumewifi.plume.R

/**
 * Sets the window width to the material_dialog_icon_width dimension and lets the height follow the
 * content; with no window, nothing changes.
 */
fun Dialog.applyDialogWidth(resources: Resources) {
    window?.setLayout(
        resources.getDimensionPixelSize(R.dimen.material_dialog_icon_width),
        ViewGroup.LayoutParams.WRAP_CONTENT
    )
}

/**
 * Title and message each have a String and a resource form, and the resource form is applied last
 * and wins. The positive button is the other way round: the String form is applied last and
 * replaces the resource one.
 */
private fun createDialog(
    context: Context,
    title: String? = null,
    titleRes: Int? = null,
    message: String? = null,
    messageRes: Int? = null,
    positiveButtonRes: Int? = null,
    positiveButtonText: String? = null,
    onPositiveButtonClick: (() -> Unit)? = null,
    positiveButtonTextColorRes: Int? = null,
    negativeButtonRes: Int? = null,
    onNegativeButtonClick: (() -> Unit)? = null,
    onCancelListener: (() -> Unit)? = null,
    allCaps: Boolean,
    dialogPosition: DialogPosition
): AlertDialog {
    // setTitle(title) and setMessage(message) run even when the values are null, so a null String
    // gives no title or message unless the resource form follows.
    val builder = MaterialAlertDialogBuilder(context)
        .setTitle(title)
        .apply {
            titleRes?.let { setTitle(it) }
            setMessage(message)
            messageRes?.let { setMessage(it) }
            positiveButtonRes?.let {
                setPositiveButton(
                    positiveButtonRes,
                    PositiveClickListener(
                        onClick = onPositiveButtonClick,
                    )
                )
            }
            positiveButtonText?.let {
                setPositiveButton(
                    positiveButtonText,
                    PositiveTextClickListener(
                        onClick = onPositiveButtonClick,
                    )
                )
            }
            // A negative button is added only when negativeButtonRes is given;
            // onNegativeButtonClick alone adds nothing.
            negativeButtonRes?.let {
                setNegativeButton(
                    negativeButtonRes,
                    NegativeClickListener(onClick = onNegativeButtonClick)
                )
            }

            // Inside this apply block, this is the builder, so the position's builder step runs
            // before show.
            dialogPosition.applyToBuilder(this)
        }

    val dialog = builder
        .show()
        .apply {
            // Width, cancel listener and window gravity are applied after show because they act
            // on the dialog itself.
            applyDialogWidth(context.resources)
            // CancelListener wraps onCancelListener even when it is null, so a cancel listener is
            // always installed.
            setOnCancelListener(CancelListener(onCancelListener))
            dialogPosition.applyToDialog(this)
        }

    // Buttons are read once the dialog shows: getButton returns them only after the dialog's
    // content is installed, which show does.
    dialog.getButton(DialogInterface.BUTTON_POSITIVE).isAllCaps = allCaps
    dialog.getButton(DialogInterface.BUTTON_NEGATIVE).isAllCaps = allCaps

    // The text color is overridden only when a value is given, and only on the positive button.
    positiveButtonTextColorRes?.let {
        dialog
            .getButton(DialogInterface.BUTTON_POSITIVE)
            .setTextColor(context.resolveThemeColor(positiveButtonTextColorRes))
    }

    return dialog
}


/**
 * Uses the view's own context. It takes no message String, positive text color, cancel callback or
 * cancelable flag. positiveButtonRes defaults to the OK label, so a positive button appears unless
 * null is passed.
 */
fun View.createDialogOnView(
    title: String? = null,
    titleRes: Int? = null,
    messageRes: Int? = null,
    positiveButtonRes: Int? = R.string.button_action_ok,
    onPositiveButtonClick: (() -> Unit)? = null,
    negativeButtonRes: Int? = null,
    onNegativeButtonClick: (() -> Unit)? = null,
    allCaps: Boolean = true,
    dialogPosition: DialogPosition = DialogPosition.DefaultPosition
): AlertDialog {
    return createDialog(
        context = context,
        title = title,
        titleRes = titleRes,
        messageRes = messageRes,
        positiveButtonRes = positiveButtonRes,
        onPositiveButtonClick = onPositiveButtonClick,
        negativeButtonRes = negativeButtonRes,
        onNegativeButtonClick = onNegativeButtonClick,
        allCaps = allCaps,
        dialogPosition = dialogPosition,
    )
}

/**
 * requireActivity() throws if the fragment is not attached. isCancelable is applied after the
 * dialog is already shown.
 */
fun Fragment.createDialogOnFragment(
    title: String? = null,
    titleRes: Int? = null,
    message: String? = null,
    messageRes: Int? = null,
    positiveButtonRes: Int? = R.string.button_action_ok,
    onPositiveButtonClick: (() -> Unit)? = null,
    positiveButtonTextColorRes: Int? = null,
    negativeButtonRes: Int? = null,
    onNegativeButtonClick: (() -> Unit)? = null,
    onCancelListener: (() -> Unit)? = null,
    allCaps: Boolean = true,
    dialogPosition: DialogPosition = DialogPosition.DefaultPosition,
    isCancelable: Boolean = true
): AlertDialog {
    return createDialog(
        requireActivity(),
        title = title,
        titleRes = titleRes,
        message = message,
        messageRes = messageRes,
        positiveButtonRes = positiveButtonRes,
        onPositiveButtonClick = onPositiveButtonClick,
        positiveButtonTextColorRes = positiveButtonTextColorRes,
        negativeButtonRes = negativeButtonRes,
        onNegativeButtonClick = onNegativeButtonClick,
        onCancelListener = onCancelListener,
        allCaps = allCaps,
        dialogPosition = dialogPosition,
    ).apply { setCancelable(isCancelable) }
}
