/*
 * Fills a rounded bar with the formatter's gradient and writes the formatter's label near the top
 * of the bar. The text size is capped by the bar width.
 */
package app.chart.renderer

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import app.graph.extensions.drawRoundedBar
import app.graph.formatters.TextBarFormatter
import com.androidplot.xy.BarRenderer
import com.androidplot.xy.XYPlot

/**
 * Draws a bar along with a label
 */
class LabelledBarRenderer(xyPlot: XYPlot) : BarRenderer<TextBarFormatter>(xyPlot) {

    override fun drawBar(canvas: Canvas, bar: Bar<TextBarFormatter>, rect: RectF) {
        // A zero-height bar is skipped before any label is drawn, so empty bars get no text.
        if (bar.y == null || rect.height() == 0f)
            return
        val f = (getFormatter(bar.i, bar.series) ?: bar.formatter) as TextBarFormatter

        f.fillPaint.shader = f.createShader(rect)
        // The corner radius comes from barWidth, not from a corner radius setting.
        var radius = f.barWidth
        val left = f.roundedBarEnd
        val fillPaint = f.getFillPaint()
        val borderPaint = f.getBorderPaint()
        canvas.drawRoundedBar(rect, radius, left, fillPaint, borderPaint)

        val textSize = f.labelOffset
        // The text size is labelOffset, capped at the bar width. For example, labelOffset 30 on a
        // 20-wide bar gives size 20.
        val offset = if (textSize > rect.width()) rect.width() else textSize
        // The baseline sits inside the bar. With top 100, size 20 and barWidth 8, y is 128.
        var y = rect.top + offset + f.barWidth
        val label = f.label
        val len = label.length
        val x = rect.centerX()
        // A fresh Paint is built for each bar, so the text styling never touches the formatter's
        // paints.
        val paint = Paint()
        paint.textAlign = f.labelTextAlignment
        paint.textSize = offset
        paint.color = f.labelColor
        paint.typeface = f.labelTypeface
        canvas.drawText(label, 0, len, x, y, paint)
    }
}
