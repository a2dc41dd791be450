/*
 * Redraws androidplot charts so that scaling series grow in height over time. The animate method
 * starts a 0-to-1 ValueAnimator whose listener rebuilds the plot on every frame. The other method
 * performs the same rebuild once at full scale, running the caller's action before the redraw in
 * both paths.
 */
package app.plot.animation

import android.animation.ValueAnimator
import android.view.animation.Interpolator
import androidx.interpolator.view.animation.FastOutSlowInInterpolator
import com.androidplot.xy.ScalingXYSeries
import com.androidplot.xy.XYPlot
import com.androidplot.xy.XYRegionFormatter
import com.androidplot.xy.XYSeries
import com.androidplot.xy.XYSeriesFormatter

class PlotSeriesAnimator {

    private val durationMillis: Long = 400L
    private val interpolator: Interpolator = FastOutSlowInInterpolator()

    /**
     * Runs for 400 ms with fast-out-slow-in easing. Series in the optional second map are drawn
     * unscaled on every frame.
     */
    fun animate(
        plotView: XYPlot,
        actionBeforeRedraw: () -> Unit,
        animatedSeriesWithFormatters: Map<ScalingXYSeries, XYSeriesFormatter<XYRegionFormatter>>,
        seriesWithFormatters: Map<XYSeries, XYSeriesFormatter<XYRegionFormatter>> = emptyMap()
    ) {
        val animator = ValueAnimator.ofFloat(0f, 1f)
        animator.duration = durationMillis
        animator.interpolator = interpolator
        // The named animator argument refers to this PlotSeriesAnimator, not to the ValueAnimator.
        animator.addUpdateListener(
            SeriesAnimationListener(
                animator = this,
                plotView,
                actionBeforeRedraw,
                seriesWithFormatters,
                animatedSeriesWithFormatters
            )
        )
        animator.start()
    }

    /**
     * Shows the series at full scale in one redraw, none of them growing: the plot is cleared, each
     * series added, the action run and the plot redrawn.
     */
    fun <S : ScalingXYSeries> animateWithoutAnimatedSeries(
        xyPlot: XYPlot,
        beforeAnimate: () -> Unit,
        value: Map<S, XYSeriesFormatter<XYRegionFormatter>>
    ) {
        xyPlot.clear()
        // A scale of 1.0 shows the true Y values, undoing any partial scale left by an earlier
        // animation.
        value.forEach { (series, formatter) -> series.setScale(1.0); xyPlot.addSeries(series, formatter) }
        beforeAnimate.invoke()
        xyPlot.redraw()
    }
}
