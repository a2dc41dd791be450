package com.galdenix.common.ui.alertdialog

import android.content.Context
import com.galdenix.common.ui.core.dialog.MaterialInputDialog

class EmailInputDialog(context: Context) : MaterialInputDialog(context) {
    /**
     * Only rejects empty or whitespace-only input; no email format check is made.
     */
    private var validationFunction: ((String) -> Boolean) = { it.isNotBlank() }

    override fun getValidationFunction(): ((String) -> Boolean) = validationFunction
}
