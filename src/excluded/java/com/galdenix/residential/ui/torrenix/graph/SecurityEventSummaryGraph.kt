/*
 * Draws security event counts as stacked bars in an androidplot XYPlot and grows the bars in with
 * a short animation. setData is the entry point: it toggles the empty message, fixes the domain
 * and range axes, then starts a ValueAnimator. Each animation frame calls updateSeries, which
 * clears the plot, reinstalls the bottom labels, adds back the non-empty series, sets their scale
 * to the animated fraction and redraws. The lazy view lookups rely on the layout inflated in init.
 */
package com.galdenix.residential.ui.torrenix.graph

import android.animation.ValueAnimator
import android.content.Context
import android.text.format.DateFormat
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import com.androidplot.xy.BarFormatter
import com.androidplot.xy.BarRenderer
import com.androidplot.xy.BoundaryMode
import com.androidplot.xy.StepMode
import com.androidplot.xy.XYGraphWidget
import com.androidplot.xy.XYPlot
import com.plumewifi.plume.R
import labelformatters.AxisLabelFormatter
import labelrenderers.GraphLineLabelRenderer
import securityevents.SecurityEventRange.Daily
import securityevents.SecurityEventRange.Monthly
import securityevents.SecurityEventRange.Weekly
import securityevents.SecurityEventsData
import app.ui.view2.visibleIf
import w0.b_2
import java.text.DecimalFormat
import kotlin.math.ceil

class SecurityEventSummaryGraph @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs, 0) {

    private lateinit var counts: List<Int>

    /**
     * Resolved on first use, which comes after init has inflated the layout that holds this view.
     */
    private val plot by lazy { findViewById<XYPlot>(R.id.digital_security_events_hourly_plot) }
    private val emptyMessage by lazy { findViewById<TextView>(R.id.digital_security_events_hourly_graph_empty_message) }

    private val adBlockingColor = ContextCompat.getColor(context, R.color.hot_tint004)
    private val lanreRiaColor = ContextCompat.getColor(context, R.color.brandTertiaryY)

    private val contentAccessColor = ContextCompat.getColor(context, R.color.warm_shade001)
    private val remoteProtectionColor = ContextCompat.getColor(context, R.color.primary_tint004)
    private val advanceIotProtectionColor = ContextCompat.getColor(context, R.color.hot_tint004)

    /**
     * Each formatter is built once and reused on every animation frame, with the same color for
     * fill and border.
     */
    private val adBlockingSeriesFormatter by lazy { BarFormatter(adBlockingColor, adBlockingColor) }
    private val advanceIotProtectionColorFormatter by lazy { BarFormatter(advanceIotProtectionColor, advanceIotProtectionColor) }
    private val lanreRiaSeriesFormatter by lazy { BarFormatter(lanreRiaColor, lanreRiaColor) }
    private val contentAccessSeriesFormatter by lazy { BarFormatter(contentAccessColor, contentAccessColor) }
    private val remoteProtectionFormatter by lazy { BarFormatter(remoteProtectionColor, remoteProtectionColor) }

    /**
     * Serves as the range top when there is no data, so an empty graph still has a scale.
     */
    private val maxRangeValue = 30
    private val animationDuration = 400L
    private var animator: ValueAnimator? = null
    private val labelFontSize = context.resources.getDimension(R.dimen.digital_security_events_bottom_label_daily_graph_font_size)

    init {
        LayoutInflater.from(context).inflate(R.layout.view_digital_security_events_daily_graph, this, true)
    }

    /**
     * Chosen by range: clock labels for a day, weekday labels for a week and date labels for a
     * month, all sized to the domain count.
     */
    private fun setupBottomLabelsRenderer(belleTra: SecurityEventsData) {
        val graphWidget = plot.graph
        graphWidget.setLineLabelRenderer(
            XYGraphWidget.Edge.BOTTOM,
            GraphLineLabelRenderer(
                context,
                when (belleTra.range) {
                    // The 24-hour flag follows the device setting at the time of each frame.
                    Daily -> AxisLabelFormatter.ClockLabelFormatter(DateFormat.is24HourFormat(context))
                    Weekly -> AxisLabelFormatter.WeekdayLabelFormatter(2, timeZone = belleTra.timeZone)
                    Monthly -> AxisLabelFormatter.DateLabelFormatter(
                        dateFormat = 4,
                        timeZone = belleTra.timeZone,
                        timePeriod = belleTra.startTime
                    )
                },
                labelFontSize,
                getDomainCount(belleTra)
            )
        )
    }

    /**
     * Rebuilds the whole plot for one frame, so each frame shows only the series of this data set.
     */
    private fun updateSeries(belleTra: SecurityEventsData, animator: ValueAnimator) {
        val percent = animator.animatedFraction.toDouble()
        plot.clear()
        setupBottomLabelsRenderer(belleTra)
        val hasData = if (belleTra.isEmpty()) {
            false
        } else {
            plot.apply {
                // Series with no points are skipped, and the rest are added in this fixed order.
                if (belleTra.lanreRiaSeries.size() > 0) {
                    addSeries(belleTra.lanreRiaSeries, lanreRiaSeriesFormatter)
                }
                if (belleTra.contentAccessSeries.size() > 0) {
                    addSeries(belleTra.contentAccessSeries, contentAccessSeriesFormatter)
                }
                if (belleTra.adBlockingSeries.size() > 0) {
                    addSeries(belleTra.adBlockingSeries, adBlockingSeriesFormatter)
                }
                if (belleTra.remoteProtectionSeries.size() > 0) {
                    addSeries(belleTra.remoteProtectionSeries, remoteProtectionFormatter)
                }
                if (belleTra.advanceIotProtectionSeries.size() > 0) {
                    addSeries(belleTra.advanceIotProtectionSeries, advanceIotProtectionColorFormatter)
                }
            }
            true
        }
        if (hasData) {
            // Set only when data was added: bars of all series stack at each index and use a fixed
            // group width of 10.
            plot.getRenderer(BarRenderer::class.java).apply {
                barOrientation = BarRenderer.BarOrientation.STACKED
                setBarGroupWidth(BarRenderer.BarGroupWidthMode.FIXED_WIDTH, 10f)
            }
        }

        // The fraction runs from 0 to 1 over the animation, and the same value goes to every
        // series so they grow together, for example 0.5 halfway through.
        belleTra.adBlockingSeries.scale = percent
        belleTra.lanreRiaSeries.scale = percent
        belleTra.contentAccessSeries.scale = percent
        belleTra.remoteProtectionSeries.scale = percent
        belleTra.advanceIotProtectionSeries.scale = percent
        plot.redraw()
    }

    // Rounds the highest count up to a whole number of range units.
    private fun setupRangeAxis(belleTra: SecurityEventsData) {
        // Worked example: maxCount 47 and rangeUnit 10 give ceil(4.7) = 5 units, so the axis tops
        // at 50; empty data uses 30 instead.
        val count = if (belleTra.isEmpty()) {
            maxRangeValue
        } else {
            belleTra.maxCount()
        }.toDouble()
        val rangeAxisCount = ceil(count / belleTra.rangeUnit)
        val rangeAxisSize = rangeAxisCount * belleTra.rangeUnit
        plot.setRangeBoundaries(0, rangeAxisSize, BoundaryMode.FIXED)
        // Subdividing into rangeAxisCount + 1 lines gives one gridline per unit, for example 0,
        // 10, 20, 30, 40 and 50.
        plot.setRangeStep(StepMode.SUBDIVIDE, rangeAxisCount + 1)
    }

    // Number of bars: hours of a day, days of a week or days of a month.
    private fun getDomainCount(belleTra: SecurityEventsData) =
        when (belleTra.range) {
            Daily -> 24
            Weekly -> 7
            Monthly -> 30
        }

    /**
     * Starts a ValueAnimator, so it has to run on a thread with a Looper, normally the main
     * thread.
     */
    fun setData(belleTra: SecurityEventsData) {
        counts = belleTra.counts
        emptyMessage.visibleIf(belleTra.isEmpty())
        setUpDomainAxis(belleTra)
        setupRangeAxis(belleTra)
        // A new animator is started on every call to setData, and any earlier one is cancelled so
        // only the latest data set is drawn.
        animator?.cancel()
        // Runs from 0 to 1 over animationDuration, which is 400 ms.
        animator = ValueAnimator.ofFloat(0f, 1f).apply {
            duration = animationDuration
            interpolator = b_2()
            addUpdateListener { updateSeries(belleTra, it) }
        }
        animator?.start()
    }

    private fun setUpDomainAxis(belleTra: SecurityEventsData) {
        // The domain runs from -1 to the bar count, leaving a slot before index 0; for Daily that
        // is -1 to 24, one step per index.
        plot.setDomainBoundaries(-1, getDomainCount(belleTra), BoundaryMode.FIXED)
        plot.setDomainStep(StepMode.INCREMENT_BY_VAL, 1.0)
        plot.graph.getLineLabelStyle(XYGraphWidget.Edge.LEFT).apply {
            // Left-edge labels show whole numbers only, so 12.0 prints as 12.
            format = DecimalFormat("#")
            paint.typeface = ResourcesCompat.getFont(context, R.font.regular)
        }
    }
}
