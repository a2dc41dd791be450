package com.galdenix.wifi.presentation.freeze.model

/**
 * A day of the week as the freeze screens show it, numbered Monday 1 to Sunday 7.
 */
enum class DaysOfTheWeekPresentationModel(val dayNumber: Int) {
    MONDAY(1),
    TUESDAY(2),
    WEDNESDAY(3),
    THURSDAY(4),
    FRIDAY(5),
    SATURDAY(6),
    SUNDAY(7);

    companion object {
        fun fromDayNumber(dayNumber: Int): DaysOfTheWeekPresentationModel =
            entries.first { it.dayNumber == dayNumber }
    }
}
