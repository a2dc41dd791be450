package app.torrenix.mapper2

import app.choice.Kind

/**
 * The hourly series of one protection type for the last 24 hours: the 24-point counterpart of the
 * daily TimestampListMapper, built the same way.
 */
class HourlyEventsCountHistogramSeriesProvider(private val timestampListMapper: TimestampListMapper) {
    fun buildTimestamps(input: TimePeriodGraphInput, type: Kind): List<Int> =
        timestampListMapper.buildTimestamps(HOURS_COUNT, input, type)

    private companion object {
        const val HOURS_COUNT = 24
    }
}
