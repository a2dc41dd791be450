/*
 * An input dialog that accepts any non-blank string and overrides the parent's inputType with the
 * value held in maxLength.
 */
package com.galdenix.common.ui.alertdialog

import android.content.Context
import com.galdenix.common.ui.core.dialog.MaterialInputDialog
import validators.PasswordPolicy

class PasswordInputDialog(context: Context) : MaterialInputDialog(context) {
    private val passwordPolicy = PasswordPolicy()
    override val validationFunction: ((String) -> Boolean) = { it.isNotBlank() }
    private val maxLength = 129

    override val inputType: Int get() = maxLength
}
