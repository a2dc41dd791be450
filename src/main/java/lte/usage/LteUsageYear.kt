package lte.usage

import kotlinx.datetime.LocalDate
import kotlinx.datetime.TimeZone
import kotlinx.datetime.atStartOfDayIn

/**
 * The year an LTE yearly usage page covers; Empty when the cloud reports no year.
 */
sealed class LteUsageYear {
    /**
     * Start of the year in epoch milliseconds, in the device's time zone.
     */
    abstract fun toMillis(): Long

    /**
     * No year: the start of the epoch.
     */
    object Empty : LteUsageYear() {
        override fun toMillis(): Long = 0L
    }

    data class Year(val year: Int) : LteUsageYear() {
        override fun toMillis(): Long =
            LocalDate(year, 1, 1).atStartOfDayIn(TimeZone.currentSystemDefault()).toEpochMilliseconds()
    }
}
