/*
 * Builds the time picker's option model from a presentation time value. The hour first goes
 * through the 12-to-24-hour mapper, then hour and minutes are zero-padded and combined with the
 * default picker ranges.
 */
package app.freeze6

import app.common.mapper2.UiMapper
import com.galdenix.common.ui.timepicker.model.TimePickerOptionsUiModel
import freeze.presentation.TimeValuePresentationModel
import timepicker.TimePickerRanges

/**
 * TimePickerOptionsMapper
 * - 시간과 분 포매팅
 * - 시간 표출 범위를 설정하도록 constant값 사용
 */

class TimePickerOptionsMapper(
    private val twelveHourToTwentyFourHourPeriodMapper: TwelveHourToTwentyFourHourPeriodMapper
) : UiMapper<TimeValuePresentationModel, TimePickerOptionsUiModel>() {

    override fun mapInput(input: TimeValuePresentationModel): TimePickerOptionsUiModel {
        val hour = twelveHourToTwentyFourHourPeriodMapper
            .map(
                TwelveHourToTwentyFourHourPeriodMapper.MapperInput(
                    hour = input.hours,
                    period = input.timePeriod
                )
            )
        // The minutes value fills the secondsOfDay fields and is padded by the same two-digit
        // helper as the hour.
        return TimePickerOptionsUiModel.Defined(
            secondsOfDayFormatted = formatHour(input.minutes),
            hoursOfDayFormatted = formatHour(hour),
            secondsOfDayInterval = TimePickerRanges.Default.minuteRange,
            hoursOfDayInterval = TimePickerRanges.Default.hourRange,
            secondsOfDayVisible = true
        )
    }

    /**
     * Pads only values below ten: 7 becomes "07", while 14 stays "14".
     */
    fun formatHour(hour: Int) = if (hour < 10) "0$hour" else "$hour"

}
