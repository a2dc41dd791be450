/*
 * Styles a bar series with one fill color, no visible outline and zero side margins, and builds
 * the ShapedBarRenderer that draws it with a fixed bar width.
 */
package app.graph.formatters

import android.graphics.Color
import com.androidplot.xy.BarFormatter
import com.androidplot.xy.BarRenderer
import com.androidplot.xy.XYPlot
import app.chart.renderer.ShapedBarRenderer

class FixedWidthBarFormatter(
    color: Int,
    private val barWidth: Float,
    private val offset: Float = 0f,
    private val barOrientationType: BarRenderer.BarOrientation,
    marginBottom: Float,
) : BarFormatter() {
    /**
     * Never changes, so every renderer built here receives true for this argument.
     */
    private val vertical = true

    init {
        fillPaint.color = color
        borderPaint.color = Color.TRANSPARENT
        setMarginLeft(0f)
        setMarginRight(0f)
        setMarginBottom(marginBottom)
    }

    public override fun doGetRendererInstance(xyPlot: XYPlot): ShapedBarRenderer {
        return ShapedBarRenderer(xyPlot, vertical, offset).apply {
            // FIXED_WIDTH makes barWidth the width of each bar group, instead of deriving the
            // width from the gap between groups.
            setBarGroupWidth(BarRenderer.BarGroupWidthMode.FIXED_WIDTH, barWidth)
            setBarOrientation(barOrientationType)
        }
    }

    public override fun getRendererClass(): Class<ShapedBarRenderer> {
        return ShapedBarRenderer::class.java
    }
}
