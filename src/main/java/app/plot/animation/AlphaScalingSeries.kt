/*
 * Wraps a series so only Y values scale, starting at zero, and attaches a list of alpha values.
 */
package app.plot.animation

import com.androidplot.xy.ScalingXYSeries
import com.androidplot.xy.XYSeries

class AlphaScalingSeries(
    xySeries: XYSeries,
    val alphaValues: List<Number>
) : ScalingXYSeries(xySeries, 0.0, ScalingXYSeries.Mode.Y_ONLY)
