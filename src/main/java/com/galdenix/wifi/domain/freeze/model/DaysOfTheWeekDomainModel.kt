package com.galdenix.wifi.domain.freeze.model

/**
 * A day of the week of a freeze schedule, with its number as the cloud keeps it (Monday 1 to Sunday 7).
 */
enum class DaysOfTheWeekDomainModel(val value: Int) {
    MONDAY(1),
    TUESDAY(2),
    WEDNESDAY(3),
    THURSDAY(4),
    FRIDAY(5),
    SATURDAY(6),
    SUNDAY(7);

    companion object {
        fun from(value: Int): DaysOfTheWeekDomainModel = entries.first { it.value == value }
    }
}
