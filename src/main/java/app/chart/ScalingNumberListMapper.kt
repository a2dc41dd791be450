/*
 * Wraps a zero-indexed series from its own NumberListToXYSeriesMapper in a ScalingXYSeries with
 * scale 0.0 on y only.
 */
package app.chart

import com.androidplot.xy.ScalingXYSeries

class ScalingNumberListMapper {

    private val numberListMapper = NumberListToXYSeriesMapper()

    fun toScalingSeries(values: List<Number>) =
        ScalingXYSeries(
            numberListMapper.toXYSeries(values),
            0.0,
            ScalingXYSeries.Mode.Y_ONLY
        )
}
