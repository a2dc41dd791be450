/*
 * Builds the outage statistics request from a time range. Both timestamps are copied as they are.
 * The location's offset from UTC is added in minutes, as a string.
 */
package app.outage

import o01.SolleRelStatisticsRequestApiModel
import app.timezone.TimeZoneOffsetInMinutesProvider
import kotlinx.datetime.TimeZone
import com.galdenix.time.ui.mapper.TimeStampPresentationToUiMapper
import network.outage2.TimeRange
import util.reflect.DataMapper

internal class SolleRelStatsRequestApiMapper(
    private val timeZoneOffsetInMinutesProvider: TimeZoneOffsetInMinutesProvider,
    private val locationTimeZoneAccessor: TimeStampPresentationToUiMapper.LocationTimeZoneAccessor
) : DataMapper<TimeRange, SolleRelStatisticsRequestApiModel>() {
    override fun mapToData(input: TimeRange): SolleRelStatisticsRequestApiModel {
        // The offset is computed at the time of each request from the accessor's current zone id;
        // TimeZone.of throws for an id it cannot parse.
        val currentTimezoneOffsetInMinutes = timeZoneOffsetInMinutesProvider.getOffsetInMinutes(
            timezone1 = TimeZone.of(locationTimeZoneAccessor.getTimeZoneId()),
            timezone2 = TimeZone.UTC
        )

        return SolleRelStatisticsRequestApiModel(
            startTimestamp = input.startTimestamp,
            endTimestamp = input.endTimestamp,
            offsetMinutesFromUtc = currentTimezoneOffsetInMinutes.toString()
        )
    }
}
