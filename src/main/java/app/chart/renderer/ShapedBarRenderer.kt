/*
 * Draws bars whose opacity steps with the bar's y value. Depending on the rounded flag, it draws
 * either a rounded rectangle or a rectangle stretched by half its width above and below with an
 * arc on top.
 */
package app.chart.renderer

import android.graphics.Canvas
import android.graphics.RectF
import app.graph.formatters.FixedWidthBarFormatter
import com.androidplot.xy.BarRenderer
import com.androidplot.xy.XYPlot

class ShapedBarRenderer(xyPlot: XYPlot, val rounded: Boolean, val cornerRadius: Float) : BarRenderer<FixedWidthBarFormatter>(xyPlot) {
	override fun drawBar(canvas: Canvas, bar: Bar<FixedWidthBarFormatter>, rect: RectF) {
		if (bar.y == null)
			return
		val f = getFormatter(bar.i, bar.series) ?: bar.formatter
		// alpha value based on intensity
		val fillPaint = f.fillPaint
		// The y value is scaled by 100 and bucketed like point alpha. For example, 0.5 gives 255
		// and 0.1 gives 178.
		val intensity = bar.series.getY(bar.i).toFloat() * 100
		fillPaint.alpha = when {
			intensity > 39f -> 255
			intensity > 9f  -> 178
			intensity > 0f  -> 76
			else            -> 0
		}

		if (rect.height() > 0 && rect.width() > 0) {
			if (rounded)
				canvas.drawRoundRect(rect, cornerRadius, cornerRadius, fillPaint)
			else {
				// With a bar 10 wide, borderSize is 5, so the rect grows 5 at the top and 5 at the
				// bottom.
				val borderSize = (rect.right - rect.left) / 2
				rect.top = rect.top - borderSize
				rect.bottom = rect.bottom + borderSize
				// Angles 180 to 360 sweep the upper half of the rect's oval.
				canvas.drawArc(rect, 180f, 180f, false, fillPaint)
				canvas.drawRect(rect.left, rect.top, rect.right, rect.bottom, fillPaint)
			}
		}
	}
}
