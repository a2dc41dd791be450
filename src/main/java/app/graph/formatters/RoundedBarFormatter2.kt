/*
 * Configures an androidplot bar series so its bars are drawn with rounded ends and one chosen bar
 * is drawn in a highlight color. The formatter starts with transparent paints and zero margins,
 * and creates a renderer with a fixed group width and overlaid orientation. For each bar, the
 * inner renderer finds the bar's formatter and copies its paints. It swaps in the highlight colors
 * when the bar index equals selectedIndex, then passes the rectangle to drawRoundedBar.
 */
package app.graph.formatters

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import com.androidplot.xy.BarFormatter
import com.androidplot.xy.BarRenderer
import com.androidplot.xy.XYPlot
import com.galdenix.common.ui.graph.extensions.RoundedBarEnd
import app.graph.extensions.drawRoundedBar

class RoundedBarFormatter2(
    private val highlightFillColor: Int,
    private val barGroupWidth: Float,
    private val cornerRadius: Float
) : BarFormatter() {
    private val highlightBorderColor = Color.TRANSPARENT
    private val barOrientation = BarRenderer.BarOrientation.OVERLAID
    private val roundedBarEnd = RoundedBarEnd.BOTH

    // Index of the bar drawn with the highlight colors, -1 when none is selected
    var selectedIndex: Int = -1

    init {
        // Bars that are not selected keep these transparent paints, so only the highlighted bar
        // shows unless a caller recolors fillPaint or borderPaint.
        fillPaint.color = Color.TRANSPARENT
        borderPaint.color = Color.TRANSPARENT
        borderPaint.strokeWidth = 0f

        setMarginLeft(0f)
        setMarginRight(0f)
        setMarginBottom(0f)
    }

    override fun getRendererClass(): Class<RoundedBarRenderer> {
        return RoundedBarRenderer::class.java
    }

    override fun doGetRendererInstance(xyPlot: XYPlot): RoundedBarRenderer {
        return RoundedBarRenderer(xyPlot).apply {
            setBarGroupWidth(BarRenderer.BarGroupWidthMode.FIXED_WIDTH, barGroupWidth)
            setBarOrientation(barOrientation)
        }
    }

    inner class RoundedBarRenderer(xyPlot: XYPlot) : BarRenderer<RoundedBarFormatter2>(xyPlot) {
        override fun drawBar(canvas: Canvas, bar: BarRenderer.Bar<RoundedBarFormatter2>, rect: RectF) {
            if (bar.y == null) return

            // A per-index formatter from getFormatter takes precedence; otherwise the formatter
            // stored on the bar is used.
            var formatter = getFormatter(bar.i, bar.series) as RoundedBarFormatter2?
            if (formatter == null) formatter = bar.formatter as RoundedBarFormatter2

            // The paints are copied so the highlight colors never reach the formatter's own paints
            // and recolor later bars.
            val fillPaint = Paint(formatter.fillPaint)
            val borderPaint = Paint(formatter.borderPaint)

            if (formatter.selectedIndex == bar.i) {
                fillPaint.color = highlightFillColor
                borderPaint.color = highlightBorderColor

            }

            // Rectangles with zero or negative height or width are skipped, so nothing is drawn
            // for them.
            if (rect.height() > 0 && rect.width() > 0) {
                canvas.drawRoundedBar(rect, formatter.cornerRadius, formatter.roundedBarEnd, fillPaint, borderPaint)
            }
        }
    }
}
