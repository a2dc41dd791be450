package androidx.appcompat.widget

import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import app.ui.dialog.createDialogOnFragment
import com.plumewifi.plume.R

/**
 * Shows a dialog on this fragment (the Guard home's protected events page): a title or title resource, an
 * optional message resource, a positive button (OK unless given) and an optional negative one.
 */
fun Fragment.O(
    title: String? = null,
    titleRes: Int? = null,
    messageRes: Int? = null,
    positive: Int? = R.string.button_action_ok,
    negative: Int? = null,
    onPositive: (() -> Unit)? = null,
): AlertDialog = createDialogOnFragment(
    title = title,
    titleRes = titleRes,
    messageRes = messageRes,
    positiveButtonRes = positive,
    onPositiveButtonClick = onPositive,
    negativeButtonRes = negative,
)
