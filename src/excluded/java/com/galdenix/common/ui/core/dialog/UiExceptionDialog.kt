/*
 * Shows a UiException as a bottom-aligned BaseDialog with one action button. The onCreateDialog
 * callback fills the title from the exception's title resource and the description from describe,
 * and the listener passed to show is bound to the action view.
 */
package com.galdenix.common.ui.core.dialog

import android.widget.TextView
import androidx.fragment.app.FragmentManager
import com.galdenix.common.ui.exception.UiException
import com.plumewifi.plume.R
import dialogsupport.DialogActions

class UiExceptionDialog(
    private val childFragmentManager: FragmentManager,
    private val uiException: UiException
) {

    /**
     * Each call builds a new BaseDialog tagged "UiExceptionDialog". A failure to show is logged
     * inside BaseDialog.show, not thrown to the caller.
     */
    fun show(onClickListener: () -> Unit = { Unit }) {
        BaseDialog(
            layoutRes = R.layout.ui_exception_dialog,
            actions = DialogActions.Click(
                R.id.ui_exception_action,
                onClickListener
            ),
            paddingRes = R.dimen.error_dialog_padding,
            bottomGravity = true,
            onCreateDialog = {
                it.findViewById<TextView>(R.id.ui_exception_title)
                    .text = it.context.getString(uiException.titleRes)
                it.findViewById<TextView>(R.id.ui_exception_description)
                    .text = uiException.describe(it.resources)
            }
        ).show(childFragmentManager, "UiExceptionDialog")
    }
}
