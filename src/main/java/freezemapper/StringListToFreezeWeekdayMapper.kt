/*
 * Maps day names back to weekday values by comparing each one with the localized names of the
 * seven weekday options, which are read through the given Resources.
 */
package freezemapper

import android.content.res.Resources
import app.common.mapper2.UiMapper
import app.schedule.weekday.WeekdayOption
import com.galdenix.wifi.presentation.freeze.model.DaysOfTheWeekPresentationModel

/**
 * Turns the day names the weekday sheet returns (WeekdayOption.Weekday.dayName) back into the days
 * of the week.
 */
class StringListToFreezeWeekdayMapper(
    private val resources: Resources
) : UiMapper<List<String>, List<DaysOfTheWeekPresentationModel>>() {

    override fun mapInput(input: List<String>): List<DaysOfTheWeekPresentationModel> {
        val days = listOf(
            WeekdayOption.Weekday.Monday() to DaysOfTheWeekPresentationModel.MONDAY,
            WeekdayOption.Weekday.Tuesday() to DaysOfTheWeekPresentationModel.TUESDAY,
            WeekdayOption.Weekday.Wednesday() to DaysOfTheWeekPresentationModel.WEDNESDAY,
            WeekdayOption.Weekday.Thursday() to DaysOfTheWeekPresentationModel.THURSDAY,
            WeekdayOption.Weekday.Friday() to DaysOfTheWeekPresentationModel.FRIDAY,
            WeekdayOption.Weekday.Saturday() to DaysOfTheWeekPresentationModel.SATURDAY,
            WeekdayOption.Weekday.Sunday() to DaysOfTheWeekPresentationModel.SUNDAY,
        )
        // Each name is checked against the pairs in order, Monday first. Names that match no
        // weekday are dropped and the output keeps the input's order and repeats. For example, the
        // Monday name, an unknown string and the Monday name again give [MONDAY, MONDAY].
        return input.mapNotNull { name -> days.firstOrNull { it.first.dayName(resources) == name }?.second }
    }
}
