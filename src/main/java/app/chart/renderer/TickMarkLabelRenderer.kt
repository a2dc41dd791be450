/*
 * Draws a tick line above each axis label before the inherited renderer draws the label itself.
 */
package app.chart.renderer

import android.graphics.Canvas
import com.androidplot.xy.XYGraphWidget.LineLabelStyle
import com.galdenix.common.ui.graph.renderer.GraphMultiLineLabelRenderer

class TickMarkLabelRenderer(val tickStart: Float, val tickEnd: Float) : GraphMultiLineLabelRenderer() {

    val ticksEnabled = true
    var tickOffset = 0f

    override fun drawLabel(canvas: Canvas, style: LineLabelStyle, range: Number, x: Float, y: Float, isOrigin: Boolean) {
        // Because ticksEnabled is true, the tick is drawn even for empty labels.
        if (ticksEnabled || (getLabel(range).isNotEmpty())) {
            val centerX = x + tickOffset
            // The tick spans from tickStart to tickEnd above y and is shifted horizontally by
            // tickOffset.
            canvas.drawLine(centerX, y - tickStart, centerX, y - tickEnd, style.paint)
        }
        super.drawLabel(canvas, style, range, x, y, isOrigin)
    }
}
