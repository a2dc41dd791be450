/*
 * Draws the bottom axis labels of a weekly summary graph in androidplot. The font, size and two
 * colors are loaded once at construction. For each axis value, drawLabel sets centered text in the
 * normal color, then picks one of three cases: values 0 through 5 draw the label at that index,
 * value 6 draws its label in the highlight color, and any other value draws only a short vertical
 * marker line. An index with no entry in labels draws empty text.
 */
package graph.label

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint

import androidx.core.content.res.ResourcesCompat

import com.androidplot.xy.XYGraphWidget
import com.plumewifi.plume.R

import app.color.resolveThemeColor

class WeekSummaryLabelRenderer(context: Context, private val labels: List<String>) :
    XYGraphWidget.LineLabelRenderer() {

    private val typeface = ResourcesCompat.getFont(context, R.font.regular)
    private val normalColor = context.resolveThemeColor(R.color.still_500)
    private val highlightColor = context.resolveThemeColor(R.color.still_800)
    private val textSize = context.resources.getDimension(R.dimen.text_size_smallest)

    /**
     * Matching uses Float equality, so 2.0 selects labels[2] while 2.5 falls through to the marker
     * case.
     */
    private val ticksValues = listOf(0f, 1f, 2f, 3f, 4f, 5f)
    /**
     * The marker line runs vertically at x, from y minus this offset to y minus endMarkerOffset.
     */
    private val startMarkerOffset =
        context.resources.getDimension(R.dimen.motion_week_summary_graph_bottom_label_start_marker_line)
    private val endMarkerOffset =
        context.resources.getDimension(R.dimen.motion_week_summary_graph_bottom_label_end_marker_line)

    override fun drawLabel(
        canvas: Canvas,
        style: XYGraphWidget.LineLabelStyle,
        range: Number,
        x: Float,
        y: Float,
        isOffset: Boolean
    ) {
        val paint = style.paint
        // The axis value at this label position decides which case applies.
        val value = range.toFloat()

        paint.textAlign = Paint.Align.CENTER
        paint.typeface = typeface
        paint.textSize = textSize
        // These defaults are set on the shared style paint before every label, so a value left
        // from an earlier highlighted label does not carry over.
        paint.color = normalColor

        val label = when (value) {
            in ticksValues -> labels.getOrNull(value.toInt()).orEmpty()
            LAST_PART -> {
                // The label of the last value is drawn in the highlight color
                paint.textAlign = Paint.Align.CENTER
                paint.typeface = typeface
                paint.textSize = textSize
                paint.color = highlightColor
                labels.getOrNull(value.toInt()).orEmpty()
            }
            else -> {
                // Do not draw the label for this value but the markers only
                canvas.drawLine(x, y - startMarkerOffset, x, y - endMarkerOffset, style.paint)
                // Returning here skips drawText, so these values get a marker and no text.
                return
            }
        }

        canvas.drawText(label, x, y, paint)
    }

    companion object {
        /**
         * This value also indexes labels, so the highlighted text appears only if labels has at
         * least seven entries; otherwise getOrNull gives empty text.
         */
        private const val LAST_PART = 6f
    }
}
