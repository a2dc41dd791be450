/*
 * Turns a set of chosen weekdays into one short label for the schedule card. The days are first
 * mapped to weekday UI models and sorted, then the when branches are tried in order, so
 * whole-week, weekend and weekday shorthands win over the general forms. Input the user has not
 * set gives the "not set" text whatever days it holds.
 */
package com.galdenix.wifi.ui.freeze.mapper

import android.content.res.Resources
import app.common.mapper2.UiMapper
import app.freeze.SelectedDaysOfTheWeekUiModel
import app.freeze6.DaysOfTheWeekToFreezeModelMapper
import app.freeze6.FreezeWeekdayComparator
import com.galdenix.wifi.ui.freeze.model.FreezeWeekdayUiModel
import com.plumewifi.plume.R

class FreezeWeekdayUiModelToStringMapper(
    private val resources: Resources,
    private val weekdayPresentationToUiModelMapper: DaysOfTheWeekToFreezeModelMapper
) : UiMapper<SelectedDaysOfTheWeekUiModel, String>() {

    override fun mapInput(input: SelectedDaysOfTheWeekUiModel): String {
        val selectedDays = input.selectedDaysOfTheWeek.map {
            weekdayPresentationToUiModelMapper.map(it)
        }.sortedWith(FreezeWeekdayComparator())
        return when {
            // Checked first, so the days are ignored when the value was never set by the user.
            input.isUserSet.not() -> resources.getString(R.string.freeze_schedule_card_value_not_set)
            selectedDays.size == 7 -> resources.getString(R.string.freeze_weekday_abbreviation_everyday)
            selectedDays.size == 2 && selectedDays.containsAll(
                listOf(
                    FreezeWeekdayUiModel.Saturday.instance,
                    FreezeWeekdayUiModel.Sunday.instance
                )
            ) -> resources.getString(R.string.freeze_weekday_abbreviation_weekend)
            selectedDays.size == 5 && selectedDays.containsAll(
                listOf(
                    FreezeWeekdayUiModel.Monday.instance,
                    FreezeWeekdayUiModel.Tuesday.instance,
                    FreezeWeekdayUiModel.Wednesday.instance,
                    FreezeWeekdayUiModel.Thursday.instance,
                    FreezeWeekdayUiModel.Friday.instance
                )
            ) -> resources.getString(R.string.freeze_weekday_abbreviation_weekdays)
            // Example: Monday and Wednesday have a gap in dayIndex and give "Mon, Wed", while
            // Monday through Wednesday give the from–to string with "Mon" and "Wed". This test
            // needs the comparator's order to agree with dayIndex. A user-set empty selection
            // reaches the last branch, where first() throws.
            selectedDays.size == 1 -> selectedDays.first().abbreviate()
            // Days that are not consecutive are listed one by one
            selectedDays.zipWithNext().any { it.first.dayIndex + 1 != it.second.dayIndex } -> selectedDays.joinToString(
                ", "
            ) { it.abbreviate() }
            else -> resources.getString(
                R.string.freeze_weekday_abbreviation_from_to,
                selectedDays.first().abbreviate(),
                selectedDays.last().abbreviate()
            )
        }
    }

    /**
     * Keeps the first three characters of the resolved label, so "Monday" becomes "Mon"; labels of
     * three characters or fewer are returned unchanged.
     */
    fun FreezeWeekdayUiModel.abbreviate(): String {
        val day = resolveLabel(resources)
        return if (day.length > 3) {
            day.substring(0, 3)
        } else {
            day
        }
    }
}
