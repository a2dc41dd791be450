package util.date

import util.time.LocalDateTimeValue

class EndOfDayDateMapper {

    // Same calendar day at 23:59:59, remaining fields left at their defaults.
    fun toEndOfDay(date: LocalDateTimeValue): LocalDateTimeValue {
        return LocalDateTimeValue(date.year, date.month, date.day, 23, 59, 59)
    }
}
