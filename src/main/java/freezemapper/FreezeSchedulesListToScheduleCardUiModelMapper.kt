package freezemapper

import android.content.Context
import android.text.format.DateFormat
import app.freeze.TimeValueUiModel
import app.freeze6.FreezeIntervalFormatter
import app.freeze6.FreezeTimeValueMapper

/**
 * Helpers a freeze schedule card uses to rebuild merged intervals: day offsets to times, time
 * range labels and the device's 12/24-hour setting.
 */
class FreezeSchedulesListToScheduleCardUiModelMapper(
    private val context: Context,
    private val freezeTimeValueMapper: FreezeTimeValueMapper,
    private val freezeIntervalFormatter: FreezeIntervalFormatter,
) {
    val timeFormatter = TimeFormatter()
    val timeFormatProvider = TimeFormatProvider()

    fun toTimeValue(time: Float): TimeValueUiModel = freezeTimeValueMapper.toTimeValue(time)

    /** Formats a time label with the interval formatter ("start - end"). */
    inner class TimeFormatter {
        fun format(label: FreezeTimeLabel): String = when (label) {
            is FreezeTimeLabel.Range -> freezeIntervalFormatter.formatInterval(
                FreezeIntervalFormatter.MapperInput(label.start, label.end)
            )
        }
    }

    /** Reads the device's 24-hour clock setting at call time. */
    inner class TimeFormatProvider {
        fun is24HourFormat(): Boolean = DateFormat.is24HourFormat(context)
    }
}
