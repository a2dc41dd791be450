/*
 * Completes the guest password expiry pick by merging the held date with the picked time, mapping
 * the result and passing it to the fragment's view model.
 */
package app.settings.adapt

import android.app.TimePickerDialog
import android.widget.TimePicker
import com.galdenix.residential.ui.settings.adapt.GuestPasswordFragment
import java.util.Calendar

class GuestPasswordTimeSetListener(
    private val calendar: Calendar,
    private val year: Int,
    private val month: Int,
    private val day: Int,
    private val fragment: GuestPasswordFragment
) : TimePickerDialog.OnTimeSetListener {

    override fun onTimeSet(view: TimePicker?, hour: Int, min: Int) {
        // Seconds and milliseconds keep the values from when the Calendar was created, since this
        // call does not clear them.
        calendar.set(year, month, day, hour, min)
        fragment.viewModel.onSelectAutoDisablePasswordDate(fragment.passwordExpirationStateUiToPresentationMapper.map(calendar.time))
    }
}
