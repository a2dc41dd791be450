/*
 * Renders the bars of a security event chart for androidplot. Each bar gets a semicircular top,
 * and the selected bar also gets a gradient fill with an event count and summary text above it.
 * The formatter holds the shared state: callers set selectedIndex, eventCount, showGradient and
 * summaryText before the plot redraws, and the inner renderer reads them on each drawBar call.
 * While drawing, the renderer also records the left edge of bar 0 and the right edge of bar 29.
 * Labels of bars near either end use these edges as anchors so the text stays inside the chart.
 */
package torrenix.ui2

import android.content.Context
import android.graphics.Canvas
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.Shader
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import com.androidplot.ui.SeriesRenderer
import com.androidplot.util.PixelUtils.dpToPix
import com.androidplot.xy.BarFormatter
import com.androidplot.xy.BarRenderer
import com.androidplot.xy.XYPlot
import com.plumewifi.plume.R

class SecurityEventBarFormatter(val context: Context) : BarFormatter() {

    /**
     * Index of the last bar. Bars with an index greater than lastIndex minus edgeIndexCount (27 to
     * 29) get right-aligned labels.
     */
    private val lastIndex = 29
    /**
     * Number of bars at each end whose labels are aligned to the chart edge instead of centred; on
     * the left these are indices 0 to 2.
     */
    private val edgeIndexCount = 3
    /**
     * -1 matches no bar index, so no bar is selected and no text is drawn.
     */
    var selectedIndex = -1
    var eventCount = 0
    var showGradient = true
    var summaryText = ""

    private val barWidthDp = 7.5f
    /**
     * Set during drawBar from the rects of bar lastIndex and bar 0; both stay 0 until those bars
     * have been drawn.
     */
    private var lastBarRight: Float = 0f
    private var firstBarLeft: Float = 0f

    private val labelTextSize = dpToPix(12f)
    private val countTextSize = dpToPix(10f)
    private val labelPadding = dpToPix(2f)

    override fun doGetRendererInstance(plot: XYPlot): SeriesRenderer<*, *, *> {
        return SecuritySummaryBarRenderer(plot)
    }

    override fun getRendererClass(): Class<out SeriesRenderer<*, *, *>> {
        return SecuritySummaryBarRenderer::class.java
    }

    inner class SecuritySummaryBarRenderer(plot:XYPlot): BarRenderer<SecurityEventBarFormatter>(plot) {
        init {
            // Bar groups get a fixed width of 7.5 dp, converted to pixels.
            setBarGroupWidth(BarRenderer.BarGroupWidthMode.FIXED_WIDTH, dpToPix(barWidthDp))
        }
        override fun drawBar(canvas: Canvas, bar: Bar<SecurityEventBarFormatter>, rect: RectF) {
            // Edge anchors are stored before the zero-height check so that an empty first or last
            // bar still supplies them.
            if (bar.i == 0) {
                firstBarLeft = rect.left
            }

            if (bar.i == lastIndex) {
                lastBarRight = rect.right
            }

            // A bar with no height is skipped, as is its label even when selected.
            if (rect.top >= rect.bottom) {
                return
            }

            if (selectedIndex != bar.i) {
                // Draw the external facing portion of the bar. This half pill.
                val barPaint = Paint().apply {
                    style = Paint.Style.FILL
                    color = ContextCompat.getColor(context, R.color.still_50)
                }
                // The arc's bounds are a square as wide as the bar and centred on rect.top, so the
                // sweep from 180 to 360 degrees paints a semicircle cap above the bar.
                canvas.drawArc(RectF(rect.left, rect.top - ((rect.right - rect.left) / 2), rect.right, rect.top + ((rect.right - rect.left) / 2)), 180f, 180f, false, barPaint)
                if (showGradient) {
                    // Both fill variants stop 1 dp above the bar's bottom.
                    canvas.drawRect(rect.left, rect.top, rect.right, rect.bottom - dpToPix(1f), barPaint)
                } else {
                    // Without the gradient flag the bar keeps only its top and bottom quarters and
                    // leaves the middle half unpainted. For a bar from 0 to 40 px, paint covers 0
                    // to 10 px and 30 px down to 1 dp above 40.
                    canvas.drawRect(rect.left, rect.top, rect.right, rect.top + (rect.bottom - rect.top) / 4, barPaint)
                    canvas.drawRect(rect.left, rect.top + ((rect.bottom - rect.top) / 4) * 3, rect.right, rect.bottom - dpToPix(1f), barPaint)
                }
            } else {
                // The selected bar is filled with a gradient.
                val gradient = LinearGradient(rect.left, rect.top, rect.right, rect.bottom - dpToPix(1f), ContextCompat.getColor(context, R.color.grey), ContextCompat.getColor(context, R.color.still_50), Shader.TileMode.MIRROR)
                val bottomBarPaint = Paint().apply {
                    style = Paint.Style.FILL
                    shader = gradient
                }
                canvas.drawArc(RectF(rect.left, rect.top - ((rect.right - rect.left) / 2), rect.right, rect.top + ((rect.right - rect.left) / 2)), 180f, 180f, false, bottomBarPaint)

                canvas.drawRect(rect.left, rect.top, rect.right, rect.bottom - dpToPix(1f), bottomBarPaint)
            }

            // draw the text for the bar, only if this bar is selected
            if(selectedIndex == bar.i) {
                val textPaint = Paint().apply {
                    color = ContextCompat.getColor(context, R.color.still_800)
                    typeface = ResourcesCompat.getFont(context, R.font.wigrum_medium)
                    textSize = labelTextSize
                }

                val secondAxisTextPaint = Paint().apply {
                    color = ContextCompat.getColor(context, R.color.still_800)
                    typeface = ResourcesCompat.getFont(context, R.font.wigrum_medium)
                    textSize = countTextSize
                }

                // The count line is empty when there are no events, but the summary line is still
                // drawn.
                val eventCountText = if ( eventCount > 0) context.resources.getQuantityString(R.plurals.x_events, eventCount, eventCount) else ""

                // Example: with selectedIndex 1 the text starts at bar 0's left edge, with 28 it
                // ends at bar 29's right edge, and with 15 it is centred on the bar.
                if (selectedIndex < edgeIndexCount) {
                    textPaint.textAlign = Paint.Align.LEFT
                    secondAxisTextPaint.textAlign = Paint.Align.LEFT
                    // The count baseline sits 10 dp (12 minus 2) above the bar top and the summary
                    // baseline 22 dp above it, so the summary appears over the count.
                    canvas.drawText(eventCountText, firstBarLeft, rect.top - labelTextSize + labelPadding, textPaint)
                    canvas.drawText(summaryText, firstBarLeft, rect.top - (labelTextSize + countTextSize), secondAxisTextPaint)
                } else if (selectedIndex > lastIndex - edgeIndexCount) {
                    textPaint.textAlign = Paint.Align.RIGHT
                    secondAxisTextPaint.textAlign = Paint.Align.RIGHT
                    canvas.drawText(eventCountText, lastBarRight, rect.top - labelTextSize + labelPadding, textPaint)
                    canvas.drawText(summaryText, lastBarRight, rect.top - (labelTextSize + countTextSize), secondAxisTextPaint)
                } else {
                    textPaint.textAlign = Paint.Align.CENTER
                    secondAxisTextPaint.textAlign = Paint.Align.CENTER
                    canvas.drawText(eventCountText, rect.left + (rect.right - rect.left)/2, rect.top - labelTextSize + labelPadding, textPaint)
                    canvas.drawText(summaryText, rect.left + (rect.right - rect.left)/2, rect.top - (labelTextSize + countTextSize), secondAxisTextPaint)
                }
            }
        }
    }
}
