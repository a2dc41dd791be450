package sollerel

import app.cellular3.startOfDayInMilliseconds

/**
 * The start of this timestamp's day in the given time zone, in epoch milliseconds, so that
 * subtracting it gives the time of day (for Last30DaysDailyOutagePresentationToUiMapper).
 */
fun Long.timestampToOffsetMilliseconds(timeZoneId: String): Long = startOfDayInMilliseconds(this, timeZoneId)
