/*
 * Draws gradient-filled rounded bars that are never shorter than the formatter's startOffset. A
 * short bar grows around its centre and is then shifted to stay inside the formatter's bounds.
 * When a highlight index is set, every other bar is dimmed.
 */
package app.chart.renderer

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import app.graph.extensions.drawRoundedBar
import app.graph.formatters.RoundedGradientBarFormatter
import com.androidplot.xy.BarRenderer
import com.androidplot.xy.XYPlot

class BoundedRoundedBarRenderer(xyPlot: XYPlot) : BarRenderer<RoundedGradientBarFormatter>(xyPlot) {

	override fun drawBar(canvas: Canvas, bar: Bar<RoundedGradientBarFormatter>, rect: RectF) {
		if (bar.y == null)
			return
		val f = (getFormatter(bar.i, bar.series) ?: bar.formatter) as RoundedGradientBarFormatter

		val minHeight = f.startOffset
		val bounds = f.bounds
		if (minHeight > 0) {
			// Only positive heights below the minimum are stretched. For example, with top 100,
			// bottom 104 and minHeight 10, the bar becomes 97 to 107.
			if (rect.height() > 0 && rect.height() < minHeight) {
				rect.top -= (minHeight - rect.height()) / 2
				rect.bottom = rect.top + minHeight
				// The bar is clamped only when the bounds can hold minHeight. With bounds.top at
				// 98, the 97 to 107 bar moves to 98 to 108.
				if (!(bounds.height() < minHeight)) {
					if (rect.top < bounds.top) {
						rect.top = bounds.top
						rect.bottom = bounds.top + minHeight
					} else if (rect.bottom > bounds.bottom) {
						rect.bottom = bounds.bottom
						rect.top = bounds.bottom - minHeight
					}
				}
			}
		}
		// The shader is built from the adjusted rect, so the gradient spans the enlarged bar.
		f.fillPaint.shader = f.createShader(rect)

		val barIndex = bar.i
		// A copy of the paint is used, so the alpha change below does not leak into the
		// formatter's shared paint or into later bars.
		val fillPaint = Paint(f.getFillPaint())
		val highlightIndex = f.highlightIndex
		// A highlight index of -1 means no highlight. Otherwise, every bar except the highlighted
		// one gets alpha f.alpha times 255.
		if (highlightIndex != -1 && highlightIndex != barIndex)
			fillPaint.alpha = (f.alpha * 255).toInt()
		var radius = f.cornerRadius
		val left = f.roundedBarEnd
		val borderPaint = f.getBorderPaint()
		canvas.drawRoundedBar(rect, radius, left, fillPaint, borderPaint)
	}
}
