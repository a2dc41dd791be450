/*
 * Draws a vertical line for each non-blank axis label, then lets the inherited renderer draw the
 * label.
 */
package app.chart.renderer

import android.graphics.Canvas
import com.androidplot.xy.XYGraphWidget.LineLabelStyle
import com.galdenix.common.ui.graph.renderer.GraphMultiLineLabelRenderer

class UnderlineLabelRenderer(val lineStart: Float, val lineEnd: Float) : GraphMultiLineLabelRenderer() {

    var highlightStyle: LineLabelStyle? = null

    override fun drawLabel(canvas: Canvas, style: LineLabelStyle, range: Number, x: Float, y: Float, isOrigin: Boolean) {
        // Blank labels get no line, so only real categories are marked.
        if (getLabel(range).isNotBlank()) {
            val lineStyle = highlightStyle?.paint ?: style.paint
            // The line starts at the fixed y lineStart and ends lineEnd above the label's y. It
            // uses the highlight paint when one is set.
            canvas.drawLine(x, lineStart, x, y - lineEnd, lineStyle)
        }
        super.drawLabel(canvas, style, range, x, y, isOrigin)
    }
}
