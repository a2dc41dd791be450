package app.ui.dialog

import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.plumewifi.plume.R

/**
 * Shows a material alert dialog with an optional title and message, a positive button (OK by
 * default) that runs onPositiveButtonClick, and an optional negative button that just closes it.
 */
fun Fragment.showMaterialDialog(
    @StringRes titleRes: Int? = null,
    message: String? = null,
    @StringRes positiveButtonTextRes: Int = R.string.button_action_ok,
    onPositiveButtonClick: () -> Unit = {},
    @StringRes negativeButtonTextRes: Int? = null
): AlertDialog = MaterialAlertDialogBuilder(requireContext())
    .apply {
        titleRes?.let { setTitle(it) }
        message?.let { setMessage(it) }
        setPositiveButton(positiveButtonTextRes) { _, _ -> onPositiveButtonClick() }
        negativeButtonTextRes?.let { setNegativeButton(it, null) }
    }
    .show()
