/*
 * Turns an epoch-millisecond timestamp into a TimeStampValue, either a count of minutes or days or
 * a preformatted string. TimeStampProvider holds Resources and a CurrentTimeProvider and passes
 * them with each call to the Template it is given. StandardTemplate sorts the timestamp into
 * today, yesterday or older and attaches a clock or month-day string. LocalizedTemplate sorts by
 * elapsed time, with an optional location time zone and 24-hour clock. Each template object keeps
 * its own lazily built locale and formatters.
 */
package com.galdenix.common.presentation.time

import android.content.res.Resources
import android.text.format.DateFormat
import android.text.format.DateUtils

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.concurrent.TimeUnit

import time.CurrentTimeProvider

@Deprecated(
    message = "Use TimestampToAntTimestampUiMapper from time-ui module",
    replaceWith = ReplaceWith(
        expression = "TimestampToAntTimestampUiMapper",
        imports = ["com.galdenix.time.ui.mapper"]
    )
)
class TimeStampProvider(
    private val resources: Resources,
    private val timeProvider: CurrentTimeProvider
) {

    /**
     * With the defaults, an empty zone code means the device's default zone and the clock is
     * 12-hour.
     */
    fun format(
        template: Template,
        timestamp: Long,
        locationTimeZoneCode: String = "",
        use24HourFormat: Boolean = false
    ): TimeStampValue = template.format(
        resources,
        timeProvider,
        timestamp,
        locationTimeZoneCode,
        use24HourFormat
    )

    abstract class Template {

        abstract fun format(
            resources: Resources,
            timeProvider: CurrentTimeProvider,
            timestamp: Long,
            locationTimeZoneCode: String,
            use24HourFormat: Boolean
        ): TimeStampValue

        // Read once, on first access for each template object, so later changes to the default
        // locale do not reach the formatters built from it.
        val defaultLocale: Locale by lazy {
            Locale.getDefault()
        }

        val standardTimeFormat by lazy {
            SimpleDateFormat("h:mm a", defaultLocale)
        }

        val standardDayFormat by lazy {
            SimpleDateFormat("MMM dd", defaultLocale)
        }

        object StandardTemplate : Template() {

            override fun format(
                resources: Resources,
                timeProvider: CurrentTimeProvider,
                timestamp: Long,
                locationTimeZoneCode: String,
                use24HourFormat: Boolean
            ): TimeStampValue {
                val calendar = Calendar.getInstance()
                calendar.timeInMillis = timestamp
                return when {
                    // DateUtils.isToday compares against the device's default time zone, so a
                    // result such as "3:05 PM" comes from that zone's calendar.
                    DateUtils.isToday(timestamp) -> {
                        val time = standardTimeFormat.format(calendar.time)
                        TimeStampValue.TodayWithTime(time)
                    }
                    else -> {
                        // One day later being today means the timestamp was yesterday
                        calendar.add(Calendar.DATE, 1)
                        when {
                            DateUtils.isToday(calendar.timeInMillis) -> {
                                // Adding a day leaves the clock time unchanged, so the shifted
                                // calendar still gives the original hour and minute.
                                val time = standardTimeFormat.format(calendar.time)
                                TimeStampValue.YesterdayWithTime(time)
                            }
                            else -> {
                                // Formatted from the original timestamp, not the shifted calendar.
                                val time = standardDayFormat.format(Date(timestamp))
                                // Older timestamps give a month-day string such as "Mar 07",
                                // carried in TodayTime.
                                TimeStampValue.TodayTime(time)
                            }
                        }
                    }
                }
            }
        }

        object LocalizedTemplate : Template() {

            override fun format(
                resources: Resources,
                timeProvider: CurrentTimeProvider,
                timestamp: Long,
                locationTimeZoneCode: String,
                use24HourFormat: Boolean
            ): TimeStampValue {
                // The calendar uses the named zone when a code is given and the device zone
                // otherwise.
                val calendar = Calendar.getInstance(if (locationTimeZoneCode.isNotEmpty()) TimeZone.getTimeZone(locationTimeZoneCode) else TimeZone.getDefault())
                // A copy of the shared lazy formatter, so the patterns applied below stay local to
                // this call.
                val format = standardTimeFormat.clone() as SimpleDateFormat
                if (use24HourFormat) {
                    format.applyPattern("HH:mm")
                }
                if (locationTimeZoneCode.isNotEmpty()) {
                    format.timeZone = TimeZone.getTimeZone(locationTimeZoneCode)
                }
                calendar.timeInMillis = timestamp
                // Elapsed time is measured against the system clock. For example, a timestamp 90
                // minutes old gives minutes 90 and days 0, so it skips the first branch.
                val diff = Date().time - timestamp
                val minutes = TimeUnit.MILLISECONDS.toMinutes(diff)
                val days = TimeUnit.MILLISECONDS.toDays(diff).toInt()
                return when {
                    // A future timestamp gives a negative diff and also lands here.
                    minutes < 60 -> TimeStampValue.Minutes(minutes)
                    DateUtils.isToday(timestamp) -> {
                        // Replaces any pattern set above with the locale's best pattern for the
                        // hour-minute skeleton, and the result is lowercased so an am/pm marker
                        // shows in lower case.
                        format.applyPattern(
                            DateFormat.getBestDateTimePattern(
                                defaultLocale,
                                if (use24HourFormat) "HH:mm" else "h:mm"
                            )
                        )
                        val todayTime = format
                            .format(calendar.time)
                            .lowercase(Locale.getDefault())
                        TimeStampValue.TodayTime(todayTime)
                    }
                    else -> {
                        // One day later being today means the timestamp was yesterday
                        calendar.add(Calendar.DATE, 1)
                        // Otherwise days is the elapsed time truncated to whole days, so 50 hours
                        // gives 2.
                        when {
                            DateUtils.isToday(calendar.timeInMillis) -> {
                                // A timestamp from yesterday, but an hour or more old, is reported
                                // as one day ago.
                                TimeStampValue.Days(1)
                            }
                            else -> TimeStampValue.Days(days)
                        }
                    }
                }
            }
        }
    }
}
