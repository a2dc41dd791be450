package app.ui.dialog

import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment

/**
 * Shows a dialog with a title (text or resource), an optional description, a positive button
 * running onPositiveButtonClicked and an optional negative button that only closes it.
 */
fun Fragment.createDialog(
    title: String? = null,
    titleRes: Int? = null,
    descriptionRes: Int? = null,
    positiveButtonTextRes: Int,
    onPositiveButtonClicked: (() -> Unit)? = null,
    negativeButtonTextRes: Int? = null,
): AlertDialog = createDialogOnFragment(
    title = title,
    titleRes = titleRes,
    messageRes = descriptionRes,
    positiveButtonRes = positiveButtonTextRes,
    onPositiveButtonClick = onPositiveButtonClicked,
    negativeButtonRes = negativeButtonTextRes,
)
