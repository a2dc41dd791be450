/*
 * Computes the next moment a weekly interval starts or ends in the stored location time zone, and
 * schedules a job for that moment. The interval model supplies the weekdays plus "hours:minutes"
 * start and end strings. The job notifies every subscription and then calls
 * scheduleNextFreezeEvent again, so scheduling keeps repeating. When the time zone or weekdays are
 * missing, or no candidate is produced, the job is cancelled instead.
 */
package com.galdenix.wifi.data.freeze.datasource

import com.galdenix.wifi.data.jobscheduler.Job
import com.galdenix.wifi.data.jobscheduler.JobScheduler
import kotlinx.datetime.Instant
import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toInstant
import kotlinx.datetime.toLocalDateTime
import freezeevent.FreezeEventSubscription
import freeze.model2.SyraVoIntervalDataModel
import app.data.repository.PrimitivePreferences
import app.data.repository.StringKey
import time.TimeProvider
import kotlin.time.Duration.Companion.days
import kotlin.time.Duration.Companion.hours
import kotlin.time.Duration.Companion.minutes

class FreezeRefreshEventScheduler(
    val jobScheduler: JobScheduler,
    private val freezeEventSubscriptions: Collection<FreezeEventSubscription>,
    private val timeProvider: TimeProvider,
    private val primitivePersistenceDataAccessor: PrimitivePreferences
) {
    // Start of this day in the given time zone, shifted by an "hours:minutes" string.
    private fun Instant.plusTimeString(time: String?, timeZone: TimeZone): Instant {
        val asDateTime = toLocalDateTime(timeZone)
        val asStartOfDay = LocalDateTime(
            year = asDateTime.year,
            month = asDateTime.month,
            dayOfMonth = asDateTime.dayOfMonth,
            hour = 0,
            minute = 0,
            second = 0,
            nanosecond = 0
        ).toInstant(timeZone)
        // A null time yields midnight; a string without ":" throws on get(1), and a non-numeric
        // part throws NumberFormatException; "07:30" gives midnight plus 7h30m.
        val timeParts: List<String>? = time?.split(":")
        val hours = timeParts?.get(0)?.toInt() ?: 0
        val minutes = timeParts?.get(1)?.toInt() ?: 0
        return asStartOfDay + (hours.hours + minutes.minutes)
    }

    fun scheduleNextFreezeEvent(data: SyraVoIntervalDataModel, scheduleId: String) {
        val timezoneString = primitivePersistenceDataAccessor.getString(StringKey.LocationTimezone)

        val nextTime = timezoneString?.let {
            val unfreezeDate = timeProvider.getInstantIn(it)
            val timezone = TimeZone.of(it)
            val asDateTime = unfreezeDate.toLocalDateTime(timezone)
            // The ordinal counts Monday as 0, matching daysOfWeek values shifted down by one,
            // where 1 is Monday.
            val dayOfWeekIndex = asDateTime.dayOfWeek.ordinal

            data.run {
                val vacationEndDate = start
                val vacationStartDate = end

                daysOfWeek?.let {
                    val possibleDates = arrayListOf<Instant>()

                    // Example: on a Wednesday (index 2), day "1" maps to index 0, giving last
                    // Monday (now minus 2 days) and next Monday (now plus 5 days).
                    it.map { it.toInt() - 1 }.forEach { nextDayIndex ->
                        val nextDate = unfreezeDate + (nextDayIndex - dayOfWeekIndex).days

                        val startDate = nextDate.plusTimeString(vacationEndDate, timezone)
                        // The candidate built from start lies one minute after that start time.
                        possibleDates.add(startDate + 1.minutes)
                        possibleDates.add(nextDate.plusTimeString(vacationStartDate, timezone))

                        // The copy one week later gives a candidate even when this week's
                        // occurrence has already passed.
                        val nextWeekDate = unfreezeDate + (nextDayIndex - dayOfWeekIndex + 7).days
                        possibleDates.add(nextWeekDate.plusTimeString(vacationEndDate, timezone) + 1.minutes)
                        possibleDates.add(nextWeekDate.plusTimeString(vacationStartDate, timezone))
                    }

                    var nextDate: Instant? = null

                    // Earliest candidate that lies after the current time.
                    if (possibleDates.isNotEmpty()) {
                        // If no candidate lies after the current time, DISTANT_FUTURE is returned
                        // unchanged.
                        nextDate = Instant.DISTANT_FUTURE

                        possibleDates.forEach {
                            if (it > unfreezeDate && it < nextDate!!) {
                                nextDate = it
                            }
                        }
                    }

                    nextDate
                }
            }
        }?.toEpochMilliseconds()

        if (nextTime != null) {
            jobScheduler.schedule(
                time = nextTime,
                job = Job("$scheduleId.syraVoId") {
                    freezeEventSubscriptions.forEach {
                        it.onFreezeEvent()
                        // This call runs inside the loop, once after each subscription's
                        // onFreezeEvent.
                        scheduleNextFreezeEvent(data, scheduleId)
                    }
                }
            )
        } else {
            // Reached when no time zone is stored, daysOfWeek is null, or the weekday list is
            // empty.
            jobScheduler.cancel("$scheduleId.syraVoId")
        }
    }
}
