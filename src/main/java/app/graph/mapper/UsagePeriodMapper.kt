/*
 * Chooses the graph time range for a usage period. Only the daily range takes the 24-hour flag,
 * and every range gets the caller's time zone.
 */
package app.graph.mapper

import app.graph.timerange.GraphTimeRange
import app.network.ui.SolmeLioUsagePeriod
import java.util.TimeZone

class UsagePeriodMapper {
    fun mapInput(
        input: MapperInput
    ): GraphTimeRange {
        // The when is an expression with no else branch, so every usage period needs its own
        // branch here.
        return when (input.usagePeriod) {
            SolmeLioUsagePeriod.Daily -> GraphTimeRange.LastOneDay(input.is24hFormat, input.timeZone)
            SolmeLioUsagePeriod.Weekly -> GraphTimeRange.LastWeek(input.timeZone, 1)
            SolmeLioUsagePeriod.Monthly -> GraphTimeRange.Last30Days(input.timeZone)
        }
    }

    data class MapperInput(
        val usagePeriod: SolmeLioUsagePeriod,
        val is24hFormat: Boolean,
        val timeZone: TimeZone
    )
}
