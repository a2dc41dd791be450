/*
 * Turns a timestamp into a shorter relative label than the time-bearing variant: yesterday has no
 * time and weekdays are shown alone. Branch order matters because the first true condition wins.
 * Future cases are tried before past ones, and a bare clock time appears only for today, formatted
 * according to showTime. RelativeTimeStrings provides the wording for the fixed phrases.
 */
package com.galdenix.time.ui.mapper

import app.security.format.LabelFormatter
import app.security.format.RatingSource

class TimeStampRelativeUiMapper(
    locationTimeZoneAccessor: LocationTimeZoneAccessor,
    currentTimeInstantProvider: RatingSource,
    private val antTimestampProvider: RelativeTimeStrings,
    private val showTime: Boolean,
    private val dateTimeToDayOfWeekMapper: DateTimeToDayOfWeekMapper,
    private val localizedDateProvider: LabelFormatter
) : TimeStampPresentationToUiMapper(locationTimeZoneAccessor, currentTimeInstantProvider) {
    @OptIn(kotlin.time.ExperimentalTime::class)
    override fun formatValue(timestamp: Long): String = when {
        // A timestamp falling on tomorrow is labelled through formatToday.
        isTomorrow(timestamp) -> antTimestampProvider.formatToday()
        // Later today shows only the clock time, with no surrounding phrase.
        isFuture(timestamp) && hasDayDifference(timestamp, 0) -> formatTime(timestamp, showTime)
        isFuture(timestamp) && isWithinLastWeek(timestamp) -> format(timestamp, TimeFormat.DayOfTheWeek(dateTimeToDayOfWeekMapper))
        isFuture(timestamp) -> format(timestamp, TimeFormat.StandardDate(localizedDateProvider))
        isWithinMinute(timestamp) -> antTimestampProvider.formatJustNow()
        // Covers 0 through 59 minutes, and sits below the just-now check so sub-minute values keep
        // that label.
        minutesUntil(timestamp) in 0 until 60 -> antTimestampProvider.formatMinutesAgo(minutesUntil(timestamp))
        hasDayDifference(timestamp, 0) -> formatTime(timestamp, showTime)
        hasDayDifference(timestamp, 1) -> antTimestampProvider.formatYesterday()
        // Past days in the same week show the weekday name alone; earlier days fall to the
        // standard date.
        isWithinSameWeek(timestamp) -> format(timestamp, TimeFormat.DayOfTheWeek(dateTimeToDayOfWeekMapper))
        else -> format(timestamp, TimeFormat.StandardDate(localizedDateProvider))
    }


    /**
     * Wording for the fixed relative phrases, with minutes the only input passed in.
     */
    interface RelativeTimeStrings {
        fun formatToday(): String
        fun formatMinutesAgo(minutes: Int): String
        fun formatYesterday(): String

        fun formatJustNow(): String
    }
}
