/*
 * An input dialog that accepts the input whenever it holds any non-whitespace character.
 */
package com.galdenix.common.ui.alertdialog

import android.content.Context
import com.galdenix.common.ui.core.dialog.MaterialInputDialog

class EmailInputDialog(context: Context) : MaterialInputDialog(context) {
    override val validationFunction: ((String) -> Boolean) = { it.isNotBlank() }
}
