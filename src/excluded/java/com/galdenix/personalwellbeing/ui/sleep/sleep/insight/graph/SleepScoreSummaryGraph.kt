/*
 * Draws a seven-day bar chart with day-name labels along the bottom. Construction inflates the
 * plot, fixes the domain to seven slots, styles the bottom labels and gives the injected label
 * renderer a day order that ends on today. Each bindModel call then replaces all series: it marks
 * the selected label, fixes the range to the model's maximum and adds the unselected and selected
 * series, each with its own bar formatter. The label renderer is shared by both steps, holding the
 * labels from init and the selected index from bindModel.
 */
package com.galdenix.personalwellbeing.ui.sleep.sleep.insight.graph

import inflation.inflateView
import android.content.Context
import android.graphics.Paint
import android.util.AttributeSet
import androidx.annotation.ColorInt
import com.androidplot.xy.BarRenderer
import com.androidplot.xy.BoundaryMode
import com.androidplot.xy.XYGraphWidget
import com.androidplot.xy.XYPlot
import com.plumewifi.plume.R
import font.FontResolver
import graphformatter.GraphBarFormatter
import graphlabel.GraphRangeLabelRenderer
import java.util.Calendar
import javax.inject.Inject
import summarygraph.SummaryGraphView
import summarygraphmodel.ActivityDurationSummaryUiModel
import viewcolor.getColorCompat

class SleepScoreSummaryGraph @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : SummaryGraphView(context, attrs, 0) {

    /**
     * init reads this, so it has to be assigned by the time the constructor body runs.
     */
    @Inject
    lateinit var graphLineLabelRenderer: GraphRangeLabelRenderer

    private val plot by lazy {
        findViewById<XYPlot>(R.id.active_duration_summary_graph)
    }

    /**
     * The list starts on Sunday so that Calendar.DAY_OF_WEEK minus one (0 for Sunday up to 6 for
     * Saturday) indexes straight into it.
     */
    private val dayLabels = listOf(
        resources.getString(R.string.fitness_activity_durations_graph_Sunday),
        resources.getString(R.string.fitness_activity_durations_graph_Monday),
        resources.getString(R.string.fitness_activity_durations_graph_Tuesday),
        resources.getString(R.string.fitness_activity_durations_graph_Wednesday),
        resources.getString(R.string.fitness_activity_durations_graph_Thursday),
        resources.getString(R.string.fitness_activity_durations_graph_Friday),
        resources.getString(R.string.fitness_activity_durations_graph_Saturday)
    )

    /**
     * Seven labels give 6, so the fixed domain covers x values 0 through 6.
     */
    private val maxDomainIndex = dayLabels.size.minus(1)
    private val selectedBarColor = getColorCompat(R.color.white)
    private val unselectedBarColor = getColorCompat(R.color.white_opacity_40)
    private val noActiveBarColor = getColorCompat(R.color.white_opacity_40)
    private val barWidth = resources.getDimension(R.dimen.fitness_activity_durations_summary_graph_bar_width)
    private val barRadius = resources.getDimension(R.dimen.fitness_activity_durations_summary_graph_bar_radius)

    init {
        this.inflateView(R.layout.view_fitness_activity_duration_summary_graph, true)

        // The labels are computed only once, here, so they stay the same if the date changes while
        // the view exists.
        graphLineLabelRenderer.setLabels(getDayLabelsStartingWithCurrentDay())

        with(plot) {
            setDomainBoundaries(0, maxDomainIndex, BoundaryMode.FIXED)
            graph.getLineLabelStyle(XYGraphWidget.Edge.BOTTOM).paint.apply {
                textAlign = Paint.Align.CENTER
                typeface = FontResolver.getFont(context, R.font.regular)
            }
            with(graphLineLabelRenderer) {
                selectedLabelColor = this@SleepScoreSummaryGraph.getColorCompat(R.color.white)
                labelColor = this@SleepScoreSummaryGraph.getColorCompat(R.color.white_opacity_40)
            }
            graph.setLineLabelRenderer(XYGraphWidget.Edge.BOTTOM, graphLineLabelRenderer)
            redraw()
        }
    }

    fun bindModel(model: ActivityDurationSummaryUiModel, selectedDay: Int) {
        // This is set before the redraw below, so the labels drawn match this call's selection.
        graphLineLabelRenderer.selectedIndex = selectedDay

        plot.apply {
            // clear removes the previous call's series, so repeated binds replace the bars rather
            // than stacking them.
            clear()
            setRangeBoundaries(0, model.maxRange, BoundaryMode.FIXED)
            addSeries(model.unselectedSeries, unSelectedActiveDurationSeriesFormatter)
            addSeries(model.selectedSeries, selectedActiveDurationSeriesFormatter)
            redraw()
        }
    }

    private val selectedActiveDurationSeriesFormatter by lazy {
        createBarFormatter(barColor = selectedBarColor)
    }

    private val unSelectedActiveDurationSeriesFormatter by lazy {
        createBarFormatter(barColor = unselectedBarColor)
    }

    private val noActiveDurationSeriesFormatter by lazy {
        createBarFormatter(barColor = noActiveBarColor)
    }

    private fun createBarFormatter(@ColorInt barColor: Int): GraphBarFormatter {
        return GraphBarFormatter(
            color = barColor,
            asymmetricBarWidth = barWidth,
            barRadius = barRadius,
            orientation = BarRenderer.BarOrientation.OVERLAID
        )
    }

    // Walks back from today over the whole week, wrapping to the last label, then reverses so today comes last.
    private fun getDayLabelsStartingWithCurrentDay(): List<String> {
        val calendar = Calendar.getInstance()
        // For example, on a Wednesday DAY_OF_WEEK is 4, which gives index 3; the loop takes Wed,
        // Tue, Mon and Sun, wraps from -1 to 6, then takes Sat, Fri and Thu.
        var currentDayIndex = calendar.get(Calendar.DAY_OF_WEEK) - 1
        val orderedDayLabels = mutableListOf<String>()

        repeat(dayLabels.size) {
            if (currentDayIndex < 0) {
                currentDayIndex = dayLabels.size - 1
            }
            orderedDayLabels += dayLabels[currentDayIndex--]
        }

        // Reversing the Wednesday example gives Thu through Wed, so index 6 is always today;
        // asReversed returns a reversed view of the list, not a copy.
        return orderedDayLabels.asReversed()
    }
}
