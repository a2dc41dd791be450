/*
 * Maps one outage timeline item, plus the user's 12/24-hour preference, to a list row for the
 * outage graph screen. Header items get their title from OutageMonthHeaderMapper and a total in
 * whole minutes. Event items get a date label and formatted start and end times. Dates are
 * compared in the event's own time zone.
 */
package sollerel

import android.content.res.Resources
import android.text.format.DateUtils
import app.common.mapper2.UiMapper
import app.time.strings.NearestMinuteDateRounder
import com.galdenix.timeformat.ui.LocalizedTimeFormatter
import com.plumewifi.plume.R
import kotlinx.datetime.Instant
import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.TimeZone
import network.outage.GraphState
import outage.presentation.SolleRelTimelineItem
import time.local.LocalizedTime
import kotlinx.datetime.toLocalDateTime

class SolleRelEventPresentationToUiMapper(
    private val eventRangePresentationToUiMapper: OutageMonthHeaderMapper,
    private val nearestMinuteDateRounder: NearestMinuteDateRounder,
    private val resources: Resources
) :
    UiMapper<SolleRelEventPresentationToUiMapper.MapperInput, GraphState.ListItem>() {

    override fun mapInput(input: MapperInput): GraphState.ListItem {
        return when (val presentationItem = input.solleRelEvent) {
            is SolleRelTimelineItem.Header -> {
                val title = eventRangePresentationToUiMapper.map(presentationItem.range)

                // The total is first passed through nearestMinuteDateRounder.round, then divided
                // by MINUTE_IN_MILLIS and truncated to Int; a rounded 5,400,000 ms becomes 90.
                GraphState.ListItem.Header(
                    title = title,
                    outageCount = presentationItem.outageCount,
                    totalOutageInMinutes = (nearestMinuteDateRounder.round(presentationItem.totalOutageInMilliseconds) / (DateUtils.MINUTE_IN_MILLIS)).toInt()
                )
            }
            is SolleRelTimelineItem.Event -> with(presentationItem) {
                GraphState.ListItem.Event(
                    // Events spanning several days also show the day of the month they ended on
                    dateLabel = when (startTime.toZonedDateTime().date) {
                        // Both sides are local calendar dates in each time's own zone, so an event
                        // ending the same day shows only the start as "MMM d".
                        endTime.toZonedDateTime().date -> {
                            LocalizedTimeFormatter.PatternTimeFormatter(pattern = "MMM d")
                                .format(startTime)
                        }
                        else -> {
                            // Otherwise the resource string receives the formatted start date and
                            // the end's day of month as plain text, such as "14".
                            resources.getString(
                                R.string.network_outage_duration_date_format,
                                LocalizedTimeFormatter.PatternTimeFormatter(pattern = "MMM d")
                                    .format(startTime),
                                endTime.toZonedDateTime().dayOfMonth.toString()
                            )
                        }
                    },
                    startTime = formatTime(input.is24HourFormat, startTime),
                    endTime = formatTime(input.is24HourFormat, endTime)
                )
            }
        }


    }

    /**
     * The 12-hour pattern pads the hour to two digits and appends the AM/PM marker; a copy of the
     * time is formatted.
     */
    private fun formatTime(is24HourFormat: Boolean, time: LocalizedTime): String {
        return LocalizedTimeFormatter.PatternTimeFormatter(
            pattern = if (is24HourFormat) "HH:mm" else "hh:mm a"
        )
            .format(time.copy())
    }

    /**
     * Interprets timestamp as epoch milliseconds in the zone named by timeZoneIdentifier;
     * TimeZone.of throws for an unknown zone id.
     */
    private fun LocalizedTime.toZonedDateTime(): LocalDateTime =
        Instant.fromEpochMilliseconds(timestamp).toLocalDateTime(TimeZone.of(timeZoneIdentifier))

    /**
     * Bundles the timeline item with the clock preference, since UiMapper takes a single input.
     */
    data class MapperInput(
        val solleRelEvent: SolleRelTimelineItem,
        val is24HourFormat: Boolean
    )
}
