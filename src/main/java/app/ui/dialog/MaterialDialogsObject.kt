package app.ui.dialog

import androidx.annotation.StringRes
import androidx.fragment.app.Fragment

/**
 * The material dialogs under the name AddNodesFragment calls them by (written for the build): a title and one
 * positive button running positiveAction, shown on the fragment with the build's createDialogOnFragment.
 */
object MaterialDialogs {
    fun showDialog(
        fragment: Fragment,
        @StringRes titleRes: Int,
        @StringRes positiveButtonTextRes: Int,
        positiveAction: () -> Unit = {},
        isCancelable: Boolean = true,
    ) {
        fragment.createDialogOnFragment(
            titleRes = titleRes,
            positiveButtonRes = positiveButtonTextRes,
            onPositiveButtonClick = positiveAction,
            isCancelable = isCancelable,
        )
    }
}
