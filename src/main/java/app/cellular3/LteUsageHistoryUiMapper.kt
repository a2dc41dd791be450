/*
 * Converts a day's LTE usage record into its UI model. Each absolute usage span is turned into
 * times relative to a start of day computed in the location's time zone.
 */
package app.cellular3

import app.common.mapper2.UiMapper
import app.lte.model.LteLast30DaysDailyUsageUiModel
import app.lte.model.NetworkUsageSample
import com.galdenix.time.ui.mapper.TimeStampPresentationToUiMapper
import lte.usage.LteLast30DaysDailyUsage

class LteUsageHistoryUiMapper(
    private val locationTimeZoneAccessor: TimeStampPresentationToUiMapper.LocationTimeZoneAccessor,
) : UiMapper<LteLast30DaysDailyUsage, LteLast30DaysDailyUsageUiModel>() {

    override fun mapInput(input: LteLast30DaysDailyUsage): LteLast30DaysDailyUsageUiModel {
        return LteLast30DaysDailyUsageUiModel(
            usageDateInMilliseconds = input.usageDateInMilliseconds,
            usageDuration = input.usageDuration.map { usageTimeRange ->
                var samplesUsageTimeRange = NetworkUsageSample(
                    usageTimeRange.startTimeInMilliseconds,
                    usageTimeRange.endTimeInMilliseconds
                )
                // Start and end are both measured from the start of the day in which the span
                // starts.
                val startOffsetMs = usageTimeRange.run {
                    // startOfDayInMilliseconds receives the span's start time and the location's
                    // zone id, and its result is the amount both ends are shifted by.
                    startOfDayInMilliseconds(
                        startTimeInMilliseconds,
                        locationTimeZoneAccessor.getTimeZoneId()
                    )
                }
                // The end reuses the start's offset, so a span ending on a later day gives an end
                // past one day before clamping.
                val endOffsetMs = startOffsetMs
                // Shifted times are clamped to a single day
                samplesUsageTimeRange.run {
                    // For example, a span from 23:00 to 01:00 the next day keeps its start at 23
                    // hours, but its end is cut to MILLISECONDS_IN_24H.
                    copy(
                        startTimeInMilliseconds = startTimeInMilliseconds.minus(startOffsetMs)
                            .coerceIn(0L..UsageMillisecondsToTextUiMapper.MILLISECONDS_IN_24H),
                        endTimeInMilliseconds = endTimeInMilliseconds.minus(endOffsetMs)
                            .coerceIn(0L..UsageMillisecondsToTextUiMapper.MILLISECONDS_IN_24H)
                    )
                }
            }
        )
    }
}
