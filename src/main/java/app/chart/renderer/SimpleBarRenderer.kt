/*
 * Fills each non-empty bar with a plain rectangle in the formatter's fill paint.
 */
package app.chart.renderer

import android.graphics.Canvas
import android.graphics.RectF
import app.graph.formatters.SolidBarFormatter
import com.androidplot.xy.BarRenderer
import com.androidplot.xy.XYPlot

/**
 * simple bar renderer
 */
class SimpleBarRenderer(plot: XYPlot) : BarRenderer<SolidBarFormatter>(plot) {

	override fun drawBar(canvas: Canvas, bar: Bar<SolidBarFormatter>, rect: RectF) {
		val f = getFormatter(bar.i, bar.series) ?: bar.formatter
		if (rect.height() > 0 && rect.width() > 0)
			// The bottom is drawn 10 pixels below the computed rect.
			canvas.drawRect(rect.left, rect.top, rect.right, rect.bottom + 10, (f as SolidBarFormatter).fillPaint)
	}
}
