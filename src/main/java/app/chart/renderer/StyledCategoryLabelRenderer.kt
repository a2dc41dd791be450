/*
 * Draws category labels in an overriding style when labelStyle is set, otherwise in the axis
 * style. Each label is vertically centred on the label position.
 */
package app.chart.renderer

import android.graphics.Canvas
import android.graphics.Rect
import com.androidplot.xy.XYGraphWidget.LineLabelStyle

class StyledCategoryLabelRenderer : CategoryAxisLabelRenderer() {

	var labelStyle: LineLabelStyle? = null

	override fun drawLabel(canvas: Canvas, style: LineLabelStyle, range: Number, x: Float, y: Float, isOrigin: Boolean) {
		val drawStyle = labelStyle ?: style
		val label = getLabel(range)
		val bounds = Rect()
		// The text bounds are measured so the baseline can drop by half the text height, which
		// centres the glyphs on y.
		drawStyle.paint.getTextBounds(label, 0, label.length, bounds)
		canvas.drawText(label, x, y + bounds.height() / 2, drawStyle.paint)
	}
}
