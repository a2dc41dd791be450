/*
 * When the time picker field loses focus, this asks the dialog to pad a single digit in that field
 * with a leading zero. Gaining focus does nothing.
 */
package ui.timepicker.listeners

import android.view.View
import android.widget.EditText
import com.galdenix.common.ui.timepicker.TimePickerInputDialog

internal class TimePickerInputFocusHandler(
    private val timePickerDialog: TimePickerInputDialog,
    private val editText: EditText
) : View.OnFocusChangeListener {

    override fun onFocusChange(v: View?, hasFocus: Boolean) {
        if (!hasFocus) {
            timePickerDialog.padSingleDigitWithZero(editText)
        }
    }
}
