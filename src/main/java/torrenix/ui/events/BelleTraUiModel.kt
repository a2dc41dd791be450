/*
 * Bundles chart data for one histogram period: five ScalingXYSeries from androidplot and a list of
 * integer totals. A time zone and an end instant anchor the period. The time zone defaults to UTC.
 */
package torrenix.ui.events

import com.androidplot.xy.ScalingXYSeries
import java.util.Calendar
import java.util.TimeZone

/**
 * The default endTimeMilliseconds is the current instant, read from a Calendar in timeZone. It can
 * use the timeZone argument because timeZone is declared before it.
 */
data class BelleTraUiModel(
    val timeZone: TimeZone = UtcZone.UTC,
    val endTimeMilliseconds: Long = Calendar.getInstance(timeZone).timeInMillis,
    val timePeriod: TorreNixHistogramGranularity,
    val adBlockingSeries: ScalingXYSeries,
    val lanreRiaSeries: ScalingXYSeries,
    val contentAccessSeries: ScalingXYSeries,
    val remoteProtectionSeries: ScalingXYSeries,
    val advanceIotProtectionSeries: ScalingXYSeries,
    val aggregatedSeries: List<Int>
) {

    init {
        if ((aggregatedSeries.maxOrNull() ?: 0) > MIN_GRAPH_SERIES_CIRCLE_SIZE) {
            val stepValue = (aggregatedSeries.maxOrNull() ?: 0) / STEP_VALUE
        }
    }

    companion object {
        const val MIN_GRAPH_SERIES_CIRCLE_SIZE = 5
        const val STEP_VALUE = 5
    }
}
