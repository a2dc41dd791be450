/*
 * A custom view that draws a 30-day bar chart of outage durations per day on top of the injected
 * base graph. Construction inflates the layout, sets up the bottom labels, then styles the left
 * label renderer. renderData posts drawGraph to the plot, and drawGraph sets the axes, pairs each
 * outage series with a bar formatter, and passes them to the base redrawWithAnimation. It also
 * passes a background series for blank-label slots and a full-day selection series. getSeriesData
 * builds the tooltip for one day index from the same series data.
 */
package com.galdenix.wifi.ui.sollerel.view

import android.content.Context
import android.text.format.DateFormat
import android.util.AttributeSet
import app.chart.MapperInputToXYSeriesMapper
import app.chart.ScalingChartSeriesMapper
import app.color.resolveViewThemeColor
import com.androidplot.xy.BarRenderer
import com.androidplot.xy.ScalingXYSeries
import com.androidplot.xy.XYPlot
import com.galdenix.common.ui.graph.renderer.GraphMultiLineLabelRenderer
import com.plumewifi.plume.R
import app.graph.formatters.RoundedBarFormatter2
import app.graph.formatters.RoundedGradientBarFormatter
import app.graph.formatters.TextBarFormatter
import javax.inject.Inject
import sollerel.OutageDurationFormatter
import network.outage.SolleRelLast30DaysGraphUiModel as Last30DaysGraphUiModel
import network.outage.SeriesItem
import sollerel.graph.InjectedLast30DaysGraph as BaseSolleRelHistoryGraph
import app.time.strings.NearestMinuteDateRounder
import app.graph.timerange.GraphTimeRange
import timerange.TimeLabelFormat
import ui.tooltip.TopToolTipUiModel
import inflation.inflateView as inflateLayout

/**
 * The view starts from Last30DaysGraphUiModel.DEFAULT with a default style attribute of 0.
 */
class SolleRelLast30DaysHistoryGraph @JvmOverloads constructor(
    context: Context,
    attr: AttributeSet?
) : BaseSolleRelHistoryGraph<Last30DaysGraphUiModel>(context, attr, 0, Last30DaysGraphUiModel.DEFAULT) {
    override var solleRelPeriod: GraphTimeRange = GraphTimeRange.Last30Days()
    /**
     * The lookup is lazy, so it runs on first use, which is after init has inflated the layout
     * that holds this plot.
     */
    override val plotView: XYPlot by lazy { findViewById(R.id.network_outage_last_30_days_history_plot) }

    override val highlightedBackgroundBarSeriesFormatter: RoundedBarFormatter2 by lazy {
        RoundedBarFormatter2(
            resolveViewThemeColor(R.color.still_200),
            barWidthInPx,
            barCapRadiusInPx
        )
    }

    /**
     * The same formatter instance is shared by every outage series, and the stacked orientation
     * lets several series on one day add up in one bar.
     */
    override val selectableBarFormatters: RoundedGradientBarFormatter by lazy {
        createBarFormatter(
            gradientColors = intArrayOf(
                resolveViewThemeColor(R.color.secondary),
                resolveViewThemeColor(R.color.primaryDesaturated)
            ),
            barCapRadiusInPx,
            barWidthInPx,
            barOrientationType = BarRenderer.BarOrientation.STACKED
        )
    }

    override val emptyBackgroundBarSeriesFormatter: TextBarFormatter by lazy {
        TextBarFormatter(
            barCapRadiusInPx,
            barWidthInPx,
            barOrientationType = BarRenderer.BarOrientation.OVERLAID,
            gradientColors = intArrayOf(
                resolveViewThemeColor(R.color.white_opacity_10),
                resolveViewThemeColor(R.color.tertiary_shade001)
            )
        )
    }

    override val leftLabelRenderer: GraphMultiLineLabelRenderer by lazy {
        GraphMultiLineLabelRenderer()
    }

    @Inject
    override lateinit var numberListToOffsetXYSeriesMapper: MapperInputToXYSeriesMapper

    @Inject
    override lateinit var numberListToOffsetScalingXYSeriesMapper: ScalingChartSeriesMapper

    override fun getTitleForIndex(index: Int): String {
        // This cast throws if solleRelPeriod is ever reassigned to a range other than
        // Last30Days.
        val period = solleRelPeriod as GraphTimeRange.Last30Days
        return period.labelMap.getOrDefault(index, "")
    }

    @Inject
    override lateinit var nearestMinuteDateRounder: NearestMinuteDateRounder

    @Inject
    lateinit var minutesToHoursMinutesProvider: OutageDurationFormatter

    /**
     * This is evaluated as soon as timeLabelConfig is initialized a few lines below, because
     * property initializers run in order before the init block.
     */
    private val shouldUse24HrFormat by lazy { DateFormat.is24HourFormat(context) }
    val flatBarCapRadius = resources.getDimension(R.dimen.graph_default_flat_bar_cap_radius)
    var timeLabelConfig = TimeLabelFormat.Config(shouldUse24HrFormat)

    // A full day (in ms) for every day slot whose label is blank, nothing otherwise
    private val emptyBackgroundSeries: List<Long> by lazy {
        // The code reads labels at indexes 0 through 30, so the period must supply at least 31
        // labels. For example, a blank label at index 5 yields 86_400_000 in slot 5.
        MutableList(31) { unitIdx ->
            if (solleRelPeriod.labels[unitIdx].isBlank())
                86_400_000L
            else 0L
        }
    }

    init {
        // The layout must be inflated before setupBottomLabels, since plotView is looked up from it.
        inflateLayout(R.layout.view_network_outage_last_30_days_history_graph, true)
        super.setupBottomLabels()
        // Styles are applied after setupBottomLabels so the renderer set up there uses them.
        leftLabelRenderer.linesLabelStyle = arrayOf(leftLineLabelStyle)
    }

    override fun getSeriesData(index: Int): TopToolTipUiModel {
        // Only SolleRelSeries are counted, and NoOutageSeries entries are ignored for the tooltip.
        val filteredSeries = data.solleRelHistorySeries.filterIsInstance<SeriesItem.SolleRelSeries>()
        // Values of zero or below are dropped, so the later size counts only the series that had
        // an outage on that day.
        val yValues = filteredSeries.map { it.last30DaysTimeSeries[index].toLong() }.filter { it > 0L }
        // The summed milliseconds are rounded and then divided by 60,000, truncating to whole
        // minutes. If the rounder returns 120_000, the value is 2.
        val totalOutageSeconds = (nearestMinuteDateRounder.round(yValues.sum()) / 60_000.00).toInt()
        val outageCount = yValues.size
        // outageCount both selects the plural form and fills the count placeholder.
        val eventCountStr = resources.getQuantityString(R.plurals.network_outage_tooltip_event_count,
            outageCount,
            outageCount)
        val outageDurationFormattedStr = minutesToHoursMinutesProvider.formatDuration(totalOutageSeconds)
        return TopToolTipUiModel(eventCountStr, outageDurationFormattedStr)
    }

    override fun renderData(data: Last30DaysGraphUiModel) {
        // Posting defers drawing until the plot's message queue runs, and it draws the data
        // argument rather than the stored model.
        plotView.post { drawGraph(this, data) }
    }

    companion object {
        /**
         * Maps each outage series to its bar formatter and redraws the plot over the day background series.
         **/
        fun drawGraph(graph: SolleRelLast30DaysHistoryGraph, data: Last30DaysGraphUiModel) {
            graph.setDomainRange(30, 1.00)
            // The second argument is a third of rangeMax, so a rangeMax of 60 gives 20.0.
            graph.setRangeLimits(graph.timeLabelConfig.rangeMax, graph.timeLabelConfig.rangeMax.toDouble() / 3)

            // When there are no outages the map is empty and nothing is animated. Because
            // associate keys by series, equal keys keep only the later entry. Each SolleRelSeries
            // reuses selectableBarFormatters and calls withGridRect on it again. Each
            // NoOutageSeries gets a new fully transparent formatter with the flat cap radius.
            val solleRelEntryToFormatter: Map<ScalingXYSeries, RoundedGradientBarFormatter> = when {
                data.hasNoOutages -> emptyMap()
                else -> data.solleRelHistorySeries.associate { series ->
                    when (series) {
                        is SeriesItem.SolleRelSeries -> graph.run { series.last30DaysTimeSeries.toScalingSeries() } to
                            graph.selectableBarFormatters.also { graph.withGridRect(it) }
                        is SeriesItem.NoOutageSeries -> graph.run { series.last30DaysTimeSeries.toScalingSeries() } to graph.createBarFormatter(
                            gradientColors = intArrayOf(
                                graph.resolveViewThemeColor(R.color.ap_transparent),
                                graph.resolveViewThemeColor(R.color.ap_transparent)
                            ),
                            barCapRadius = graph.flatBarCapRadius,
                            barWidth = graph.barWidthInPx,
                            barOrientationType = BarRenderer.BarOrientation.STACKED
                        )
                    }

                }
            }
            // One full day (in ms) for each of the 31 day slots
            val fullDaySeries = MutableList(31) { 86_400_000L }
            // Empty labels are removed before they are handed to the line label renderer.
            val dayLabels = graph.timeLabelConfig.labels.filter { it.isNotEmpty() }
            // linkedMapOf keeps insertion order for the background series map.
            val backgroundSeriesToFormatter = linkedMapOf(graph.run { emptyBackgroundSeries.toXYSeries() } to graph.emptyBackgroundBarSeriesFormatter)

            // The line labels are set up in actionBeforeRedraw, so they are in place before the
            // redraw. The full-day series gives every slot the same height for the selection
            // background.
            graph.redrawWithAnimation(actionBeforeRedraw = {
                graph.setupLineLabelsRenderer(dayLabels)
            },
                animatedSeriesWithFormatters = solleRelEntryToFormatter,
                seriesWithFormatters = backgroundSeriesToFormatter,
                selectedBackgroundSeries = graph.run { fullDaySeries.toXYSeries() })
        }
    }
}
