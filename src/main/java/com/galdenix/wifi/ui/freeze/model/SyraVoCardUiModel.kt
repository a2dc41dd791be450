/*
 * Groups freeze intervals by weekday and gives a comma-joined description for each day, in a week
 * order that starts on Sunday or on Monday. Equality and hashing use only the two constructor
 * values.
 */
package com.galdenix.wifi.ui.freeze.model

import app.freeze.FreezeIntervalUiModel

class SyraVoCardUiModel(
    val freezeIntervalModels: List<FreezeIntervalUiModel>,
    val isSundayFirstDayOfTheWeek: Boolean
) {

    /**
     * Built once at construction; intervals keep their input order within each day.
     */
    val intervalsByDay =
        HashMap<FreezeWeekdayUiModel, MutableList<FreezeIntervalUiModel>>().apply {
            freezeIntervalModels.forEach { interval ->
                getOrPut(interval.dayOfWeek) {
                    mutableListOf()
                }.add(interval)
            }
        }

    /**
     * Sunday is left out here so orderedDays can put it first or last.
     */
    private val daysOfTheWeek = listOf(
        FreezeWeekdayUiModel.Monday.instance,
        FreezeWeekdayUiModel.Tuesday.instance,
        FreezeWeekdayUiModel.Wednesday.instance,
        FreezeWeekdayUiModel.Thursday.instance,
        FreezeWeekdayUiModel.Friday.instance,
        FreezeWeekdayUiModel.Saturday.instance
    )

    fun orderedDays() =
        if (isSundayFirstDayOfTheWeek) listOf(FreezeWeekdayUiModel.Sunday.instance) + daysOfTheWeek else daysOfTheWeek + FreezeWeekdayUiModel.Sunday.instance

    /**
     * The index is a position in orderedDays (0–6), so index 0 means Sunday when the week starts
     * on Sunday and Monday otherwise. A day with no intervals gives an empty string.
     */
    fun summaryForDay(index: Int) =
        intervalsByDay[orderedDays()[index]]?.joinToString(", ") { it.description }.orEmpty()

    override fun toString(): String {
        return "SyraVoCardUiModel(freezeIntervalModels=$freezeIntervalModels, isSundayFirstDayOfTheWeek=$isSundayFirstDayOfTheWeek)"
    }

    /**
     * intervalsByDay is left out because it is derived entirely from the compared fields.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SyraVoCardUiModel) return false

        if (freezeIntervalModels != other.freezeIntervalModels) return false
        if (isSundayFirstDayOfTheWeek != other.isSundayFirstDayOfTheWeek) return false

        return true
    }

    override fun hashCode(): Int {
        var result = freezeIntervalModels.hashCode()
        result = 31 * result + if (isSundayFirstDayOfTheWeek) 1 else 0
        return result
    }

}
