/*
 * Draws a seven-day bar chart with androidplot. The x axis is fixed to slots 0 to 6, and the
 * bottom labels are weekday names rotated so that today comes last. A GraphRangeLabelRenderer
 * colors the selected label white and the others translucent. bindModel clears the plot, sets the
 * y range from the model, and adds the unselected series and then the selected series, each with
 * its own bar formatter. The two series share the same width, radius and OVERLAID orientation.
 */
package com.galdenix.personalwellbeing.ui.sleep.graph

import android.content.Context
import android.graphics.Paint
import android.util.AttributeSet
import colorhelpers.getColor
import com.androidplot.xy.BarRenderer
import com.androidplot.xy.BoundaryMode
import com.androidplot.xy.XYGraphWidget
import com.androidplot.xy.XYPlot
import com.androidplot.xy.XYSeries
import com.plumewifi.plume.R
import fonts.FontResolver
import formatters.GraphBarFormatter
import graphs.BaseGraphView
import models.GraphChartUiModel
import renderers.GraphRangeLabelRenderer
import viewhelpers.inflate
import java.util.Calendar
import javax.inject.Inject

class FitnessActivityDurationSummaryGraph @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : BaseGraphView(context, attrs, 0) {

    private val plot by lazy {
        findViewById<XYPlot>(R.id.active_duration_summary_graph)
    }
    /**
     * Sunday comes first, so Calendar.DAY_OF_WEEK minus one indexes this list directly.
     */
    private val weekdayLabels: List<String> = listOf(
        resources.getString(R.string.fitness_activity_durations_graph_Sunday),
        resources.getString(R.string.fitness_activity_durations_graph_Monday),
        resources.getString(R.string.fitness_activity_durations_graph_Tuesday),
        resources.getString(R.string.fitness_activity_durations_graph_Wednesday),
        resources.getString(R.string.fitness_activity_durations_graph_Thursday),
        resources.getString(R.string.fitness_activity_durations_graph_Friday),
        resources.getString(R.string.fitness_activity_durations_graph_Saturday)
    )

    /**
     * Equals 6, the highest x slot.
     */
    private val lastDayIndex: Int = weekdayLabels.size - 1
    private val selectedBarColor = getColor(R.color.white)
    private val unselectedBarColor = getColor(R.color.white_opacity_40)
    private val noActiveBarColor = getColor(R.color.white_opacity_40)
    private val barWidth = resources.getDimension(R.dimen.fitness_activity_durations_summary_graph_bar_width)
    private val barRadius = resources.getDimension(R.dimen.fitness_activity_durations_summary_graph_bar_radius)

    @Inject
    lateinit var graphLineLabelRenderer: GraphRangeLabelRenderer

    private val noActiveDurationSeriesFormatter by lazy {
        createBarFormatter(noActiveBarColor)
    }

    private val unSelectedActiveDurationSeriesFormatter by lazy {
        createBarFormatter(unselectedBarColor)
    }

    private val selectedActiveDurationSeriesFormatter by lazy {
        createBarFormatter(selectedBarColor)
    }

    init {
        inflate(R.layout.view_fitness_activity_duration_summary_graph, true)
        // Weekday labels of the last seven days, oldest first and today last
        graphLineLabelRenderer.setLabels(
            run {
                // Example: on a Wednesday, DAY_OF_WEEK is 4, giving index 3. The loop collects
                // Wed, Tue, Mon and Sun, wraps round to Sat, Fri and Thu, and the reversal gives
                // Thu through Wed.
                var dayIndex = Calendar.getInstance()[Calendar.DAY_OF_WEEK] - 1
                val labels = mutableListOf<String>()
                repeat(weekdayLabels.size) {
                    // Wraps from Sunday back to Saturday.
                    if (dayIndex < 0) dayIndex = weekdayLabels.size - 1
                    labels.add(weekdayLabels[dayIndex])
                    dayIndex--
                }
                labels.asReversed()
            }
        )
        // Fixed bounds keep all seven slots visible, even when the series are sparse.
        plot.setDomainBoundaries(0, lastDayIndex, BoundaryMode.FIXED)
        plot.graph.getLineLabelStyle(XYGraphWidget.Edge.BOTTOM).apply {
            // Centers each label under its bar's slot.
            paint.textAlign = Paint.Align.CENTER
            paint.typeface = FontResolver.getFont(context, R.font.regular)
        }
        graphLineLabelRenderer.let { labelRenderer ->
            labelRenderer.selectedLabelColor = getColor(R.color.white)
            labelRenderer.unselectedLabelColor = getColor(R.color.white_opacity_40)
            plot.graph.setLineLabelRenderer(XYGraphWidget.Edge.BOTTOM, labelRenderer)
        }
        plot.redraw()
    }

    fun bindModel(model: GraphChartUiModel, selectedIndex: Int) {
        graphLineLabelRenderer.apply {
            // The renderer uses this index to choose which bottom label gets the selected color.
            this.selectedIndex = selectedIndex
        }
        plot.apply {
            // Removes the previous series so that repeated binds don't stack bars.
            clear()
            // The y axis runs from zero to the model's maximum, so every bind rescales the bars.
            setRangeBoundaries(0, model.rangeMax, BoundaryMode.FIXED)
            val unselectedSeries: XYSeries = model.unselectedSeries
            val selectedSeries: XYSeries = model.selectedSeries
            // The unselected series is added first and the selected series second, and both use
            // OVERLAID bars at the same x slots.
            addSeries(unselectedSeries, unSelectedActiveDurationSeriesFormatter)
            addSeries(selectedSeries, selectedActiveDurationSeriesFormatter)
        }
        plot.redraw()
    }


    /**
     * All formatters share the bar width, radius and overlaid orientation and differ only in
     * color.
     */
    private fun createBarFormatter(color: Int) =
        GraphBarFormatter(
            color, barWidth, barRadius,
            BarRenderer.BarOrientation.OVERLAID
        )
}
