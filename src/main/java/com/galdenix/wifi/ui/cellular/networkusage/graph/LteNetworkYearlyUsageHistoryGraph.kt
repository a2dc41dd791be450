/*
 * Draws a yearly data-usage bar chart on an androidplot XYPlot inflated from this view's layout.
 * Each render fixes the x-axis to 0..12, sizes the y-axis from the model's maximum usage, and
 * builds two bar series: the usage bars, and flat background bars taken from the model's maximum
 * usages. renderData hands both series maps to seriesAnimator, which runs configureDomainLabels
 * and configureRangeLabels on this graph before redrawing. Those two methods read the graph's
 * current data back and attach the label renderers to the bottom and left edges. Styles,
 * formatters, mappers and renderers are created once per view and reused on every render.
 */
package com.galdenix.wifi.ui.cellular.networkusage.graph

import android.content.Context
import android.graphics.Paint
import android.util.AttributeSet
import androidx.annotation.ColorRes
import androidx.core.content.res.ResourcesCompat
import app.chart.MapperInputToXYSeriesMapper
import app.chart.ScalingChartSeriesMapper
import app.chart.renderer.StyledCategoryLabelRenderer
import app.chart.renderer.UnderlineLabelRenderer
import app.color.resolveViewThemeColor
import app.domain.base.ByteConverter
import app.graph.formatters.RoundedGradientBarFormatter
import app.graph.view.BaseGraphView
import app.brarino.LteNetworkYearlyHistoryGraphUiModel
import inflation.inflateView
import app.graph.timerange.GraphType
import com.androidplot.xy.ScalingXYSeries
import com.galdenix.common.ui.graph.extensions.RoundedBarEnd
import chart.timelabels.LabelProvider
import com.androidplot.xy.BarRenderer
import com.androidplot.xy.BoundaryMode
import com.androidplot.xy.StepMode
import com.androidplot.xy.XYGraphWidget
import com.androidplot.xy.XYPlot
import com.plumewifi.plume.R
import graph.scale.AxisScaleMapper

/**
 * Graph view bound to LteNetworkYearlyHistoryGraphUiModel, starting from the model's defaultModel
 * until real data arrives.
 */
class LteNetworkYearlyUsageHistoryGraph @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : BaseGraphView<LteNetworkYearlyHistoryGraphUiModel>(
    context,
    attrs,
    0,
    defaultData = LteNetworkYearlyHistoryGraphUiModel.defaultModel
) {

    /**
     * Plot view for data usage data
     */
    private val plotView: XYPlot by lazy {
        // Lazy so that the lookup first happens in init, after inflateView has added the layout
        // that holds this plot.
        findViewById<XYPlot>(R.id.lte_network_yearly_usage_history_graph_plot)
    }

    /**
     * Style variables
     */
    private val secondaryColor = resolveViewThemeColor(R.color.secondary)
    /**
     * These run before the init block because Kotlin runs initializers in textual order, so they
     * must not touch inflated views.
     */
    private val tertiaryColor = resolveViewThemeColor(R.color.tertiary)
    private val typeface = ResourcesCompat.getFont(context, R.font.regular)
    private val smallTextSize = resources.getDimension(R.dimen.text_size_smallest)
    private val barCapRadius = resources.getDimension(R.dimen.graph_default_bar_cap_radius)
    private val tertiaryBarWidth = resources.getDimension(R.dimen.graph_default_tertiary_bar_width)

    /**
     * Formatter for monthly data usage bars
     */
    private val dataUsageSeriesFormatter by lazy {
        // Usage bars are stacked and take a two-colour gradient, with the vertical flag set to
        // true.
        createBarSeriesFormatter(
            R.color.still_400,
            R.color.primaryDesaturated,
            BarRenderer.BarOrientation.STACKED,
            true
        )
    }

    /**
     * The formatter for the flat background bar
     */
    private val emptyBackgroundFormatterLazy = lazy {
        // Background bars are overlaid, so they sit under the usage bars at the same x positions
        // rather than stacking on them, and their vertical flag is false.
        createBarSeriesFormatter(
            R.color.white_opacity_13,
            R.color.still_400,
            BarRenderer.BarOrientation.OVERLAID,
            false
        )
    }
    private val emptyBackgroundBarSeriesFormatter by emptyBackgroundFormatterLazy

    /**
     * The style for labeling the bottom axis
     */
    private val bottomLineLabelStyle: XYGraphWidget.LineLabelStyle by lazy {
        XYGraphWidget.LineLabelStyle().apply {
            paint.apply {
                color = secondaryColor
                textAlign = Paint.Align.CENTER
                typeface = this@LteNetworkYearlyUsageHistoryGraph.typeface
                textSize = smallTextSize
            }
        }
    }

    /**
     * The style for labeling the left axis
     */
    private val leftLineLabelStyle: XYGraphWidget.LineLabelStyle by lazy {
        XYGraphWidget.LineLabelStyle().apply {
            paint.apply {
                color = secondaryColor
                textAlign = Paint.Align.RIGHT
                typeface = this@LteNetworkYearlyUsageHistoryGraph.typeface
                textSize = smallTextSize
            }
        }
    }

    /**
     * The line style to use for grid lines
     */
    private val gridLineStyle: XYGraphWidget.LineLabelStyle by lazy {
        XYGraphWidget.LineLabelStyle().apply {
            paint.apply {
                color = tertiaryColor
            }
        }
    }

    /**
     * Measurements/conversions for scaling the graph to values
     */
    private val usageScaler = AxisScaleMapper(ByteConverter())
    private val barSeriesMapper = MapperInputToXYSeriesMapper()

    /**
     * Renderer for domain labels, which are the bottom axes labels
     */
    private val domainLabelRendererLazy = lazy {
        // Lazy because it reads the plot's grid and label insets, which exist only once plotView
        // is inflated.
        UnderlineLabelRenderer(
            plotView.graph.gridInsets.top,
            plotView.graph.lineLabelInsets.bottom
        )
    }
    private val domainLabelRenderer: UnderlineLabelRenderer by domainLabelRendererLazy

    /**
     * Renderer for range labels, which are the left axis labels
     */
    private val rangeLabelRendererLazy = lazy { StyledCategoryLabelRenderer() }
    private val rangeLabelRenderer: StyledCategoryLabelRenderer by rangeLabelRendererLazy

    /**
     * Scaling series mapper for mapping a list of values with an offset to a series
     */
    private val numberListToOffsetScalingXYSeriesMapper by lazy { ScalingChartSeriesMapper(barSeriesMapper) }

    init {
        // Inflation must come before any plotView access, because the lazy lookup would otherwise
        // find no plot.
        inflateView(R.layout.view_lte_network_yearly_usage_history_graph, true)
        /*
         * Disable clipping to the grid area
         */
        plotView.graph.isGridClippingEnabled = false
    }

    private fun setupRangeAxis(data: LteNetworkYearlyHistoryGraphUiModel) {
        rangeLabelRenderer.labelStyle = leftLineLabelStyle
        // The range is fixed at 0..max, and the step is max / 3, so ticks land at 0, max/3, 2max/3
        // and max. For example, max 300 gives step 100.0 and ticks 0, 100, 200 and 300.
        plotView.setRangeBoundaries(DEFAULT_ZERO, calculateRangeMax(data), BoundaryMode.FIXED)
        // Converting to Double before dividing keeps the fraction. For example, a max of 100 gives
        // 33.33 rather than 33, so the top tick still meets the boundary.
        val rangeStep = calculateRangeMax(data).toDouble() / 3
        plotView.setRangeStep(
            StepMode.INCREMENT_BY_VAL,
            rangeStep
        )
        rangeLabelRenderer.setStepSize(rangeStep)
    }

    private fun calculateRangeMax(data: LteNetworkYearlyHistoryGraphUiModel): Long {
        // The divisor is coerced to at least 1.0, so 0 or 0.5 becomes 1.0. configureRangeLabels
        // repeats the same coercion so that labels and axis agree.
        return usageScaler.mapToAxisMaximum(
            AxisScaleMapper.MapperInput(
                GraphType.Linear,
                data.maximumDataUsage,
                data.labelUnitConversionDivisor.coerceAtLeast(1.0)
            )
        )
    }

    /**
     * Create an appropriately configured bar formatter
     */
    private fun createBarSeriesFormatter(
        @ColorRes startColor: Int,
        @ColorRes endColor: Int,
        barOrientation: BarRenderer.BarOrientation,
        vertical: Boolean
    ): RoundedGradientBarFormatter {
        // Bars are rounded at both ends with zero start offset, and both gradient colours are
        // resolved from the theme for each formatter built.
        return RoundedGradientBarFormatter(
            cornerRadius = barCapRadius,
            roundedBarEnd = RoundedBarEnd.BOTH,
            barWidth = tertiaryBarWidth,
            barOrientationType = barOrientation,
            startOffset = 0f,
            gradientColors = intArrayOf(
                resolveViewThemeColor(startColor),
                resolveViewThemeColor(endColor)
            ),
            vertical = vertical
        )
    }

    override fun renderData(data: LteNetworkYearlyHistoryGraphUiModel) {
        // Line spacing is reapplied on each render before the animator uses the renderer.
        domainLabelRenderer.lineSpacing = resources.getDimension(R.dimen.graph_default_multiline_date_label_line_height)

        /**
         * Render the ticks and labels on the X-axis, which is the year
         */
        plotView.setDomainBoundaries(DEFAULT_ZERO, 12, BoundaryMode.FIXED)
        // The domain runs 0..12 with step 2, so seven ticks fall at 0, 2, 4 and so on up to 12.
        plotView.setDomainStep(StepMode.INCREMENT_BY_VAL, 2.0)

        /**
         * Render the ticks and labels on the Y-axis
         */
        setupRangeAxis(data)

        /**
         * Render the monthly data usage data
         */
        val chartSeries: Map<ScalingXYSeries, RoundedGradientBarFormatter> =
            if (!data.hasDataUsage) emptyMap() else {
                // When hasDataUsage is false, the map stays empty and only the background bars are
                // drawn. Otherwise one scaling series with x offset 0.0 is paired with the usage
                // formatter.
                linkedMapOf(
                    numberListToOffsetScalingXYSeriesMapper.toScalingSeries(
                        MapperInputToXYSeriesMapper.MapperInput(
                            data.dataUsagesSeries,
                            0.0
                        )
                    ) to dataUsageSeriesFormatter
                )
            }

        /**
         * Add the empty background bars
         */
        val xySeries = linkedMapOf(
            barSeriesMapper.toXYSeries(MapperInputToXYSeriesMapper.MapperInput(data.maximumUsages, 0.0)) to
                    emptyBackgroundBarSeriesFormatter
        )

        // The label setup runs inside actionBeforeRedraw, so the labels reflect the model being
        // drawn in the same pass as the series.
        seriesAnimator.animate(
            plotView = plotView,
            actionBeforeRedraw = {
                configureDomainLabels(this)
                configureRangeLabels(this)
            },
            chartSeries,
            xySeries
        )
    }

    companion object {
        fun configureDomainLabels(
            graph: LteNetworkYearlyUsageHistoryGraph
        ) {
            with(graph.domainLabelRenderer) {
                // Both label lines share one style and are joined with a space.
                lineSeparator = " "
                linesLabelStyle = arrayOf(graph.bottomLineLabelStyle, graph.bottomLineLabelStyle)
                highlightStyle = graph.gridLineStyle
            }
            // The cast relies on graph.data holding the model type this view is bound to.
            graph.domainLabelRenderer.setLabels((graph.data as LteNetworkYearlyHistoryGraphUiModel).domainLabels)
            /**
             * Hook up the new renderer
             */
            graph.plotView.graph.setLineLabelRenderer(
                XYGraphWidget.Edge.BOTTOM,
                graph.domainLabelRenderer
            )
        }

        fun configureRangeLabels(
            graph: LteNetworkYearlyUsageHistoryGraph
        ) {
            val data = graph.data as LteNetworkYearlyHistoryGraphUiModel
            /**
             * Always show Zero and three ticks for the y-axis
             */
            val labelTickMarksUpperBound = graph.calculateRangeMax(data)
            val conversion = data.labelUnitConversionDivisor.coerceAtLeast(1.0)
            val rangeLabelProvider = LabelProvider.LabelsWithUpperBound(
                labelTickMarksUpperBound, conversion
            )
            // Four labels match the zero tick plus the three steps of max / 3 set in
            // setupRangeAxis.
            graph.rangeLabelRenderer.setLabels(rangeLabelProvider.firstLabels(4))

            /**
             * Hook up the new renderer
             */
            graph.plotView.graph.setLineLabelRenderer(
                XYGraphWidget.Edge.LEFT,
                graph.rangeLabelRenderer
            )
        }

        /**
         * This is the lower bound shared by the domain and the range axes.
         */
        private const val DEFAULT_ZERO = 0

    }
}
