package util.date

import kotlinx.datetime.LocalDateTime

class EndOfDayDateMapper {

    // Same calendar day at 23:59:59, remaining fields left at their defaults.
    fun toEndOfDay(date: LocalDateTime): LocalDateTime {
        return LocalDateTime(date.year, date.month, date.dayOfMonth, 23, 59, 59)
    }
}
