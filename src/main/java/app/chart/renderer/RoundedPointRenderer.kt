/*
 * Draws each series point as a rounded rectangle whose opacity steps with the series' alpha value.
 * It also defers pruning of stale series caches to the plot's message queue. The series must be an
 * AlphaScalingSeries, because the cast in renderPoints fails otherwise.
 */
package app.chart.renderer

import android.graphics.Canvas
import android.graphics.PointF
import android.graphics.RectF
import app.graph.formatters.LineGraphFormatter
import app.plot.animation.AlphaScalingSeries
import com.androidplot.xy.LineAndPointFormatter
import com.androidplot.xy.LineAndPointRenderer
import com.androidplot.xy.XYPlot
import com.androidplot.xy.XYSeries

class RoundedPointRenderer(plot: XYPlot, width: Int, height: Int, val cornerRadius: Float) : LineAndPointRenderer<LineGraphFormatter>(plot) {

    /**
     * Integer division, so a width of 7 gives a half of 3.
     */
    val halfWidth = width / 2
    val halfHeight = height / 2

    override fun renderPoints(canvas: Canvas, plotArea: RectF, series: XYSeries, startIdx: Int, finalIdx: Int, points: MutableList<PointF>, formatter: LineAndPointFormatter) {
        for (i in startIdx until finalIdx) {
            // The alpha value is scaled by 100 and bucketed. For example, 0.25 becomes 25 and maps
            // to 178, 0.05 maps to 76, and anything 0 or below becomes fully transparent.
            formatter.vertexPaint.alpha = with((series as AlphaScalingSeries).alphaValues[i].toFloat() * 100) {
                when {
                    this > 39f -> 255
                    this > 9f  -> 178
                    this > 0f  -> 76
                    else       -> 0
                }
            }
            val point: PointF = points[i]
            // The horizontal half-extent is halfHeight and the vertical half-extent is halfWidth,
            // centred on the point.
            val square = RectF(point.x - halfHeight, point.y - halfWidth, point.x + halfHeight, point.y + halfWidth)
            canvas.drawRoundRect(square, cornerRadius, cornerRadius, formatter.vertexPaint)
        }
    }

    /** The base's points cache, read by [PointsCacheCleaner] (another class can't read the protected field). */
    internal val seriesPointsCaches get() = pointsCaches

    /**
     * The base class calls this. Posting the cleaner runs the removal later on the plot's queue
     * instead of during the current render pass.
     */
    override fun cullPointsCache() {
        // remove stale Series from pointsCache
        plot.post(PointsCacheCleaner(this))
    }
}
