/*
 * Draws a network speed history bar chart on an androidplot XYPlot from the inflated layout. Each
 * time-label slot gets a background bar, and when the model has history a gradient data bar series
 * is overlaid on top. The period being shown is kept in speedHistoryPeriod: updateHistoryPeriod
 * maps a usage period to a GraphTimeRange, swaps in the matching empty default model and
 * re-renders. renderData fixes the domain from the period's labels and derives the range axis from
 * the model's maximum speed. It then passes both series to the series animator, whose pre-redraw
 * callback refreshes the bottom time labels and the left speed labels.
 */
package com.galdenix.wifi.ui.isp.networkspeedhistory.graph

import android.content.Context
import android.graphics.Paint
import android.text.format.DateFormat
import android.util.AttributeSet
import graph.scale.AxisScaleMapper
import app.color.resolveViewThemeColor
import com.androidplot.xy.BarRenderer
import com.androidplot.xy.BoundaryMode
import com.androidplot.xy.StepMode
import com.androidplot.xy.XYGraphWidget
import com.androidplot.xy.XYPlot
import com.plumewifi.plume.R
import app.domain.base.ByteConverter
import app.graph.formatters.RoundedGradientBarFormatter
import app.graph.view.BaseGraphView
import java.util.TimeZone
import androidx.core.content.res.ResourcesCompat
import kotlin.math.max
import chart.timelabels.LabelProvider
import app.graph.mapper.UsagePeriodMapper
import app.isp.speed.SolmeLioSpeedHistoryGraphPresentationModel
import app.chart.renderer.StyledCategoryLabelRenderer
import app.chart.renderer.UnderlineLabelRenderer
import app.chart.MapperInputToXYSeriesMapper
import app.chart.ScalingChartSeriesMapper
import app.graph.timerange.GraphType
import app.graph.timerange.GraphTimeRange
import app.network.ui.SolmeLioUsagePeriod
import inflation.inflateView

/**
 * The default data, emptyHistoryShort, matches the LastOneDay period that speedHistoryPeriod
 * starts with.
 */
class SolmeLioSpeedHistoryGraph @JvmOverloads constructor(
    context: Context,
    attributes: AttributeSet? = null
) : BaseGraphView<SolmeLioSpeedHistoryGraphPresentationModel>(
    context,
    attributes,
    0,
    defaultData = SolmeLioSpeedHistoryGraphPresentationModel.emptyHistoryShort
) {

    /**
     * Resolved on first use, so it must not be read before init has inflated the layout that
     * contains this plot.
     */
    private val plotView: XYPlot by lazy {
        findViewById(R.id.isp_network_speed_history_graph_plot)
    }
    private val barCapRadius = context.resources.getDimension(R.dimen.graph_default_bar_cap_radius)
    private val secondaryBarWidth = context.resources.getDimension(R.dimen.graph_default_secondary_bar_width)
    /**
     * Reads the plot's grid and label insets, so it depends on plotView already being inflated.
     */
    private val bottomLabelRenderer: UnderlineLabelRenderer by lazy {
        UnderlineLabelRenderer(
            plotView.graph.gridInsets.top,
            plotView.graph.lineLabelInsets.bottom
        )
    }
    private val leftLabelRenderer: StyledCategoryLabelRenderer by lazy { StyledCategoryLabelRenderer() }
    /**
     * Formatter for the speed data bars. It uses the same radius, width and overlaid orientation
     * as the background bars, so each data bar sits exactly over its background bar.
     */
    private val speedHistorySeriesFormatter: RoundedGradientBarFormatter by lazy {
        RoundedGradientBarFormatter(
            cornerRadius = barCapRadius,
            barWidth = secondaryBarWidth,
            barOrientationType = BarRenderer.BarOrientation.OVERLAID,
            gradientColors = intArrayOf(
                resolveViewThemeColor(R.color.gradient_vertical_01_start),
                resolveViewThemeColor(R.color.gradient_vertical_01_end)
            )
        )
    }
    /**
     * Formatter for the background bars drawn behind the data in every label slot.
     */
    private val emptyBackgroundBarSeriesFormatter: RoundedGradientBarFormatter by lazy {
        RoundedGradientBarFormatter(
            cornerRadius = barCapRadius,
            barWidth = secondaryBarWidth,
            barOrientationType = BarRenderer.BarOrientation.OVERLAID,
            gradientColors = intArrayOf(
                resolveViewThemeColor(R.color.white_opacity_10),
                resolveViewThemeColor(R.color.grey)
            )
        )
    }
    private val secondaryColor = resolveViewThemeColor(R.color.secondary)
    private val tertiaryColor = resolveViewThemeColor(R.color.tertiary)
    private val typeface = ResourcesCompat.getFont(context, R.font.regular)
    private val textSize = resources.getDimension(R.dimen.text_size_smallest)

    private val historyMapper = AxisScaleMapper(byteConverter = ByteConverter())
    private val listToBarMapper = MapperInputToXYSeriesMapper()
    private val numberListToOffsetScalingXYSeriesMapper by lazy { ScalingChartSeriesMapper(listToBarMapper) }

    private val historyPeriodUiToGraphModelMapper by lazy { UsagePeriodMapper() }

    private val shouldUse24HrFormat by lazy { DateFormat.is24HourFormat(context) }

    // Used until updateHistoryPeriod sets the period.
    private var speedHistoryPeriod: GraphTimeRange = GraphTimeRange.LastOneDay(shouldUse24HrFormat, TimeZone.getDefault())

    private val bottomLineLabelStyle: XYGraphWidget.LineLabelStyle by lazy {
        XYGraphWidget.LineLabelStyle().apply {
            paint.color = secondaryColor
            paint.textAlign = Paint.Align.CENTER
            paint.typeface = typeface
            paint.textSize = textSize
        }
    }
    private val leftLineLabelStyle: XYGraphWidget.LineLabelStyle by lazy {
        XYGraphWidget.LineLabelStyle().apply {
            paint.color = secondaryColor
            paint.textAlign = Paint.Align.RIGHT
            paint.typeface = typeface
            paint.textSize = textSize
        }
    }
    private val gridLineStyle: XYGraphWidget.LineLabelStyle by lazy {
        XYGraphWidget.LineLabelStyle().apply {
            paint.color = tertiaryColor
        }
    }

    /**
     * Inflation has to come first: the lazy renderers and styles used below all reach plotView.
     */
    init {
        this.inflateView(R.layout.view_isp_network_speed_history_graph, true)
        bottomLabelRenderer.apply {
            lineSeparator = " "
            // Both lines of a bottom label share one style.
            linesLabelStyle = arrayOf(bottomLineLabelStyle, bottomLineLabelStyle)
            highlightStyle = gridLineStyle
        }
        leftLabelRenderer.labelStyle = leftLineLabelStyle
        plotView.graph.setGridClippingEnabled(false)
    }

    override fun renderData(model: SolmeLioSpeedHistoryGraphPresentationModel) {
        // Set on every render because the period, and with it the label line height, can change
        // between renders.
        bottomLabelRenderer.lineSpacing = speedHistoryPeriod.getLabelLineHeight(resources = resources)

        // Each label slot is one domain unit. For example, a labelCount of 24 gives a fixed domain
        // of 0..23 with a step of 1.
        plotView.setDomainBoundaries(0, speedHistoryPeriod.labelCount - 1, BoundaryMode.FIXED)
        plotView.setDomainStep(StepMode.INCREMENT_BY_VAL, 1.0)

        setupRangeAxis(model)

        // Renders bar series for speed data, if it exists
        val dataBarSeries = if (!model.hasHistory) {
            // With no history only the background series is drawn.
            linkedMapOf()
        } else {
            linkedMapOf(
                numberListToOffsetScalingXYSeriesMapper.toScalingSeries(
                    input = MapperInputToXYSeriesMapper.MapperInput(
                        values = model.speedHistorySeries,
                        offset = speedHistoryPeriod.labelOffset
                    )
                ) to speedHistorySeriesFormatter
            )
        }

        // Background bars, one per label slot, drawn at the range maximum
        val emptyMaximumValue: Long = computeRangeMax(model)
        // One value per slot up to labelSpan. When labelOffset is 0.0, labels must have at least
        // labelSpan entries, because it is indexed by labelIndex. For example, with offset 0.0 a
        // slot whose label is "12" gets 0, while a slot with a blank label gets emptyMaximumValue.
        val emptyBarValues: List<Long> = List(speedHistoryPeriod.labelSpan) { labelIndex ->
            // Without a label offset, bars under a non-blank label stay empty
            if (speedHistoryPeriod.labelOffset == 0.0 && speedHistoryPeriod.labels[labelIndex].isNotBlank()) {
                0
            } else {
                emptyMaximumValue
            }
        }
        // The background series is built from emptyBarValues with the same label offset as the
        // data series, so the two line up slot by slot.
        val emptyBackgroundSeries = if (model.hasHistory) {
            linkedMapOf(
                listToBarMapper.toXYSeries(
                    input = MapperInputToXYSeriesMapper.MapperInput(
                        values = emptyBarValues,
                        offset = speedHistoryPeriod.labelOffset
                    )
                ) to emptyBackgroundBarSeriesFormatter
            )
        } else {
            linkedMapOf(
                listToBarMapper.toXYSeries(
                    input = MapperInputToXYSeriesMapper.MapperInput(
                        values = emptyBarValues,
                        offset = speedHistoryPeriod.labelOffset
                    )
                ) to emptyBackgroundBarSeriesFormatter
            )
        }

        // Only the data series is animated; the background series is passed as static.
        // updateLabels runs before each redraw, so the labels follow the current period and data.
        seriesAnimator.animate(
            plotView = plotView,
            actionBeforeRedraw = { updateLabels(plotView) },
            animatedSeriesWithFormatters = dataBarSeries,
            seriesWithFormatters = emptyBackgroundSeries,
        )
    }

    /**
     * Shared by the range axis, the background bar height and the left labels, so all three use
     * the same maximum. The divisor is never below 1,000,000. For example, a
     * labelUnitConversionDivisor of 1,000 is raised to 1,000,000.
     */
    fun computeRangeMax(model: SolmeLioSpeedHistoryGraphPresentationModel): Long = historyMapper.mapToAxisMaximum(
        input = AxisScaleMapper.MapperInput(
            graphType = GraphType.Linear,
            maximumYValue = model.maximumSpeed,
            yAxisDivisor = max(1_000_000.0, model.labelUnitConversionDivisor)
        )
    )

    /**
     * Only Today, LastOneDay, LastWeek and Last30Days are accepted, and they map to the short,
     * short, medium and long empty models. Any other period throws IllegalStateException before
     * defaultData or speedHistoryPeriod is changed.
     */
    private fun setSpeedHistoryPeriod(period: GraphTimeRange) {
        val newDefaultModel = when (period) {
            is GraphTimeRange.Today -> SolmeLioSpeedHistoryGraphPresentationModel.emptyHistoryShort
            is GraphTimeRange.LastOneDay -> SolmeLioSpeedHistoryGraphPresentationModel.emptyHistoryShort
            GraphTimeRange.Last7Days, is GraphTimeRange.Last12Months ->
                throw IllegalStateException("Invalid period type for network speed history")
            is GraphTimeRange.LastWeek -> SolmeLioSpeedHistoryGraphPresentationModel.emptyHistoryMedium
            is GraphTimeRange.Last30Days -> SolmeLioSpeedHistoryGraphPresentationModel.emptyHistoryLong
            else -> throw IllegalStateException("Invalid period type for network speed history")
        }
        // The default model and the period are both set before renderData(), so the re-render sees the
        // empty model that matches the new period.
        defaultData = newDefaultModel
        this.speedHistoryPeriod = period
        // Rerender graph with the new period
        renderData(data)
    }

    /**
     * Runs as the animator's pre-redraw action. It reads the current data rather than a passed
     * model, so the left labels use the same upper bound and divisor as the range axis.
     */
    private fun updateLabels(plot: XYPlot) {
        bottomLabelRenderer.apply {
            setLabels(speedHistoryPeriod.labels)
        }
        plot.graph.setLineLabelRenderer(XYGraphWidget.Edge.BOTTOM, bottomLabelRenderer)

        // Four labels match the three equal range steps set in setupRangeAxis, which give tick
        // lines at 0, one third, two thirds and the maximum.
        val maxLabelSteps = 4
        val labels = LabelProvider.LabelsWithUpperBound(
            upperBound = computeRangeMax(data),
            unitConversionDivisor = max(1_000_000.0, data.labelUnitConversionDivisor)
        ).firstLabels(maxLabelSteps)
        leftLabelRenderer.setLabels(labels)
        plot.graph.setLineLabelRenderer(XYGraphWidget.Edge.LEFT, leftLabelRenderer)
    }

    /**
     * The axis is split into thirds. For example, a maximum of 300 gives a step of 100 and lines
     * at 0, 100, 200 and 300. The left renderer receives the same step so its labels fall on those
     * lines.
     */
    private fun setupRangeAxis(model: SolmeLioSpeedHistoryGraphPresentationModel) {
        plotView.setRangeBoundaries(0, computeRangeMax(model), BoundaryMode.FIXED)
        val step = computeRangeMax(model).toDouble() / 3
        plotView.setRangeStep(StepMode.INCREMENT_BY_VAL, step)
        leftLabelRenderer.setStepSize(step)
    }

    /**
     * Public entry point for changing the period. The mapper combines the usage period with the
     * device's 24-hour setting and the given time zone. A period that setSpeedHistoryPeriod does
     * not support throws from there.
     */
    fun updateHistoryPeriod(historyPeriod: SolmeLioUsagePeriod, timeZone: TimeZone) {
        setSpeedHistoryPeriod(
            historyPeriodUiToGraphModelMapper.mapInput(
                UsagePeriodMapper.MapperInput(
                    usagePeriod = historyPeriod,
                    is24hFormat = shouldUse24HrFormat,
                    timeZone = timeZone
                )
            )
        )
    }
}
