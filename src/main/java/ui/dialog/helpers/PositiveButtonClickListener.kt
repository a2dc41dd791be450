/*
 * On a positive click, passes the input text with surrounding whitespace trimmed to the callback,
 * then dismisses the dialog. For example, "  home " arrives as "home".
 */
package ui.dialog.helpers

import android.view.View
import androidx.appcompat.app.AlertDialog
import com.galdenix.common.ui.core.dialog.MaterialInputDialog

class PositiveButtonClickListener(
    val onPositiveButtonClick: (String) -> Unit,
    val inputDialog: MaterialInputDialog,
    val alertDialog: AlertDialog
) : View.OnClickListener {

    override fun onClick(v: View?) {
        onPositiveButtonClick.invoke(inputDialog.inputField.text.trim().toString())
        alertDialog.dismiss()
    }
}
