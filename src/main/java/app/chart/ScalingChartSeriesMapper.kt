/*
 * Wraps the offset series built by MapperInputToXYSeriesMapper in a ScalingXYSeries with scale 0.0
 * applied to y values only.
 */
package app.chart

import com.androidplot.xy.ScalingXYSeries

class ScalingChartSeriesMapper(
    private val numberListToXYSeriesMapper: MapperInputToXYSeriesMapper
) {

    fun toScalingSeries(input: MapperInputToXYSeriesMapper.MapperInput) =
        ScalingXYSeries(
            numberListToXYSeriesMapper.toXYSeries(input),
            0.0,
            ScalingXYSeries.Mode.Y_ONLY
        )
}
