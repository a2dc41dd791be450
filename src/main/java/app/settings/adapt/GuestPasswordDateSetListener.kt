/*
 * Chains a time picker after the guest password date picker. When a date is picked, it opens a
 * TimePickerDialog in 12-hour mode, preset to the current hour and minute. It hands the picked
 * date to GuestPasswordTimeSetListener and registers GuestPasswordDialogCancelListener for
 * cancellation.
 */
package app.settings.adapt

import android.app.DatePickerDialog
import android.app.TimePickerDialog
import android.widget.DatePicker
import com.galdenix.residential.ui.settings.adapt.GuestPasswordFragment
import java.util.Calendar

class GuestPasswordDateSetListener(private val fragment: GuestPasswordFragment) :
    DatePickerDialog.OnDateSetListener {

    /**
     * The picked date is held until a time is picked; cancelling the time picker restores the
     * expiry adapter's previous selection instead.
     */
    override fun onDateSet(DatePicker: DatePicker?, year: Int, monthOfYear: Int, dayOfMonth: Int) {
        fragment.apply {
            // This one Calendar, holding the current moment, both seeds the picker's start time
            // and is later overwritten by the time listener.
            val calendar = Calendar.getInstance()
            val hour = calendar[Calendar.HOUR_OF_DAY]
            val minute = calendar[Calendar.MINUTE]
            val timePickerDialog = TimePickerDialog(
                requireContext(),
                GuestPasswordTimeSetListener(calendar, year, monthOfYear, dayOfMonth, fragment),
                hour,
                minute,
                false
            )
            timePickerDialog.setOnCancelListener(GuestPasswordDialogCancelListener(fragment))
            timePickerDialog.show()
        }
    }
}
