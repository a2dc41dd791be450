package timepicker

import app.common.mapper2.UiMapper
import com.google.android.material.timepicker.TimeFormat

/** The device's 24-hour setting to the time picker's clock format. */
class DateFormatToTimePickerFormatMapper : UiMapper<Boolean, Int>() {

    override fun mapInput(input: Boolean): Int = if (input) TimeFormat.CLOCK_24H else TimeFormat.CLOCK_12H
}
