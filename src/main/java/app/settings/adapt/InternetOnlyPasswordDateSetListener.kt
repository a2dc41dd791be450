/*
 * Chains a time picker after the internet-only password date picker. When a date is picked, it
 * opens a TimePickerDialog in 12-hour mode, preset to the current hour and minute. It hands the
 * picked date to InternetOnlyPasswordTimeSetListener, and cancellation goes to
 * InternetOnlyPasswordDialogCancelListener.
 */
package app.settings.adapt

import android.app.DatePickerDialog
import android.app.TimePickerDialog
import android.widget.DatePicker
import com.galdenix.residential.ui.settings.adapt.InternetOnlyPasswordFragment
import java.util.Calendar

class InternetOnlyPasswordDateSetListener(private val fragment: InternetOnlyPasswordFragment) :
    DatePickerDialog.OnDateSetListener {

    override fun onDateSet(view: DatePicker?, year: Int, monthOfYear: Int, dayOfMonth: Int) {
        fragment.apply {
            val calendar = Calendar.getInstance()
            val hour = calendar[Calendar.HOUR_OF_DAY]
            val minute = calendar[Calendar.MINUTE]
            val timePickerDialog = TimePickerDialog(
                requireContext(),
                InternetOnlyPasswordTimeSetListener(
                    calendar,
                    year,
                    monthOfYear,
                    dayOfMonth,
                    fragment
                ),
                hour,
                minute,
                false
            )
            // If the time picker is cancelled, the picked date is dropped and the adapter restores
            // its previous selection.
            timePickerDialog.setOnCancelListener(
                InternetOnlyPasswordDialogCancelListener(
                    fragment
                )
            )
            timePickerDialog.show()
        }
    }
}
