/*
 * Draws twelve months of outage history as bars on an androidplot XYPlot, on top of a shared
 * history-graph base class. Lazily built formatters take their colours from the theme and their
 * sizes from dimension resources. renderData posts drawGraph to the plot. drawGraph works out a
 * y-axis upper bound, sets the domain and range, builds the bar and background series, and hands
 * them to the base class for an animated redraw. The lateinit collaborators must be assigned
 * before data is rendered or a tooltip is built, otherwise reading them throws.
 */
package com.galdenix.wifi.ui.sollerel.view

import android.content.Context
import android.util.AttributeSet
import graph.scale.AxisScaleMapper
import app.color.resolveViewThemeColor
import com.androidplot.xy.BarRenderer
import com.androidplot.xy.ScalingXYSeries
import com.androidplot.xy.XYPlot
import com.plumewifi.plume.R
import sollerel.OutageDurationFormatter
import app.graph.formatters.RoundedBarFormatter2
import app.graph.formatters.RoundedGradientBarFormatter
import app.graph.timerange.GraphTimeRange
import app.graph.timerange.GraphType
import chart.timelabels.LabelProvider
import network.outage.SolleRelYearlyGraphUiModel as YearlyGraphUiModel
import sollerel.graph.InjectedYearlyGraph as SolleRelHistoryGraph
import app.chart.renderer.StyledCategoryLabelRenderer
import app.chart.MapperInputToXYSeriesMapper
import app.chart.ScalingChartSeriesMapper
import app.time.strings.NearestMinuteDateRounder
import ui.tooltip.TopToolTipUiModel
import inflation.inflateView
import kotlin.math.ceil
import kotlin.math.max

class SolleRelYearlyHistoryGraph @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null
) : SolleRelHistoryGraph<YearlyGraphUiModel>(context, attributeSet, 0, YearlyGraphUiModel.DEFAULT) {

    /**
     * Used only by getSeriesData to turn a whole number of minutes into tooltip text.
     */
    lateinit var minutesToHoursMinutesProvider: OutageDurationFormatter

    override lateinit var nearestMinuteDateRounder: NearestMinuteDateRounder

    override lateinit var numberListToOffsetXYSeriesMapper: MapperInputToXYSeriesMapper

    override lateinit var numberListToOffsetScalingXYSeriesMapper: ScalingChartSeriesMapper

    /**
     * Used by calculateUpperBound to turn the data maximum into an axis maximum before that value
     * is rounded.
     */
    lateinit var graphMaxValueToYAxisUpperBoundaryMapper: AxisScaleMapper

    override val plotView: XYPlot by lazy {
        findViewById(R.id.network_outage_yearly_history_graph_plot)
    }

    override var solleRelPeriod: GraphTimeRange = GraphTimeRange.Last12Months()

    override val highlightedBackgroundBarSeriesFormatter: RoundedBarFormatter2 by lazy {
        RoundedBarFormatter2(
            resolveViewThemeColor(R.color.still_100),
            barWidthInPx,
            barCapRadiusInPx
        )
    }

    override val selectableBarFormatters: RoundedGradientBarFormatter by lazy {
        createBarFormatter(
            gradientColors = intArrayOf(
                resolveViewThemeColor(R.color.still_400),
                resolveViewThemeColor(R.color.primaryDesaturated)
            ),
            barCapRadius = barCapRadiusInPx,
            barWidth = barWidthInPx,
            barOrientationType = BarRenderer.BarOrientation.OVERLAID
        )
    }

    override val emptyBackgroundBarSeriesFormatter: RoundedGradientBarFormatter by lazy {
        createBarFormatter(
            gradientColors = intArrayOf(
                resolveViewThemeColor(R.color.white_opacity_13),
                resolveViewThemeColor(R.color.still_400),
            ),
            barCapRadius = barCapRadiusInPx,
            barWidth = barWidthInPx,
            barOrientationType = BarRenderer.BarOrientation.OVERLAID
        )
    }

    override val leftLabelRenderer: StyledCategoryLabelRenderer by lazy {
        StyledCategoryLabelRenderer()
    }

    /**
     * These are resolved during construction, before init runs, so the lazy formatters above can
     * read them when they are first used.
     */
    override val barCapRadiusInPx: Float =
        resources.getDimension(R.dimen.graph_default_bar_cap_radius)
    override val barWidthInPx: Float =
        resources.getDimension(R.dimen.graph_default_tertiary_bar_width)
    override val minBarHeightInPx: Float =
        resources.getDimension(R.dimen.network_outage_yearly_graph_min_height)

    init {
        // The layout must be inflated first, because plotView's lazy lookup searches this view for
        // the plot.
        inflateView(R.layout.view_network_outage_yearly_history_graph, attachToRoot = true)
        setupBottomLabels()

        leftLabelRenderer.labelStyle = leftLineLabelStyle
    }

    override fun getTitleForIndex(index: Int): String {
        // Only valid while solleRelPeriod is a Last12Months; assigning another range type
        // makes this cast throw. A missing index gives an empty label.
        return (solleRelPeriod as GraphTimeRange.Last12Months).labelMap.getOrDefault(
            index,
            ""
        )
    }

    /**
     * Tooltip for one bar: the outage count picks the plural form, and usage is rounded and read
     * as milliseconds. For example, 5,400,000 becomes 90 minutes before formatting. An index
     * outside the series throws.
     */
    override fun getSeriesData(index: Int): TopToolTipUiModel {
        val outageCount = data.dataUsagesSeries[index].outageCount
        val timestamp = nearestMinuteDateRounder.round(data.dataUsagesSeries[index].usage)
        val outageCountText =
            resources.getQuantityString(
                R.plurals.network_outage_tooltip_event_count,
                outageCount,
                outageCount
            )
        return TopToolTipUiModel(
            title = outageCountText,
            subTitle = minutesToHoursMinutesProvider.formatDuration((timestamp / 60000).toInt())
        )
    }

    /**
     * Posting defers the draw to the plot's message queue, so it runs on a later pass and not
     * inside this call.
     */
    override fun renderData(data: YearlyGraphUiModel) {
        plotView.post { drawGraph(this, data) }
    }

    /**
     * Axis top for the chart. The divisor is clamped to at least 1, and the step is three times
     * the divisor, which gives three equal intervals. Example: with divisor 3,600,000 the step is
     * 10,800,000, so a mapped maximum of 12,000,000 gives ceil(1.11) = 2 and returns 21,600,000.
     */
    fun calculateUpperBound(data: YearlyGraphUiModel): Long {
        val labelUnitConversionDivisor = max(1.0, data.labelUnitConversionDivisor)
        val labelsOffset = 3 * labelUnitConversionDivisor
        val maximumDataUsage = graphMaxValueToYAxisUpperBoundaryMapper.mapToAxisMaximum(
            AxisScaleMapper.MapperInput(
                graphType = GraphType.Duration,
                maximumYValue = data.maximumDataUsage,
                yAxisDivisor = labelUnitConversionDivisor
            )
        ).toDouble()

        // Rounded up to a multiple of the label step, never below three hours
        return max(
            10800000L,
            if (maximumDataUsage % labelsOffset == 0.0) {
                maximumDataUsage.toLong()
            } else (ceil(maximumDataUsage / labelsOffset).toLong() * labelsOffset).toLong()
        )
    }

    /**
     * Builds 13 slots with full height at odd indices 1 to 11 and zero between them. Each full
     * slot calls calculateUpperBound again.
     */
    private fun getEmptyBackgroundSeries(): List<Long> {
        return List(13) { monthIndex ->
            if (monthIndex % 2 != 0) calculateUpperBound(data) else 0L
        }
    }

    companion object {
        fun drawGraph(graph: SolleRelYearlyHistoryGraph, data: YearlyGraphUiModel) {
            val upperBound = graph.calculateUpperBound(data)
            graph.setDomainRange(graph.solleRelPeriod.labelCount - 1, 2.0)
            // A tick step of a third of the bound matches the three-interval rounding in
            // calculateUpperBound, so the ticks land on whole label steps.
            graph.setRangeLimits(upperBound, upperBound / 3.0)

            // With no usage there are no animated bars, and only the background series are drawn.
            val barSeries: Map<ScalingXYSeries, RoundedGradientBarFormatter> = if (data.hasNoUsage) {
                emptyMap()
            } else {
                val availablePoints = graph.run { data.dataUsagesSeries.map { it.usage }.toScalingSeries() }
                val selectableBarFormatters = graph.selectableBarFormatters
                // The grid rect is applied to the shared formatter before it is paired with the
                // usage series.
                graph.withGridRect(selectableBarFormatters)
                linkedMapOf(availablePoints to selectableBarFormatters)
            }

            // Thirteen full-height entries, one per slot, passed as the selected-state background.
            val emptyContainerSeries = List(13) {
                graph.calculateUpperBound(data)
            }

            // Four axis labels built from the same bound and the same clamped divisor, so they
            // match the range limits.
            val yAxisLabelValues =
                LabelProvider.LabelsWithUpperBound(
                    upperBound = graph.calculateUpperBound(data),
                    unitConversionDivisor = max(1.0, data.labelUnitConversionDivisor)
                ).firstLabels(4)

            // Setting the label renderer in actionBeforeRedraw puts the new y labels in place
            // before the plot redraws.
            graph.redrawWithAnimation(
                actionBeforeRedraw = { graph.setupLineLabelsRenderer(yAxisLabelValues) },
                animatedSeriesWithFormatters = barSeries,
                seriesWithFormatters = linkedMapOf(
                    graph.run { getEmptyBackgroundSeries().toXYSeries() } to graph.emptyBackgroundBarSeriesFormatter
                ),
                selectedBackgroundSeries = graph.run { emptyContainerSeries.toXYSeries() }
            )
        }
    }
}
