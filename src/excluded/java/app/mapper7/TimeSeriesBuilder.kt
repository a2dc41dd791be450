package app.mapper7

import dateconversion.toInstant
import datetime.LocalDateTimeValue
import datetime.TimeUnits
import datetime.TimeZoneValue
import datetime.add

/**
 * Builds a gap-free, time-ordered series keyed by epoch millis.
 */
internal class TimeSeriesBuilder<INPUT, OUTPUT> {

    /**
     * Pads every step from [startDate] to [endDate] with [padding], lets [fillMapEntry] fill in the usages
     * and returns the entries sorted by their epoch millis.
     */
    fun buildSeries(
        usages: Collection<INPUT>,
        startDate: LocalDateTimeValue,
        endDate: LocalDateTimeValue,
        dateTimeUnit: TimeUnits,
        padding: () -> OUTPUT,
        fillMapEntry: MutableMap<Long, OUTPUT>.(usage: INPUT) -> Unit,
        timeZone: TimeZoneValue = TimeZoneValue.DEFAULT
    ): List<Pair<Long, OUTPUT>> {
        var date = startDate.toInstant(timeZone)
        val endTime = endDate.toInstant(timeZone).epochMillis()
        val result = mutableMapOf<Long, OUTPUT>()
        // The end is inclusive. From 00:00 to 02:00 in hours this gives three slots: 00:00, 01:00
        // and 02:00.
        while (date.epochMillis() <= endTime) {
            // padding is called once per slot, so each slot gets its own value.
            result[date.epochMillis()] = padding()
            date = date.add(1, dateTimeUnit, timeZone)
        }
        // fillMapEntry may overwrite padded slots or add keys outside the range, and added keys
        // are kept too.
        usages.forEach { usage ->
            result.fillMapEntry(usage)
        }
        // Sorting the keys gives ascending time order whatever order the entries were inserted in.
        return result.keys.sorted().map {
            it to (result[it] ?: return@map null)
        }.filterNotNull()
    }

}
