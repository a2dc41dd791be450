/*
 * Turns a list of values into an Androidplot series with each value's index, starting at zero, as
 * its x.
 */
package app.chart

import com.androidplot.xy.SimpleXYSeries
import com.androidplot.xy.XYSeries

class NumberListToXYSeriesMapper {

    fun toXYSeries(values: List<Number>): XYSeries {
        val series = SimpleXYSeries("")
        values.forEachIndexed { i, it ->
            series.addLast(i, it)
        }
        return series
    }
}
