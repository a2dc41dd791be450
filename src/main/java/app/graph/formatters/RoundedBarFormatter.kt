/*
 * Styles a bar series with a single fill color and no visible outline, and builds a
 * FilledBarRenderer with a fixed bar width. cornerRadius and roundedBarEnd are public vals that
 * this formatter itself never reads. The defaults give side-by-side bars, rounded at both ends,
 * with no bottom margin.
 */
package app.graph.formatters

import android.graphics.Color
import com.androidplot.xy.BarFormatter
import com.androidplot.xy.BarRenderer
import com.androidplot.xy.XYPlot
import com.galdenix.common.ui.graph.extensions.RoundedBarEnd
import app.chart.renderer.FilledBarRenderer

class RoundedBarFormatter(
    color: Int,
    private val barWidth: Float,
    val cornerRadius: Float,
    private val barOrientationType: BarRenderer.BarOrientation = BarRenderer.BarOrientation.SIDE_BY_SIDE,
    val roundedBarEnd: RoundedBarEnd = RoundedBarEnd.BOTH,
    marginBottom: Float = 0f,
) : BarFormatter() {

    init {
        fillPaint.color = color
        borderPaint.color = Color.TRANSPARENT
        // Width 0 is a hairline in Android, but the transparent color keeps it invisible.
        borderPaint.strokeWidth = 0f
        setMarginLeft(0f)
        setMarginRight(0f)
        setMarginBottom(marginBottom)
    }

    public override fun doGetRendererInstance(xyPlot: XYPlot): FilledBarRenderer {
        return FilledBarRenderer(xyPlot).apply {
            setBarGroupWidth(BarRenderer.BarGroupWidthMode.FIXED_WIDTH, barWidth)
            setBarOrientation(barOrientationType)
        }
    }

    public override fun getRendererClass(): Class<FilledBarRenderer> {
        return FilledBarRenderer::class.java
    }
}
