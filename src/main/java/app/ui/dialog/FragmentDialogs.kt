package app.ui.dialog

import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment

/**
 * Shows a confirmation dialog with a title, a message, an OK button running onOkClick and a
 * cancel button that only closes it.
 */
fun Fragment.createDialog(
    titleResId: Int,
    message: String,
    okResId: Int,
    onOkClick: () -> Unit,
    cancelResId: Int,
): AlertDialog = createDialogOnFragment(
    titleRes = titleResId,
    message = message,
    positiveButtonRes = okResId,
    onPositiveButtonClick = onOkClick,
    negativeButtonRes = cancelResId,
)
