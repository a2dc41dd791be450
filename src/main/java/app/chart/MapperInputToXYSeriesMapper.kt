/*
 * Turns a list of values into an Androidplot series whose x starts at the offset and rises by one
 * per value.
 */
package app.chart

import com.androidplot.xy.SimpleXYSeries
import com.androidplot.xy.XYSeries

class MapperInputToXYSeriesMapper {

    fun toXYSeries(input: MapperInput): XYSeries {
        val series = SimpleXYSeries("")
        input.values.forEachIndexed { i, it ->
            series.addLast(i + input.offset, it)
        }
        return series
    }

    data class MapperInput(val values: List<Number>, val offset: Double)
}
