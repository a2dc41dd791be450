/*
 * Asks the dialog to pad a lone digit in its time picker field with a leading zero once the field
 * loses focus. Gaining focus is ignored.
 */
package ui.timepicker.listeners

import android.view.View
import android.widget.EditText
import com.galdenix.common.ui.timepicker.TimePickerInputDialog

internal class TimePickerInputFocusListener(
    private val timePickerDialog: TimePickerInputDialog,
    private val editText: EditText
) : View.OnFocusChangeListener {

    override fun onFocusChange(v: View?, hasFocus: Boolean) {
        if (!hasFocus) {
            timePickerDialog.padSingleDigitWithZero(editText)
        }
    }
}
