/*
 * Draws one day of a freeze schedule as a horizontal bar. setup stores the label, the summary and
 * the valid millisecond intervals, and onDraw maps those intervals onto the intervalsGraph child's
 * width and paints them in the freeze color. An IntervalTracker has every painted range cut out of
 * the full span, and what is left is painted in the background color afterwards. All geometry is
 * recomputed on each draw.
 */
package com.galdenix.wifi.ui.freeze.schedule

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import com.plumewifi.plume.R
import android.widget.LinearLayout
import freeze.mapper.SyraVoSingleDayUiModel
import java.util.Locale
import app.color.resolveViewThemeColor
import inflation.inflateView

class SyraVoSingleDayView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
) : LinearLayout(context, attrs, 0) {

    private val dayOfWeekAbbreviated: TextView by lazy { findViewById(R.id.dayOfWeekAbbreviation) }
    private val intervalsDescription: TextView by lazy { findViewById(R.id.intervalsDescription) }
    private val intervalsGraph: View by lazy { findViewById(R.id.intervalsGraph) }
    /**
     * Frozen periods as (start, end) millisecond offsets within the day; setup fills it only with
     * pairs whose end is after the start.
     */
    private var intervals = ArrayList<Pair<Float, Float>>()
    private val availableIntervals = IntervalTracker()

    private var graphLeft = 0f
    private var graphTop = 0f
    private var graphRight = 0f
    private var graphBottom = 0f
    private var graphHeight = 0
    private var barWidth = 0f
    private var cornerRadius = 0f
    private var pixelsPerMillisecond = 0f

    private val bounds = RectF()
    private var fillPaint = Paint()
    private var backgroundPaint = Paint()

    init {
        inflateView(R.layout.card_freeze_one_day, true)
        // ViewGroups skip onDraw by default; without this call the bar would never be painted.
        setWillNotDraw(false)

        fillPaint.apply {
            color = context.resources.getColor(R.color.freeze)
            alpha = 255
            strokeWidth = 1f
            style = Paint.Style.FILL
        }

        backgroundPaint.apply {
            color = context.resources.getColor(R.color.still_100)
            alpha = 255
            strokeWidth = 1f
            style = Paint.Style.FILL
        }
    }

    /**
     * Holds the pixel ranges not yet covered by a frozen mark, as inclusive (start, end) pairs.
     */
    class IntervalTracker {
        val intervals = ArrayList<Pair<Int, Int>>()
        private val remaining = ArrayList<Pair<Int, Int>>()

        /**
         * Cuts a range out of every overlapping interval and keeps the parts on either side. For
         * example, [(0,100)] with removeRange(30,50) becomes [(0,29),(51,100)]. A side piece is
         * kept only when more than one pixel lies between the interval edge and the cut, and
         * intervals that do not overlap pass through unchanged.
         */
        fun removeRange(startInclusive: Int, endInclusive: Int) {
            remaining.clear()
            for (interval in intervals) {
                val intervalStart = interval.first
                val intervalEnd = interval.second
                if (intervalStart <= endInclusive && intervalEnd >= startInclusive) {
                    val newStart = Math.min(intervalStart, startInclusive)
                    val newEnd = Math.max(intervalEnd, endInclusive)
                    if (newStart == intervalStart && startInclusive - intervalStart > 1) {
                        remaining.add(Pair(intervalStart, startInclusive - 1))
                    }
                    if (newEnd == intervalEnd && intervalEnd - endInclusive > 1) {
                        remaining.add(Pair(endInclusive + 1, intervalEnd))
                    }
                } else {
                    remaining.add(interval)
                }
            }

            // The result is built in remaining and then swapped in, so intervals is not changed
            // while the loop above iterates it.
            intervals.clear()
            intervals.addAll(remaining)
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        // The drawing direction comes from the default locale, not from this view's layout
        // direction.
        val locale = Locale.getDefault()
        val isRtl =
            TextUtils.getLayoutDirectionFromLocale(locale) == View.LAYOUT_DIRECTION_RTL

        graphLeft = intervalsGraph.x
        graphTop = intervalsGraph.y
        graphRight = graphLeft + intervalsGraph.width
        graphBottom = graphTop + intervalsGraph.height
        graphHeight = intervalsGraph.height
        barWidth = graphHeight.toFloat()
        cornerRadius = barWidth / 2f
        // Maps a full day onto the graph width: an 864 px graph gives 0.00001 px per ms, so one
        // hour is 36 px.
        pixelsPerMillisecond = intervalsGraph.width.toFloat() / MILLISECONDS_PER_DAY

        with(availableIntervals) {
            intervals.clear()
            intervals.add(Pair(graphLeft.toInt(), graphRight.toInt()))

            for (interval in this@SyraVoSingleDayView.intervals) {
                val startTime = interval.first
                val endTime = interval.second
                val durationInPixels = (endTime - startTime) * pixelsPerMillisecond

                // With a 24 px tall graph at 36 px per hour, a 30-minute interval is 18 px wide
                // and takes this branch.
                if (durationInPixels < graphHeight) {
                    // Too short to show at scale: draw a round mark one bar height wide
                    val left = (if (isRtl) graphRight - (endTime * pixelsPerMillisecond) - cornerRadius else
                        (startTime * pixelsPerMillisecond + graphLeft) - cornerRadius).coerceAtLeast(graphLeft)
                    // The mark is one bar width wide and starts a corner radius before the
                    // interval's start (in RTL, before its mirrored end), so it is centred on that
                    // point; it is clamped so it never begins left of the graph.
                    bounds.set(
                        left,
                        graphTop,
                        barWidth + left,
                        graphBottom
                    )
                    removeRange(bounds.left.toInt(), bounds.right.toInt())
                    canvas.drawRoundRect(bounds, cornerRadius, cornerRadius, fillPaint)
                } else {
                    // A full-scale bar: in LTR both ends are offset from graphLeft, and in RTL
                    // both ends are mirrored from graphRight so the day runs right to left. Only
                    // the left edge is clamped.
                    bounds.set(
                        (if (isRtl) graphRight - (endTime * pixelsPerMillisecond) else
                            (startTime * pixelsPerMillisecond + graphLeft)).coerceAtLeast(graphLeft),
                        graphTop,
                        if (isRtl) graphRight - (startTime * pixelsPerMillisecond) else
                            (endTime * pixelsPerMillisecond + graphLeft),
                        graphBottom
                    )
                    removeRange(bounds.left.toInt(), bounds.right.toInt())
                    canvas.drawRoundRect(bounds, cornerRadius, cornerRadius, fillPaint)
                }
            }

            // Whatever the marks left uncovered is painted in the background color after the
            // marks.
            for (zone in intervals) {
                bounds.set(zone.first.toFloat(), graphTop, zone.second.toFloat(), graphBottom)
                canvas.drawRoundRect(bounds, cornerRadius, cornerRadius, backgroundPaint)
            }
        }
    }

    /**
     * Replaces the day shown; the label uses primaryShape when the input has any interval and
     * tertiary otherwise, and this is decided before invalid pairs are dropped.
     */
    fun setup(viewData: SyraVoSingleDayUiModel) {
        dayOfWeekAbbreviated.text = viewData.dayLabel
        intervalsDescription.text = viewData.summary
        intervals.clear()
        dayOfWeekAbbreviated.setTextColor(
            resolveViewThemeColor(
                colorAttr = if (viewData.intervalsInMilliseconds.isNotEmpty()) {
                    R.color.primaryShape
                } else {
                    R.color.tertiary
                }
            )
        )
        for (interval in viewData.intervalsInMilliseconds) {
            val start = interval.first
            val end = interval.second

            // Zero-length and reversed pairs are skipped, so they are never drawn.
            if (end > start) {
                intervals.add(Pair(start, end))
            }
        }
    }

    companion object {
        private const val MILLISECONDS_PER_DAY = 86_400_000f
    }
}
