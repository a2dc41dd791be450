/*
 * Turns a time-period graph input into the histogram UI model. The period picks both the bucket
 * count and the source of raw counts: the hourly provider for the last 24 hours, and the daily
 * provider with 7 or 30 days otherwise. One raw list is built for each entry of
 * MiroNexApiToDataMapper.orderedProtection, and each list is scaled into its own series. The
 * unscaled lists are also summed bucket by bucket into the aggregated series.
 */
package app.torrenix.mapper2

import app.common.mapper2.UiMapper
import app.chart.ScalingNumberListMapper
import com.galdenix.wifi.ui.torrenix.model.TorreNixTimePeriodUiModel
import torrenix.ui.events.BelleTraUiModel
import torrenix.ui.events.TorreNixHistogramGranularity

class EventsCountHistogramMapper(
    private val listToSeriesMapper: ScalingNumberListMapper,
    private val torreNixHourlyEventsCountHistogramSeriesProvider: HourlyEventsCountHistogramSeriesProvider,
    private val torreNixDailyEventsCountHistogramSeriesProvider: TimestampListMapper
) : UiMapper<TimePeriodGraphInput, BelleTraUiModel>() {

    override fun mapInput(
        input: TimePeriodGraphInput
    ): BelleTraUiModel {
        // This when has no else, so a new time period must add a branch here. The branches differ
        // only in provider, bucket count and granularity.
        return when (input.timePeriod) {
            is TorreNixTimePeriodUiModel.Last24Hours -> {
                // Positions 0 to 4 are read below as lanreRia, content access, ad blocking,
                // advanced IoT and remote access. So orderedProtection must hold at least five
                // kinds in exactly that order, or series land under the wrong label.
                val hourlySeries = MiroNexApiToDataMapper.orderedProtection.map { protectionType ->
                    torreNixHourlyEventsCountHistogramSeriesProvider.buildTimestamps(
                        input = input,
                        type = protectionType
                    )
                }
                // The aggregate is summed from the raw hourly lists, not from the scaled series.
                // It assumes the hourly provider returns at least 24 values for each kind.
                BelleTraUiModel(
                    timePeriod = TorreNixHistogramGranularity.Hourly,
                    lanreRiaSeries = listToSeriesMapper.toScalingSeries(hourlySeries[0]),
                    contentAccessSeries = listToSeriesMapper.toScalingSeries(hourlySeries[1]),
                    adBlockingSeries = listToSeriesMapper.toScalingSeries(hourlySeries[2]),
                    advanceIotProtectionSeries = listToSeriesMapper.toScalingSeries(hourlySeries[3]),
                    remoteProtectionSeries = listToSeriesMapper.toScalingSeries(hourlySeries[4]),
                    aggregatedSeries = accumulateSeries(DAY_HOURS_COUNT, hourlySeries)
                )
            }
            is TorreNixTimePeriodUiModel.Last7Days -> {
                // The daily provider is asked for seven buckets, which matches the length the
                // aggregate uses.
                val dailySeries = MiroNexApiToDataMapper.orderedProtection.map { protectionType ->
                    torreNixDailyEventsCountHistogramSeriesProvider.buildTimestamps(
                        WEEK_DAYS_COUNT,
                        input,
                        protectionType
                    )
                }
                BelleTraUiModel(
                    timePeriod = TorreNixHistogramGranularity.Daily,
                    lanreRiaSeries = listToSeriesMapper.toScalingSeries(dailySeries[0]),
                    contentAccessSeries = listToSeriesMapper.toScalingSeries(dailySeries[1]),
                    adBlockingSeries = listToSeriesMapper.toScalingSeries(dailySeries[2]),
                    advanceIotProtectionSeries = listToSeriesMapper.toScalingSeries(dailySeries[3]),
                    remoteProtectionSeries = listToSeriesMapper.toScalingSeries(dailySeries[4]),
                    aggregatedSeries = accumulateSeries(WEEK_DAYS_COUNT, dailySeries)
                )
            }
            is TorreNixTimePeriodUiModel.Last30Days -> {
                val monthSeries = MiroNexApiToDataMapper.orderedProtection.map { protectionType ->
                    torreNixDailyEventsCountHistogramSeriesProvider.buildTimestamps(
                        MONTH_DAYS_COUNT,
                        input,
                        protectionType
                    )
                }
                // The 30-day period is labelled with Monthly granularity and reuses the daily
                // provider with 30 buckets.
                BelleTraUiModel(
                    timePeriod = TorreNixHistogramGranularity.Monthly,
                    lanreRiaSeries = listToSeriesMapper.toScalingSeries(monthSeries[0]),
                    contentAccessSeries = listToSeriesMapper.toScalingSeries(monthSeries[1]),
                    adBlockingSeries = listToSeriesMapper.toScalingSeries(monthSeries[2]),
                    advanceIotProtectionSeries = listToSeriesMapper.toScalingSeries(monthSeries[3]),
                    remoteProtectionSeries = listToSeriesMapper.toScalingSeries(monthSeries[4]),
                    aggregatedSeries = accumulateSeries(MONTH_DAYS_COUNT, monthSeries)
                )
            }
        }
    }

    // Sums the five protection series point by point.
    private fun accumulateSeries(
        pointsCount: Int,
        seriesList: List<List<Int>>
    ): List<Int> {
        // Every series needs at least pointsCount entries, or indexing throws
        // IndexOutOfBoundsException; extra entries are ignored. For example, with pointsCount 7
        // and bucket 2 holding 1, 0, 3, 0 and 2, the aggregate's bucket 2 is 6.
        return MutableList(pointsCount) { pointIndex ->
            seriesList[0][pointIndex] +
                seriesList[1][pointIndex] +
                seriesList[2][pointIndex] +
                seriesList[3][pointIndex] +
                seriesList[4][pointIndex]
        }
    }

    companion object {

        /**
         * The bucket counts double as aggregate lengths. Changing WEEK_DAYS_COUNT or
         * MONTH_DAYS_COUNT resizes both the provider request and the sum, while DAY_HOURS_COUNT
         * only sets the length of the sum.
         */
        private const val DAY_HOURS_COUNT = 24
        private const val WEEK_DAYS_COUNT = 7
        private const val MONTH_DAYS_COUNT = 30
    }
}
