/*
 * Produces an evenly stepped time series keyed by epoch millis: it seeds every step with a fresh
 * initial value, lets the caller apply raw items, then returns the entries in time order.
 */
package app.mapper7

import kotlinx.datetime.toInstant
import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.DateTimeUnit
import kotlinx.datetime.TimeZone
import kotlinx.datetime.plus

class TimeSeriesBuilder<INPUT, OUTPUT> {

    /**
     * Pads every step from [startDate] to [endDate] with [padding], lets [fillMapEntry] fill in the usages
     * and returns the entries sorted by their epoch millis.
     */
    fun buildSeries(
        rawItems: Collection<INPUT>,
        startDateTime: LocalDateTime,
        endDateTime: LocalDateTime,
        timeUnits: DateTimeUnit,
        initialValue: () -> OUTPUT,
        applyItem: (MutableMap<Long, OUTPUT>, INPUT) -> Unit,
        timeZone: TimeZone = TimeZone.currentSystemDefault()
    ): List<Pair<Long, OUTPUT>> {
        // Steps are added in the given timeZone, so with a day unit the keys follow calendar days,
        // and across a daylight-saving change two keys can be 23 or 25 hours apart.
        var date = startDateTime.toInstant(timeZone)
        val endTime = endDateTime.toInstant(timeZone).toEpochMilliseconds()
        val result = mutableMapOf<Long, OUTPUT>()
        // The end is inclusive: a start of 00:00 and an end of 02:00 stepped by HOUR give three
        // keys, at 00:00, 01:00 and 02:00. If the end comes before the start, the map stays empty,
        // but the items are still applied.
        while (date.toEpochMilliseconds() <= endTime) {
            result[date.toEpochMilliseconds()] = initialValue()
            date = date.plus(1, timeUnits, timeZone)
        }
        rawItems.forEach { usage ->
            applyItem(result, usage)
        }
        // Keys are sorted ascending, including any key applyItem added off the grid; entries whose
        // value is null are dropped.
        return result.keys.sorted().map {
            it to (result[it] ?: return@map null)
        }.filterNotNull()
    }

}
