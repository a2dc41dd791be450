/*
 * Turns an Int matrix, one row per day and one column per hour, into an androidplot series holding
 * a point for each positive cell.
 */
package app.ui.mapping

import com.androidplot.xy.ScalingXYSeries
import com.androidplot.xy.SimpleXYSeries

class ScalingXYSeriesMapper {

    fun toScalingXYSeries(input: List<List<Int>>): ScalingXYSeries {
        val series = SimpleXYSeries("")

        // A point is at x = 29 - row and y = 23.5 - column. For example, row 0, column 0 becomes
        // (29, 23.5), and row 1, column 3 becomes (28, 20.5).
        input.mapIndexed { dayIndexInWeek, dayList ->
            dayList.mapIndexed { hourIndexInDay, value ->
                if (value > 0) {
                    // each positive cell of the matrix becomes one point of the series
                    series.addLast(29 - dayIndexInWeek, 23.5 - hourIndexInDay)
                }
            }
        }
        return ScalingXYSeries(series, 0.0, ScalingXYSeries.Mode.Y_ONLY)

    }
}
