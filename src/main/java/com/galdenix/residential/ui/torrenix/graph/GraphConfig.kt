package com.galdenix.residential.ui.torrenix.graph

import app.graph.timerange.UtcZone
import java.util.Calendar
import java.util.TimeZone
import chart.timelabels.TimeRangeLabels

/**
 * Base for the graph period configs. Each subclass fixes the slot and point count and the label
 * source, and the bar labels are built once at construction from that label source.
 */
sealed class GraphConfig(
    val slotCount: Int,
    val pointCount: Int,
    timeRangeLabels: TimeRangeLabels,
) {
    val baseline: Double = 0.0
    /**
     * The cast needs firstLabels to return an ArrayList, otherwise construction throws
     * ClassCastException.
     */
    val bars: ArrayList<String> = timeRangeLabels.firstLabels(slotCount) as ArrayList<String>

    /**
     * Graph config for the Last 7 day time period
     *
     * @param timeZone The time zone of the period
     * @param numberOfDaysOffset The offset of the period in days
     */
    data class Last7DaysConfig(
        val timeZone: TimeZone = TimeZone.getDefault(),
        val numberOfDaysOffset: Int = 1
    ) : GraphConfig(
        slotCount = 25,
        pointCount = 25,
        TimeRangeLabels.Last7Days(3, timeZone, numberOfDaysOffset),
    )

    /**
     * Graph config for the last 24 hours time period
     *
     * @param use24hFormat Whether to show labels in 24h format
     * @param currentHourIn24hFormat The current hour in 24h format
     */
    data class Last24HoursConfig(
        val use24hFormat: Boolean,
        val currentHourIn24hFormat: Int = Calendar.getInstance().get(Calendar.HOUR_OF_DAY)
    ) : GraphConfig(
        slotCount = 25,
        pointCount = 25,
        TimeRangeLabels.Last24HoursEvenlyDistributed(use24hFormat, currentHourIn24hFormat)
    )

    /**
     * Graph config for the last 30 day time period
     *
     * @param timeZone The time zone of the period
     * @param endTimeMilliseconds The end of the period in milliseconds
     */
    data class Last30DaysConfig(
        val timeZone: TimeZone = TimeZone.getDefault(),
        val endTimeMilliseconds: Long = Calendar.getInstance(UtcZone.UTC).timeInMillis
    ) : GraphConfig(
        slotCount = 31,
        pointCount = 31,
        TimeRangeLabels.Last30Days(timeZone, endTimeMilliseconds)
    )
}
