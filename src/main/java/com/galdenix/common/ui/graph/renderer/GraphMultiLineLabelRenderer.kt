/*
 * Draws an axis label as stacked text lines: getLabel's text is split on lineSeparator and each
 * piece is painted at the same x, each one lower than the last.
 */
package com.galdenix.common.ui.graph.renderer

import android.graphics.Canvas
import app.chart.renderer.CategoryAxisLabelRenderer
import com.androidplot.xy.XYGraphWidget.LineLabelStyle

open class GraphMultiLineLabelRenderer : CategoryAxisLabelRenderer() {
    var verticalOffset = 0f

    /**
     * Must be assigned with at least one style before drawLabel runs, because first() throws on an
     * empty array.
     */
    lateinit var linesLabelStyle: Array<LineLabelStyle>

    var lineSpacing: Float? = null
    var lineSeparator = "\n"
    var overrideLabelStyle: (lineIndex: Int, line: String) -> LineLabelStyle? = { _, _ -> null }

    override fun drawLabel(
        canvas: Canvas,
        style: LineLabelStyle,
        range: Number,
        x: Float,
        y: Float,
        isOrigin: Boolean
    ) {
        var linePosY = y - verticalOffset
        // Each line is drawn below the previous one, falling back to the first style when no style is set for it
        getLabel(range).split(lineSeparator).forEachIndexed { index, line ->
            val currentStyle = overrideLabelStyle(index, line)
                ?: linesLabelStyle.getOrNull(index) ?: linesLabelStyle.first()
            canvas.drawText(line, x, linePosY, currentStyle.paint)
            linePosY += lineSpacing ?: currentStyle.paint.textSize
        }
    }
}
