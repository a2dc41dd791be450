/*
 * Draws a 30-column month graph of security events with androidplot and lets the user pick a day
 * column. The placeholder series supplies the background bars and fixes the domain. Setting data
 * builds four scaling series and starts an animator that, on every frame, rebuilds the plot's
 * series list and scales the points from the baseline. Touch handling is installed only after the
 * first layout pass, through listeners built around this view, and ends in selectColumn. The
 * background formatter holds the selection state that the bars render and that clearSelection
 * resets.
 */
package com.galdenix.wifi.ui.torrenix

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.PointF
import android.text.format.DateFormat
import android.util.AttributeSet
import android.view.HapticFeedbackConstants
import android.view.LayoutInflater
import android.view.animation.OvershootInterpolator
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.androidplot.xy.BoundaryMode
import com.androidplot.xy.LineAndPointFormatter
import com.androidplot.xy.ScalingXYSeries
import com.androidplot.xy.SimpleXYSeries
import com.androidplot.xy.StepMode
import com.androidplot.xy.XYGraphWidget
import com.androidplot.xy.XYPlot
import com.plumewifi.plume.R
import app.meldevex.SecurityEventMonthSummaryPresentationModel as SecurityEventMonthSummary
import app.ui.mapping.ScalingXYSeriesMapper as ScalingSeriesFactory
import torrenix.ui2.SecurityEventBarFormatter
import torrenix.ui2.SecurityGraphGestureListener
import torrenix.ui2.SecurityGraphTouchListener
import torrenix.ui2.SecurityLineLabelRenderer
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.GestureDetectorCompat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

class SecurityEventMonthSummaryGraph @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs, 0) {

    private val plot: XYPlot by lazy { findViewById<XYPlot>(R.id.digital_security_events_plot) }
    private val eventTimeView: TextView by lazy { findViewById<TextView>(R.id.digital_security_events_time) }

    /**
     * Stays null until the posted setUpTouchHandling runs.
     */
    var gestureDetector: GestureDetectorCompat? = null
    private val plotListener: SecurityGraphGestureListener = SecurityGraphGestureListener(this)

    private lateinit var backgroundBarFormatter: SecurityEventBarFormatter

    private val pointSize = context.resources.getDimension(R.dimen.digital_security_events_graph_point_size)
    private val innerPointSize = context.resources.getDimension(R.dimen.digital_security_events_graph_inner_point_size)

    private val seriesFactory = ScalingSeriesFactory()
    /**
     * Holds thirty Y values of 24, one full-height bar per day, indexed 0 to 29. Its size also
     * sets the domain boundary.
     */
    private val placeholderSeries = SimpleXYSeries(
        List(30) { 24 },
        SimpleXYSeries.ArrayFormat.Y_VALS_ONLY,
        ""
    )

    /**
     * Drawn on the same ad-blocking series as the outer formatter, with the smaller point size, so
     * each point gets a second dot inside it.
     */
    private val adBlockingSeriesInnerCircleFormatter by lazy {
        createSeriesFormatter(R.color.cold, true)
    }

    private val adBlockingSeriesFormatter by lazy {
        createSeriesFormatter(R.color.hot, false)
    }

    private val lanreRiaSeriesFormatter by lazy {
        createSeriesFormatter(R.color.sore, false)
    }

    private val contentAccessSeriesFormatter by lazy {
        createSeriesFormatter(R.color.good, false)
    }

    private val anomalyDetectionSeriesFormatter by lazy {
        createSeriesFormatter(R.color.freeze, false)
    }

    var onChartColumnSelected: (Int, Int) -> Unit = { _, _ -> }
    /**
     * -1 means no column. clearSelection resets only the formatter's copy, so this field keeps the
     * last tapped column.
     */
    private var selectedIndex = -1

    init {
        LayoutInflater.from(context).inflate(R.layout.view_digital_security_events_month_graph, this, true)
        // Uses the same start-of-day label as the device clock, which is either 12-hour or
        // 24-hour.
        eventTimeView.text = if (DateFormat.is24HourFormat(context)) "00" else "12 am"
        backgroundBarFormatter = SecurityEventBarFormatter(context)

        plot.apply {
            setRangeLowerBoundary(0, BoundaryMode.FIXED)
            // A range of 0 to 27 leaves 3 units of headroom above the 24-hour bars.
            setRangeUpperBoundary(24 + 3, BoundaryMode.FIXED)
            // The domain runs from -1 to 30, which leaves one unit of margin on each side of
            // columns 0 to 29.
            setDomainBoundaries(-1, placeholderSeries.size(), BoundaryMode.FIXED)
            setDomainStep(StepMode.INCREMENT_BY_VAL, 1.0)
        }

        ResourcesCompat.getFont(context, R.font.wigrum_regular)?.let {
            plot.graph.setLineLabelRenderer(
                XYGraphWidget.Edge.BOTTOM,
                SecurityLineLabelRenderer(it, context)
            )
        }

        plot.addSeries(placeholderSeries, backgroundBarFormatter)
        plot.redraw()
        // Posting waits until the view is attached and laid out before touches are wired.
        plot.post { setUpTouchHandling() }
    }

    fun createSeriesFormatter(colorRes: Int, isInner: Boolean) =
        LineAndPointFormatter(context, R.xml.digital_security_events_point_formatter).apply {
            vertexPaint.color = ContextCompat.getColor(context, colorRes)
            // The vertex stroke width acts as the dot diameter.
            vertexPaint.strokeWidth = if (isInner) {
                innerPointSize
            } else {
                pointSize
            }
        }

    var data: SecurityEventMonthSummary = SecurityEventMonthSummary.EMPTY
        set(value) {
            field = value

            // The gradient is shown only when the check passes for all four series.
            val eventsAvailableForAllDays = value.run {
                hasEventsForAllDays(adBlockingSeries) &&
                    hasEventsForAllDays(lanreRiaSeries) &&
                    hasEventsForAllDays(contentAccessSeries) &&
                    hasEventsForAllDays(anomalyDetectionSeries)
            }

            backgroundBarFormatter.showGradient = eventsAvailableForAllDays

            // At this point data already equals value, because field was assigned above.
            val adBlockingSeries = seriesFactory.toScalingXYSeries(data.adBlockingSeries)
            val lanreRiaSeries = seriesFactory.toScalingXYSeries(data.lanreRiaSeries)
            val contentAccessSeries = seriesFactory.toScalingXYSeries(data.contentAccessSeries)
            val anomalyDetectionSeries = seriesFactory.toScalingXYSeries(data.anomalyDetectionSeries)

            // OvershootInterpolator makes the scale pass 1 briefly before it settles, so the
            // points bounce into place.
            ValueAnimator.ofFloat(0f, 1f).run {
                duration = 400L
                interpolator = OvershootInterpolator()
                addUpdateListener { updatedAnimation: ValueAnimator ->
                    animateSeriesScale(
                        adBlockingSeries,
                        lanreRiaSeries,
                        contentAccessSeries,
                        anomalyDetectionSeries,
                        updatedAnimation
                    )
                }
                start()
            }
        }

    fun clearSelection() {
        backgroundBarFormatter.selectedIndex = -1
        plot.redraw()
    }

    fun selectColumn(column: PointF) {
        // toInt truncates toward zero before the clamp. For example, x = -0.4 gives 0, x = -1.5
        // gives -1 and is clamped to 0, and x = 31.2 gives 31 and is clamped to 29.
        selectedIndex = plot.screenToSeriesX(column.x).toInt()
        selectedIndex = if (selectedIndex < 0) 0 else selectedIndex
        selectedIndex = if (selectedIndex > 29) 29 else selectedIndex

        // A tap in the headroom, where Y is from 24 to 27, gives hour 24 or more and fails the
        // 0..23 check below.
        val hour = plot.screenToSeriesY(column.y).toInt()
        // Columns run oldest to newest while the summary lists days newest first
        val eventCount = data.totalSeries[29 - selectedIndex].sum()

        // This runs before the checks, so even an ignored tap vibrates.
        plot.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY)

        // Tapping the column that is already selected, tapping above the bars, or tapping a day
        // with no events changes nothing and does not fire the callback.
        if (selectedIndex != backgroundBarFormatter.selectedIndex &&
            hour in 0..23 &&
            eventCount > 0
        ) {
            backgroundBarFormatter.selectedIndex = selectedIndex
            backgroundBarFormatter.eventCount = eventCount
            backgroundBarFormatter.summaryText = getSelectedDate()
            plot.redraw()
            onChartColumnSelected(selectedIndex, eventCount)
        }
    }

    private fun setUpTouchHandling() {
        gestureDetector = GestureDetectorCompat(context, plotListener)
        plot.setOnTouchListener(SecurityGraphTouchListener(this))
    }

    /**
     * For example, selectedIndex 27 moves the calendar back two days.
     */
    private fun getSelectedDate(): String {
        val simpleDateFormat = SimpleDateFormat("MMM dd, EEEE", Locale.getDefault())
        val calendar = Calendar.getInstance()
        // The last column is today
        calendar.add(Calendar.DAY_OF_MONTH, selectedIndex - 29)
        return simpleDateFormat.format(calendar.time).toString()
    }

    private fun animateSeriesScale(
        adBlockingSeries: ScalingXYSeries,
        lanreRiaSeries: ScalingXYSeries,
        contentAccessSeries: ScalingXYSeries,
        anomalyDetectionSeries: ScalingXYSeries,
        animation: ValueAnimator
    ) {
        // animatedFraction is the interpolated value, so with the overshoot it goes above 1 before
        // it ends at 1.
        val animatedValue = animation.animatedFraction.toDouble()

        with(plot) {
            // The series list is cleared and rebuilt on every frame, with the background bars
            // added first and then the points. Without clear, series would pile up on each update.
            clear()
            addSeries(placeholderSeries, backgroundBarFormatter)
            addSeries(adBlockingSeries, adBlockingSeriesFormatter)
            addSeries(adBlockingSeries, adBlockingSeriesInnerCircleFormatter)
            addSeries(lanreRiaSeries, lanreRiaSeriesFormatter)
            addSeries(contentAccessSeries, contentAccessSeriesFormatter)
            addSeries(anomalyDetectionSeries, anomalyDetectionSeriesFormatter)
        }

        // The scale is applied to the series objects already held by the plot, so the redraw below
        // picks up the new heights.
        adBlockingSeries.setScale(animatedValue)
        lanreRiaSeries.setScale(animatedValue)
        contentAccessSeries.setScale(animatedValue)
        anomalyDetectionSeries.setScale(animatedValue)

        plot.redraw()
    }
}
