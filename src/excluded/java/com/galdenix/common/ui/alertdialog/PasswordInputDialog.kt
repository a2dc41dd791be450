package com.galdenix.common.ui.alertdialog

import android.content.Context
import com.galdenix.common.ui.core.dialog.MaterialInputDialog
import password.PasswordPolicy

class PasswordInputDialog(context: Context) : MaterialInputDialog(context) {
    private val passwordPolicy = PasswordPolicy()
    /**
     * Accepts any non-blank text; the password policy above is not consulted here.
     */
    private val validationFunction: ((String) -> Boolean) = { it.isNotBlank() }
    private val maxLength = 129

    /**
     * Returns the max length value where an input type is expected.
     */
    override fun getInputType(): Int = maxLength

    override fun getValidationFunction(): ((String) -> Boolean) = validationFunction
}
