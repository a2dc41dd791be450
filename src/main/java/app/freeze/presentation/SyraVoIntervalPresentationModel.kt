/*
 * One freeze interval as shown on screen: a start time, an end time and the selected days.
 */
package app.freeze.presentation

import freeze.presentation.SelectedDaysOfTheWeekPresentationModel
import freeze.presentation.TimeValuePresentationModel

data class SyraVoIntervalPresentationModel(
    val startTime: TimeValuePresentationModel,
    val endTime: TimeValuePresentationModel,
    val daysOfTheWeek: SelectedDaysOfTheWeekPresentationModel
) {
    /**
     * Returns false as soon as any of the three parts is not user-set.
     */
    fun isValid(): Boolean = startTime.isUserSet && endTime.isUserSet && daysOfTheWeek.isUserSet
}
