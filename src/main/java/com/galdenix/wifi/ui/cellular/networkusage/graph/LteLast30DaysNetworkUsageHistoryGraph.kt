/*
 * Draws a bar chart of LTE network usage on an XYPlot inflated from its own layout, one bar series
 * per entry of the supplied history. The init block inflates the layout and sets up the bottom and
 * left label renderers. The renderData override then fixes the domain from networkUsagePeriod and
 * the range from rangeData, maps each usage series to a ScalingXYSeries with a formatter picked by
 * its subtype, and hands them to seriesAnimator. Label text reaches both renderers later, through
 * the updateLabelRenderers callback. Assigning networkUsagePeriod triggers resetData.
 */
package com.galdenix.wifi.ui.cellular.networkusage.graph

import android.content.Context
import android.graphics.Paint
import android.text.format.DateFormat
import android.util.AttributeSet
import app.chart.MapperInputToXYSeriesMapper
import app.chart.ScalingChartSeriesMapper
import app.chart.renderer.UnderlineLabelRenderer
import app.color.resolveViewThemeColor
import app.graph.formatters.RoundedGradientBarFormatter
import app.graph.timerange.GraphTimeRange
import timerange.TimeLabelFormat.Config as RangeData
import app.graph.view.BaseGraphView
import app.lte.model.NetworkUsageHistory
import app.lte.model.UsageSeries
import inflation.inflateView
import com.androidplot.xy.BarRenderer
import com.androidplot.xy.BoundaryMode
import com.androidplot.xy.ScalingXYSeries
import com.androidplot.xy.StepMode
import com.androidplot.xy.XYGraphWidget
import com.androidplot.xy.XYPlot
import com.galdenix.common.ui.graph.renderer.GraphMultiLineLabelRenderer
import com.plumewifi.plume.R
import androidx.core.content.res.ResourcesCompat
import com.galdenix.common.ui.graph.extensions.RoundedBarEnd

/**
 * A graph which shows the LTE network usage for the last 30 days
 */
class LteLast30DaysNetworkUsageHistoryGraph @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : BaseGraphView<NetworkUsageHistory>(context, attrs, 0, defaultData = NetworkUsageHistory.EMPTY) {

    /**
     * Lazy because the view only exists after init has inflated the layout, so the first access
     * must come after inflateView.
     */
    private val plotView by lazy { findViewById<XYPlot>(R.id.lte_last_30_days_network_usage_history_graph) }

    /**
     * Cap radius for bars of a NoUsageSeries; barCapRadius below is used for NetworkUsageSeries
     * bars.
     */
    private val flatBarCapRadius =
        context.resources.getDimension(R.dimen.graph_default_flat_bar_cap_radius)
    private val barCapRadius = context.resources.getDimension(R.dimen.graph_default_bar_cap_radius)
    /**
     * Bar width given to every formatter made by createBarFormatter.
     */
    private val secondaryBarWidth =
        context.resources.getDimension(R.dimen.graph_default_secondary_bar_width)
    /**
     * Reads insets from the plot's graph widget, so it must be created after inflation like
     * plotView.
     */
    private val bottomLabelRenderer by lazy {
        UnderlineLabelRenderer(
            plotView.graph.gridInsets.top,
            plotView.graph.lineLabelInsets.bottom
        )
    }
    private val leftLabelRenderer by lazy { GraphMultiLineLabelRenderer() }

    private val secondaryColor = resolveViewThemeColor(R.color.secondary)
    private val tertiaryColor = resolveViewThemeColor(R.color.tertiary)
    private val typeface = ResourcesCompat.getFont(context, R.font.regular)
    private val textSize =
        resources.getDimension(R.dimen.text_size_smallest)

    /**
     * The scaling mapper below wraps this plain mapper, and every series in renderData goes
     * through the scaling one.
     */
    private val numberListToOffsetXYSeriesMapper by lazy { MapperInputToXYSeriesMapper() }
    private val numberListToOffsetScalingXYSeriesMapper by lazy {
        ScalingChartSeriesMapper(
            numberListToOffsetXYSeriesMapper
        )
    }

    private val shouldUse24HrFormat by lazy { DateFormat.is24HourFormat(context) }
    /**
     * Built eagerly during construction, which forces shouldUse24HrFormat at that point.
     * renderData reads its rangeMax, and updateLabelRenderers reads its labels.
     */
    private var rangeData: RangeData = RangeData(shouldUse24HrFormat)

    /**
     * The setter calls resetData on every assignment, including when the same range is assigned
     * again.
     */
    var networkUsagePeriod: GraphTimeRange =
        GraphTimeRange.Last30Days()
        set(value) {
            field = value
            resetData()
        }

    /**
     * Bottom labels are centred under their ticks; the left labels below are right-aligned, with
     * the same colour, font and size.
     */
    private val bottomLineLabelStyle by lazy {
        XYGraphWidget.LineLabelStyle().apply {
            paint.color = secondaryColor
            paint.textAlign = Paint.Align.CENTER
            paint.typeface = typeface
            paint.textSize = textSize
        }
    }
    private val leftLineLabelStyle by lazy {
        XYGraphWidget.LineLabelStyle().apply {
            paint.color = secondaryColor
            paint.textAlign = Paint.Align.RIGHT
            paint.typeface = typeface
            paint.textSize = textSize
        }
    }
    /**
     * Only the colour is set; this style is used as the bottom renderer's highlight style.
     */
    private val gridLineStyle by lazy {
        XYGraphWidget.LineLabelStyle().apply {
            paint.color = tertiaryColor
        }
    }

    init {
        // Must run before the renderer blocks below, because they first touch the lazy plotView
        // and bottomLabelRenderer.
        inflateView(R.layout.view_lte_last_30_days_network_usage_history_graph, true)
        bottomLabelRenderer.apply {
            lineSeparator = " "
            linesLabelStyle = arrayOf(bottomLineLabelStyle)
            highlightStyle = gridLineStyle
        }
        leftLabelRenderer.apply {
            lineSeparator = " "
            linesLabelStyle = arrayOf(leftLineLabelStyle)
            // The offset depends on the clock format: -10 for 24-hour, 6 otherwise.
            verticalOffset = if (shouldUse24HrFormat) -10.0f else 6.0f
        }

        plotView.graph.isGridClippingEnabled = false
    }

    override fun renderData(data: NetworkUsageHistory) {
        // Domain runs from 0 to labelCount - 1 in steps of 1, so each label index gets one slot; a
        // labelCount of 30 gives slots 0 to 29.
        bottomLabelRenderer.lineSpacing = networkUsagePeriod.getLabelLineHeight(resources)
        plotView.setDomainBoundaries(0, networkUsagePeriod.labelCount - 1, BoundaryMode.FIXED)
        plotView.setDomainStep(StepMode.INCREMENT_BY_VAL, 1.0)
        // FIXED boundaries stop the plot from autoscaling to the data. Bars taller than
        // rangeData.rangeMax are cut off rather than stretching the axis.
        plotView.setRangeBoundaries(0, rangeData.rangeMax, BoundaryMode.FIXED)
        // The range axis is split into three equal steps. A rangeMax of 300 gives a step of 100
        // and grid lines at 0, 100, 200 and 300. The left renderer gets the same step so its
        // labels line up with those grid lines.
        val rangeStep = rangeData.rangeMax.toDouble() / 3
        plotView.setRangeStep(StepMode.INCREMENT_BY_VAL, rangeStep)
        leftLabelRenderer.setStepSize(rangeStep)

        // When the history reports empty usage the map is empty, so the animator receives no
        // series.
        val seriesFormatters: Map<ScalingXYSeries, RoundedGradientBarFormatter> = when {
            // associate keeps the order of networkUsageHistorySeries, so bars are handed over in
            // that order.
            data.isEmptyUsage.not() -> data.networkUsageHistorySeries.associate { usageSeries ->
                val series: ScalingXYSeries
                val formatter: RoundedGradientBarFormatter
                when (usageSeries) {
                    is UsageSeries.NoUsageSeries -> {
                        // Both branches build the series the same way, shifted by the period's
                        // labelOffset; only the formatter differs.
                        series = numberListToOffsetScalingXYSeriesMapper.toScalingSeries(
                            MapperInputToXYSeriesMapper.MapperInput(
                                usageSeries.last30DaysTimeSeries,
                                networkUsagePeriod.labelOffset
                            )
                        )
                        // No-usage bars use muted gradient colours, the flat cap radius and no
                        // rounded ends.
                        formatter = createBarFormatter(
                            intArrayOf(
                                resolveViewThemeColor(R.color.white_opacity_10),
                                resolveViewThemeColor(R.color.tertiary_shade001)
                            ),
                            flatBarCapRadius,
                            createExtraRoundedBar = false
                        )
                    }
                    is UsageSeries.NetworkUsageSeries -> {
                        series = numberListToOffsetScalingXYSeriesMapper.toScalingSeries(
                            MapperInputToXYSeriesMapper.MapperInput(
                                usageSeries.last30DaysTimeSeries,
                                networkUsagePeriod.labelOffset
                            )
                        )
                        // Usage bars use the secondary-to-desaturated gradient, the larger cap
                        // radius and rounding on both ends.
                        formatter = createBarFormatter(
                            intArrayOf(
                                resolveViewThemeColor(R.color.secondary),
                                resolveViewThemeColor(R.color.primaryDesaturated)
                            ),
                            barCapRadius,
                            createExtraRoundedBar = true
                        )
                    }
                }
                series to formatter
            }
            else -> emptyMap()
        }

        // Label text is not set here; updateLabelRenderers is passed in as a callback with this
        // graph.
        seriesAnimator.animateWithoutAnimatedSeries(
            plotView, { updateLabelRenderers(this) }, seriesFormatters
        )
    }

    /**
     * Every formatter is STACKED with a zero start offset and secondaryBarWidth; the flag only
     * switches the bar ends between BOTH and NONE.
     */
    fun createBarFormatter(
        colors: IntArray,
        cornerRadius: Float,
        createExtraRoundedBar: Boolean
    ): RoundedGradientBarFormatter =
        RoundedGradientBarFormatter(
            barWidth = secondaryBarWidth,
            barOrientationType = BarRenderer.BarOrientation.STACKED,
            startOffset = 0.0f,
            gradientColors = colors,
            cornerRadius = cornerRadius,
            roundedBarEnd = if (createExtraRoundedBar) RoundedBarEnd.BOTH else RoundedBarEnd.NONE
        )

    companion object {
        // Refreshes both renderers' labels, then assigns each renderer to its edge again. Bottom
        // labels come from the current period; left labels come from rangeData.
        private fun updateLabelRenderers(graph: LteLast30DaysNetworkUsageHistoryGraph) {
            graph.bottomLabelRenderer.setLabels(graph.networkUsagePeriod.labels)
            graph.plotView.graph.setLineLabelRenderer(
                XYGraphWidget.Edge.BOTTOM,
                graph.bottomLabelRenderer
            )
            // Empty strings are dropped before the labels reach the left renderer, so only
            // non-empty entries are passed on.
            graph.leftLabelRenderer.setLabels(
                graph.rangeData.labels.filter { it.isNotEmpty() })
            graph.plotView.graph.setLineLabelRenderer(
                XYGraphWidget.Edge.LEFT,
                graph.leftLabelRenderer
            )
        }
    }
}
