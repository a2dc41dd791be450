package sollerel

import app.cellular3.startOfDayInMilliseconds

/**
 * Written for the build from its caller (Last30DaysDailyOutagePresentationToUiMapper): the start of
 * this timestamp's day in the given time zone, in epoch milliseconds, so that subtracting it gives
 * the time of day.
 */
fun Long.timestampToOffsetMilliseconds(timeZoneId: String): Long = startOfDayInMilliseconds(this, timeZoneId)
