/*
 * Draws a stacked bar histogram of security event counts per time slot on an androidplot XYPlot,
 * inside a layout inflated in init. setTimePeriod turns a UI time period into a GraphConfig, swaps
 * in that config's default data and resets the view's data. renderData fixes the x axis to the
 * config's slot count and sizes the y axis from calculateRangeMax. It then builds one stacked
 * series per event category plus a background series and hands both to seriesAnimator, whose
 * callback refreshes the bottom and left labels. graphConfig is the shared state that renderData
 * and updateLabelRenderers read for slot count, bar labels and baseline.
 */
package com.galdenix.residential.ui.torrenix.graph

import android.content.Context
import android.graphics.Paint
import android.graphics.Typeface
import android.text.format.DateFormat
import android.util.AttributeSet
import androidx.annotation.ColorRes
import androidx.core.content.res.ResourcesCompat
import app.chart.MapperInputToXYSeriesMapper
import app.chart.ScalingChartSeriesMapper
import app.chart.renderer.StyledCategoryLabelRenderer
import app.chart.renderer.UnderlineLabelRenderer
import app.color.resolveViewThemeColor
import app.torrenix.mapper2.TimePeriodFormatInputHolder
import app.torrenix.model.GraphConfigDefaults
import securityevent.SecurityEventGraphData
import app.graph.formatters.RoundedBarFormatter
import app.graph.formatters.RoundedGradientBarFormatter
import app.graph.view.BaseGraphView
import inflation.inflateView
import chart.timelabels.LabelProvider
import com.androidplot.xy.BarRenderer
import com.androidplot.xy.BoundaryMode
import com.androidplot.xy.ScalingXYSeries
import com.androidplot.xy.StepMode
import com.androidplot.xy.XYGraphWidget
import com.androidplot.xy.XYPlot
import com.galdenix.common.ui.graph.extensions.RoundedBarEnd
import com.galdenix.wifi.ui.torrenix.model.TorreNixTimePeriodUiModel
import com.plumewifi.plume.R
import java.util.TimeZone

class SecurityEventGraph @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
): BaseGraphView<SecurityEventGraphData>(context, attributeSet, 0, DEFAULT_CONFIG) {

    companion object {
        private val DEFAULT_CONFIG = GraphConfigDefaults.getLast24Hours()
    }

    /**
     * Lazy because the plot exists only after inflateView runs in init. Property initializers run
     * before that block, so an eager findViewById would not find it.
     */
    private val plotView: XYPlot by lazy { findViewById(R.id.digital_security_events_histogram) }
    private val barWidthInPx by lazy { resources.getDimension(R.dimen.digital_security_events_histogram_bar_width) }
    private val barCapRadiusInPx by lazy { resources.getDimension(R.dimen.graph_default_bar_cap_radius) }
    /**
     * Each category formatter is a stacked, square-ended bar in its own theme color, built by
     * createSeriesFormatter.
     */
    private val adBlockingSeriesFormatter by lazy { createSeriesFormatter(R.color.warm_400) }
    private val advanceIotProtectionColorFormatter by lazy { createSeriesFormatter(R.color.hot_400) }
    private val lanreRiaSeriesFormatter by lazy { createSeriesFormatter(R.color.freeze_500) }
    private val contentAccessSeriesFormatter by lazy { createSeriesFormatter(R.color.freeze_300) }
    private val remoteProtectionFormatter by lazy { createSeriesFormatter(R.color.hot_600) }
    /**
     * Given to series whose values are all zero, so they keep their place in the stack without
     * showing.
     */
    private val invisibleFormatter by lazy { createSeriesFormatter(R.color.ap_transparent) }
    private val securityEventPeriodUiToGraphConfigMapper by lazy { TimePeriodFormatInputHolder() }
    /**
     * Unlike the lazy members, these are resolved eagerly during construction, before the layout
     * is inflated.
     */
    private val labelColor = resolveViewThemeColor(R.color.still_500)
    private val gridLineColor = resolveViewThemeColor(R.color.tertiary)
    private val typeface: Typeface? = ResourcesCompat.getFont(context, R.font.regular)
    private val labelTextSize = resources.getDimension(R.dimen.digital_security_events_bottom_label_daily_graph_font_size)
    private val offsetScaler = MapperInputToXYSeriesMapper()
    private val numberListToOffsetScalingXYSeriesMapper by lazy { ScalingChartSeriesMapper(offsetScaler) }
    private val shouldUse24HrFormat by lazy { DateFormat.is24HourFormat(context) }
    private val bottomLineLabelStyle: XYGraphWidget.LineLabelStyle by lazy {
        XYGraphWidget.LineLabelStyle().apply {
            paint.color = labelColor
            paint.textAlign = Paint.Align.CENTER
            paint.typeface = typeface
            paint.textSize = labelTextSize
        }
    }
    private val leftLineLabelStyle: XYGraphWidget.LineLabelStyle by lazy {
        XYGraphWidget.LineLabelStyle().apply {
            paint.color = labelColor
            paint.textAlign = Paint.Align.RIGHT
            paint.typeface = typeface
            paint.textSize = labelTextSize
        }
    }
    private val gridLineStyle: XYGraphWidget.LineLabelStyle by lazy {
        XYGraphWidget.LineLabelStyle().apply {
            paint.color = gridLineColor
        }
    }
    /**
     * Starts as the 24-hour config, matching DEFAULT_CONFIG. setTimePeriod replaces it, and
     * renderData and updateLabelRenderers read its slotCount, bars and baseline.
     */
    private var graphConfig: GraphConfig =
        GraphConfig.Last24HoursConfig(shouldUse24HrFormat)

    private val leftLabelRenderer by lazy { StyledCategoryLabelRenderer() }
    /**
     * Reads the plot's insets, so it must not be touched before inflation. Its first access is in
     * init, after inflateView.
     */
    private val bottomLabelRenderer by lazy {
        UnderlineLabelRenderer(plotView.graph.gridInsets.top, plotView.graph.lineLabelInsets.bottom)
    }

    /**
     * Drawn OVERLAID behind the stacked series, with both ends rounded and a two-color gradient.
     */
    private val emptyBackgroundBarSeriesFormatter by lazy {
        RoundedGradientBarFormatter(
            cornerRadius = barCapRadiusInPx,
            roundedBarEnd = RoundedBarEnd.BOTH,
            barWidth = barWidthInPx,
            barOrientationType = BarRenderer.BarOrientation.OVERLAID,
            gradientColors = intArrayOf(
                resolveViewThemeColor(R.color.white_opacity_13),
                resolveViewThemeColor(R.color.still_400)
            )
        )
    }

    init {
        inflateView(R.layout.view_digital_security_histogram, true)
        // Both lines of a bottom label share the same style.
        bottomLabelRenderer.linesLabelStyle = arrayOf(
            bottomLineLabelStyle, bottomLineLabelStyle
        )
        bottomLabelRenderer.highlightStyle = gridLineStyle

        leftLabelRenderer.labelStyle = leftLineLabelStyle

        plotView.graph.setGridClippingEnabled(false)
    }

    fun setTimePeriod(
        timePeriod: TorreNixTimePeriodUiModel,
        timeZone: TimeZone
    ) {
        setGraphConfig(
            securityEventPeriodUiToGraphConfigMapper.map(
                TimePeriodFormatInputHolder.MapperInput(
                    timePeriod, shouldUse24HrFormat, timeZone
                )
            )
        )
    }

    private fun setGraphConfig(graphConfig: GraphConfig) {
        // Maps each config type to its matching default data. The when names all three types, so a
        // new config type must be added here as well.
        defaultData = when (graphConfig) {
            is GraphConfig.Last24HoursConfig -> GraphConfigDefaults.getLast24Hours()
            is GraphConfig.Last30DaysConfig -> GraphConfigDefaults.getLast30Days()
            is GraphConfig.Last7DaysConfig -> GraphConfigDefaults.getLast7Days()
        }
        // Stored before resetData so that any redraw uses the new slot count and labels.
        this.graphConfig = graphConfig
        resetData()
    }

    override fun renderData(data: SecurityEventGraphData) {
        // Fixes the domain from 0 to slotCount - 1 with one step per slot. For example, 24 slots
        // give x positions 0 to 23, one bar each.
        plotView.setDomainBoundaries(0, graphConfig.slotCount - 1, BoundaryMode.FIXED)
        plotView.setDomainStep(StepMode.INCREMENT_BY_VAL, 1.0)
        setupRangeAxis(data)

        // Also true when graphData is empty, since all on an empty list returns true.
        val emptyDataSet = data.graphData.all { it.total() == 0 }

        // With no events, no category series is drawn and only the background bars remain.
        val seriesFormatters = if (emptyDataSet) {
            linkedMapOf<ScalingXYSeries, RoundedBarFormatter>()
        } else {
            // The insertion order of the linked map fixes the order in which the five categories
            // are stacked.
            linkedMapOf(
                seriesWithFormatter(data.graphData.map { it.lanreRiaEventCount }, lanreRiaSeriesFormatter),
                seriesWithFormatter(data.graphData.map { it.contentAccessEventCount }, contentAccessSeriesFormatter),
                seriesWithFormatter(data.graphData.map { it.adBlockingEventCount }, adBlockingSeriesFormatter),
                seriesWithFormatter(data.graphData.map { it.remoteAccessProtectionEventCount }, remoteProtectionFormatter),
                seriesWithFormatter(data.graphData.map { it.advancedInternetOfThingsEventCount }, advanceIotProtectionColorFormatter)
            )
        }
        val barCount = graphConfig.slotCount
        val currentRangeMax = calculateRangeMax(data)

        // A slot gets a zero-height background only when the baseline is 0.0 and its bar label is
        // non-blank. Every other slot gets a bar as tall as the range max. For example, with a
        // range max of 9 those slots get 9.
        val backgroundYValues = List(barCount) { index ->
            if (graphConfig.baseline == 0.0 && graphConfig.bars[index].isNotBlank()) 0 else currentRangeMax
        }

        val backgroundBarSeries = linkedMapOf(
            offsetScaler.toXYSeries(
                MapperInputToXYSeriesMapper.MapperInput(
                    values = backgroundYValues,
                    offset = 0.0
                )
            ) to emptyBackgroundBarSeriesFormatter
        )

        // Labels are refreshed through the callback rather than here, so they are set when the
        // animator calls it.
        seriesAnimator.animate(
            plotView,
            { updateLabelRenderers() },
            seriesFormatters,
            backgroundBarSeries
        )
    }

    // Rounds the highest total up to a multiple of three; without any events the range is 15.
    fun calculateRangeMax(data: SecurityEventGraphData): Int {
        // maxOfOrNull yields null for empty graphData, which becomes 0 and so falls through to the
        // default of 15.
        val rangeMax = data.graphData.maxOfOrNull { it.total() } ?: 0
        return if (rangeMax > 0) {
            when (rangeMax % 3 != 0) {
                // Integer division, then one step up. For example, 7 becomes (2 + 1) * 3 = 9 and
                // 10 becomes 12, while 9 is already a multiple and stays 9.
                true -> (rangeMax / 3 + 1) * 3
                else -> rangeMax
            }
        } else {
            15
        }
    }

    private fun setupRangeAxis(data: SecurityEventGraphData) {
        // Fixes the range from 0 to the rounded max, so bars never rescale the axis.
        plotView.setRangeBoundaries(0, calculateRangeMax(data), BoundaryMode.FIXED)
        (calculateRangeMax(data).toDouble() / 3).also {
            plotView.setRangeStep(StepMode.INCREMENT_BY_VAL, it)
            // The left renderer is given the same step so that its labels line up with the grid
            // lines.
            leftLabelRenderer.setStepSize(it)
        }
    }

    private fun updateLabelRenderers() {
        // Sets one bottom label per entry of the config's bars before the renderer is attached.
        bottomLabelRenderer.setLabels(graphConfig.bars)
        plotView.graph.setLineLabelRenderer(XYGraphWidget.Edge.BOTTOM, bottomLabelRenderer)

        // Asks for four left labels up to the same rounded max, matching the four grid lines from
        // setupRangeAxis. The max comes from the view's data property, not from an argument.
        LabelProvider.LabelsWithUpperBound(
            upperBound = calculateRangeMax(data).toLong(),
            unitConversionDivisor = 1.0
        ).firstLabels(4).let { labels ->
            leftLabelRenderer.setLabels(labels)
            plotView.graph.setLineLabelRenderer(XYGraphWidget.Edge.LEFT, leftLabelRenderer)
        }
    }

    /**
     * Pairs the scaled series with its chosen formatter, which is the shape of the linkedMapOf
     * entries in renderData.
     */
    private fun seriesWithFormatter(
        data: List<Int>,
        color: RoundedBarFormatter
    ) = Pair(
        toScalingSeries(data), pickFormatter(data, color)
    )

    /**
     * Any positive value keeps the category color. All-zero or empty lists get invisibleFormatter
     * instead.
     */
    fun pickFormatter(data: List<Int>, formatter: RoundedBarFormatter) =
        if (data.any { it > 0 }) formatter
        else invisibleFormatter

    /**
     * Uses a zero offset, the same as the background series built in renderData.
     */
    fun toScalingSeries(data: List<Int>) = MapperInputToXYSeriesMapper.MapperInput(data, offset = 0.0).let(
        numberListToOffsetScalingXYSeriesMapper::toScalingSeries
    )

    /**
     * STACKED with no rounded ends so that segments sit flush on each other. Colors are resolved
     * against the view's theme.
     */
    private fun createSeriesFormatter(@ColorRes colorRes: Int) = RoundedBarFormatter(
        color = resolveViewThemeColor(colorRes),
        barWidth = barWidthInPx,
        cornerRadius = barCapRadiusInPx,
        barOrientationType = BarRenderer.BarOrientation.STACKED,
        roundedBarEnd = RoundedBarEnd.NONE,
    )
}
