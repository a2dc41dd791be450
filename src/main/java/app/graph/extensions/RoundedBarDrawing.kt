/*
 * Draws a filled, outlined bar whose ends are rounded or square according to the end type's
 * ordinal. Each case paints the fill before the border. A single rounded end is built from a
 * half-circle arc, a rectangle for the rest of the bar and separate border lines.
 */
package app.graph.extensions

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import com.galdenix.common.ui.graph.extensions.RoundedBarEnd

fun Canvas.drawRoundedBar(
    rect: RectF,
    radius: Float,
    roundedBarEnd: RoundedBarEnd,
    fillPaint: Paint,
    borderPaint: Paint
) {
    // Ordinal 0 rounds every corner, 1 rounds the top end, 2 rounds the bottom end and 3 rounds
    // none; any other ordinal draws nothing.
    when (roundedBarEnd.ordinal) {
        0 -> {
            drawRoundRect(rect, radius, radius, fillPaint)
            drawRoundRect(rect, radius, radius, borderPaint)
        }
        1 -> {
            val top = rect.top
            // The arc box is as tall as the bar's shorter side: for a 20×100 bar it is 20×20, and
            // the fill rectangle starts 10 below the top.
            val arcRect = RectF(rect.left, top, rect.right, minSide(rect) + top)
            drawHalfCircle(this, arcRect, fillPaint, true)
            drawHalfCircle(this, arcRect, borderPaint, true)
            drawRect(rect.left, rect.top + minSide(rect) / 2, rect.right, rect.bottom, fillPaint)
            drawBarBorder(this, rect, borderPaint, true)
        }
        2 -> {
            val arcRect = RectF(rect.left, rect.bottom - minSide(rect), rect.right, rect.bottom)
            drawHalfCircle(this, arcRect, fillPaint, false)
            drawHalfCircle(this, arcRect, borderPaint, false)
            drawRect(rect.left, rect.top, rect.right, rect.bottom - minSide(rect) / 2, fillPaint)
            drawBarBorder(this, rect, borderPaint, false)
        }
        3 -> {
            drawRect(rect, fillPaint)
            drawRect(rect, borderPaint)
        }
    }
}

fun minSide(rect: RectF): Float = Math.min(rect.width(), rect.height())

fun drawHalfCircle(canvas: Canvas, rect: RectF, paint: Paint, isTop: Boolean) {
    // Canvas angles run clockwise from three o'clock, so starting at 180 sweeps over the top and
    // starting at 0 sweeps over the bottom.
    canvas.drawArc(rect, if (isTop) 180.0f else 0.0f, 180.0f, false, paint)
}

// Draws the straight edge and both sides up to where the rounded end begins
fun drawBarBorder(canvas: Canvas, rect: RectF, paint: Paint, isTop: Boolean) {
    val edgeY = if (isTop) rect.bottom else rect.top
    val lineStartY = if (isTop) rect.bottom else rect.top
    val lineEndY = if (isTop) minSide(rect) / 2 + rect.top else rect.bottom - minSide(rect) / 2
    canvas.drawLine(rect.left, lineStartY, rect.left, lineEndY, paint)
    canvas.drawLine(rect.right, lineStartY, rect.right, lineEndY, paint)
    canvas.drawLine(rect.left, edgeY, rect.right, edgeY, paint)
}
