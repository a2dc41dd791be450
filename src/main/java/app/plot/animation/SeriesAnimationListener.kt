/*
 * Handles each animation frame by rebuilding the plot from the series maps and then redrawing it.
 * The eased fraction is used as the Y scale of every animated series, so heights grow from zero to
 * full.
 */
package app.plot.animation

import android.animation.ValueAnimator
import com.androidplot.xy.ScalingXYSeries
import com.androidplot.xy.XYPlot
import com.androidplot.xy.XYRegionFormatter
import com.androidplot.xy.XYSeries
import com.androidplot.xy.XYSeriesFormatter

class SeriesAnimationListener(
    private val animator: PlotSeriesAnimator,
    private val plotView: XYPlot,
    private val actionBeforeRedraw: () -> Unit,
    private val seriesWithFormatters: Map<XYSeries, XYSeriesFormatter<XYRegionFormatter>>,
    private val animatedSeriesWithFormatters: Map<ScalingXYSeries, XYSeriesFormatter<XYRegionFormatter>>
) : ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(animation: ValueAnimator) {
        // The animated fraction already includes the interpolator, so at fraction 0.5 the Y values
        // are drawn at half height.
        val scale = animation.animatedFraction.toDouble()
        // Clearing on every frame keeps the plot from collecting duplicate series.
        plotView.clear()
        seriesWithFormatters.forEach {
            plotView.addSeries(it.key, it.value)
        }
        animatedSeriesWithFormatters.forEach {
            plotView.addSeries(it.key, it.value)
        }
        animatedSeriesWithFormatters.keys.toList().forEach { it.setScale(scale) }
        // The action runs after scaling and before the redraw, so it sees the series as they will
        // be drawn.
        actionBeforeRedraw.invoke()
        plotView.redraw()
    }
}
