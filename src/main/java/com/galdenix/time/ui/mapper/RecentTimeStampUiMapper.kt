/*
 * Turns a timestamp into a relative label that usually carries a clock time. The when is evaluated
 * top to bottom, so branch order decides the label. Future timestamps are handled first: tomorrow,
 * later today, within a week, and then a standard date. Past timestamps come next: just now,
 * minutes ago, today, yesterday, same week, and then a standard date. TimeStrings supplies the
 * phrases around the time text, and showLocalTime is passed to every formatTime call.
 */
package com.galdenix.time.ui.mapper

import app.security.format.LabelFormatter
import app.security.format.RatingSource

class RecentTimeStampUiMapper(
    locationTimeZoneAccessor: LocationTimeZoneAccessor,
    currentTimeInstantProvider: RatingSource,
    private val snakeTimestampProvider: TimeStrings,
    private val showLocalTime: Boolean,
    private val dateTimeToDayOfWeekMapper: DateTimeToDayOfWeekMapper,
    private val localizedDateProvider: LabelFormatter
) : TimeStampPresentationToUiMapper(locationTimeZoneAccessor, currentTimeInstantProvider) {
    @OptIn(kotlin.time.ExperimentalTime::class)
    override fun formatValue(timestamp: Long): String = when {
        // Checked before the generic isFuture branches, so a time tomorrow gets the future-at
        // phrase rather than a weekday or a date.
        isTomorrow(timestamp) -> snakeTimestampProvider.formatFutureAt(formatTime(timestamp, showLocalTime))
        isFuture(timestamp) && hasDayDifference(timestamp, 0) -> snakeTimestampProvider.formatTodayAt(
            formatTime(
                timestamp,
                showLocalTime
            )
        )

        // Future times that are neither tomorrow nor today but fall within the week show the
        // weekday plus the time.
        isFuture(timestamp) && isWithinLastWeek(timestamp) -> formatTimeWithDay(
            timestamp,
            showLocalTime,
            dateTimeToDayOfWeekMapper
        )

        isFuture(timestamp) -> format(timestamp, TimeFormat.StandardDate(localizedDateProvider))
        // Must precede the minutes branch; otherwise a value within the minute would be shown as a
        // minutes count.
        isWithinMinute(timestamp) -> snakeTimestampProvider.formatJustNow()
        // Only results 0 through 59 qualify, because until excludes 60, so an hour or more falls
        // through to the today check. minutesUntil is computed twice, once for the test and once
        // for the label.
        minutesUntil(timestamp) in 0 until 60 -> snakeTimestampProvider.formatMinutesAgo(
            minutesUntil(
                timestamp
            )
        )

        hasDayDifference(timestamp, 0) -> snakeTimestampProvider.formatTodayAt(
            formatTime(
                timestamp,
                showLocalTime
            )
        )

        hasDayDifference(timestamp, 1) -> snakeTimestampProvider.formatYesterdayAt(
            formatTime(
                timestamp,
                showLocalTime
            )
        )

        // Older timestamps in the same week keep their time beside the weekday, and anything
        // earlier drops to a plain date.
        isWithinSameWeek(timestamp) -> formatTimeWithDay(timestamp, showLocalTime, dateTimeToDayOfWeekMapper)
        else -> format(timestamp, TimeFormat.StandardDate(localizedDateProvider))
    }

    /**
     * Phrases that wrap an already formatted time string, or take a minute count, so the mapper
     * itself holds no wording.
     */
    interface TimeStrings {
        fun formatMinutesAgo(minutes: Int): String
        fun formatTodayAt(time: String): String

        fun formatJustNow(): String
        fun formatFutureAt(time: String): String
        fun formatYesterdayAt(time: String): String
    }
}
