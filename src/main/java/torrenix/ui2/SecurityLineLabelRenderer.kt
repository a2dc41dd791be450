/*
 * Draws the bottom axis labels of the security events graph for androidplot, labelling only five
 * index positions and leaving every other tick blank. Index 29 gets the today string in the
 * primary colour, and indices 22, 15, 8 and 1 get centred plural day or week labels. Every
 * labelled index also gets a short vertical tick. The style's shared paint is changed in place, so
 * each branch sets its own alignment and colour before drawing text. The whole call runs inside
 * canvas.withSave, which restores the canvas state afterwards.
 */
package torrenix.ui2

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Typeface
import androidx.core.content.ContextCompat
import androidx.core.graphics.withSave
import com.androidplot.xy.XYGraphWidget
import com.plumewifi.plume.R

class SecurityLineLabelRenderer (val font: Typeface, val context: Context): XYGraphWidget.LineLabelRenderer() {

    /**
     * The other markers are counted back from this index in steps of 7: 22, 15, 8 and 1.
     */
    private val oneDayIndex = 29
    private val sevenDayIndex = oneDayIndex - 7
    private val twoWeekIndex = oneDayIndex - 14
    private val threeWeekIndex = oneDayIndex - 21
    private val fourWeekIndex = oneDayIndex - 28

    /**
     * Also serves as the line height for multi-line labels and as the horizontal shift of the
     * today label.
     */
    private val labelTextSize = context.resources.getDimension(R.dimen.digital_security_events_graph_bottom_label_text_size)
    private val startMarkerLength = context.resources.getDimension(R.dimen.digital_security_events_graph_bottom_label_start_marker_line)
    private val endMarkerLength = context.resources.getDimension(R.dimen.digital_security_events_graph_bottom_label_end_marker_line)


    override fun drawLabel(canvas: Canvas, style: XYGraphWidget.LineLabelStyle, range: Number, point: Float, offset: Float, isOrigin: Boolean) {
        canvas.withSave {
            val measureCanvasPaint = style.paint
            measureCanvasPaint.typeface = font
            // range is the axis value at this tick, truncated to an int, so only ticks that land
            // on the five indices produce output.
            val index = range.toInt()
            when (index) {
                oneDayIndex -> {
                    drawTickMarker(this, point, offset, measureCanvasPaint)

                    measureCanvasPaint.textAlign = Paint.Align.RIGHT
                    measureCanvasPaint.color = ContextCompat.getColor(context, R.color.primaryDesaturated)
                    // Right-aligned at point plus labelTextSize, so the text ends one text size to
                    // the right of the tick.
                    canvas.drawText(context.getString(R.string.today), point + labelTextSize, offset, measureCanvasPaint)
                }
                sevenDayIndex -> {
                    drawTickMarker(this, point, offset, measureCanvasPaint)

                    measureCanvasPaint.textAlign = Paint.Align.CENTER
                    measureCanvasPaint.color = ContextCompat.getColor(context, R.color.secondary)
                    drawMultilineText(this, context.resources.getQuantityString(R.plurals.security_graph_plural_days_label, 7, 7), point, offset, measureCanvasPaint)
                }
                twoWeekIndex -> {
                    drawTickMarker(this, point, offset, measureCanvasPaint)

                    measureCanvasPaint.textAlign = Paint.Align.CENTER
                    measureCanvasPaint.color = ContextCompat.getColor(context, R.color.secondary)
                    drawMultilineText(this, context.resources.getQuantityString(R.plurals.security_graph_plural_weeks_label, 2, 2), point, offset, measureCanvasPaint)
                }
                threeWeekIndex -> {
                    drawTickMarker(this, point, offset, measureCanvasPaint)

                    measureCanvasPaint.textAlign = Paint.Align.CENTER
                    measureCanvasPaint.color = ContextCompat.getColor(context, R.color.secondary)
                    drawMultilineText(this, context.resources.getQuantityString(R.plurals.security_graph_plural_weeks_label, 3, 3), point, offset, measureCanvasPaint)
                }
                fourWeekIndex -> {
                    drawTickMarker(this, point, offset, measureCanvasPaint)

                    measureCanvasPaint.textAlign = Paint.Align.CENTER
                    measureCanvasPaint.typeface = font
                    measureCanvasPaint.color = ContextCompat.getColor(context, R.color.secondary)
                    drawMultilineText(this, context.resources.getQuantityString(R.plurals.security_graph_plural_weeks_label, 4, 4), point, offset, measureCanvasPaint)
                }
            }
        }
    }

    /**
     * Splits the text on newlines and draws each line at the same x, moving the baseline down by
     * labelTextSize per line. Text without a newline is drawn as one line at offset.
     */
    private fun drawMultilineText(canvas: Canvas, lines: String, point: Float, offset: Float, textPaint: Paint) {
        var currentOffset = offset
        lines.split("\n").forEach {
            canvas.drawText(it, point, currentOffset, textPaint)
            currentOffset += labelTextSize
        }
    }

    private fun drawTickMarker(canvas: Canvas, point: Float, offset: Float, paint: Paint) {
        // A vertical line at x = point, running from startMarkerLength above the label baseline to
        // endMarkerLength above it.
        canvas.drawLine(point, offset - startMarkerLength, point, offset - endMarkerLength, paint)
    }
}
