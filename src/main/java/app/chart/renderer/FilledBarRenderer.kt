/*
 * Draws rounded bars in the formatter's fill and border paints. Bars with no y value, or with a
 * zero or negative width or height, are skipped.
 */
package app.chart.renderer

import android.graphics.Canvas
import android.graphics.RectF
import app.graph.extensions.drawRoundedBar
import app.graph.formatters.RoundedBarFormatter
import com.androidplot.xy.BarRenderer
import com.androidplot.xy.XYPlot

class FilledBarRenderer(xyPlot: XYPlot) : BarRenderer<RoundedBarFormatter>(xyPlot) {

	override fun drawBar(canvas: Canvas, bar: Bar<RoundedBarFormatter>, rect: RectF) {
		if (bar.y == null)
			return
		val f = (getFormatter(bar.i, bar.series) ?: bar.formatter) as RoundedBarFormatter

		// Both dimensions must be positive, so collapsed bars draw nothing at all.
		if (rect.height() > 0 && rect.width() > 0) {
			// The corner radius and rounded end come straight from the formatter. No shader or
			// minimum size is applied here.
			var radius = f.cornerRadius
			val left = f.roundedBarEnd
			val fillPaint = f.getFillPaint()
			val borderPaint = f.getBorderPaint()
			canvas.drawRoundedBar(rect, radius, left, fillPaint, borderPaint)
		}
	}
}
