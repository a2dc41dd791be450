/*
 * Draws a week of motion data on an androidplot XYPlot as a grid of day columns and hour rows. The
 * constructor inflates the layout, fixes the seven day columns, and sets up the two-line label
 * styles and the dashed grid paint. renderData fixes the 24 hour rows and puts one shared label
 * renderer on both side edges. It then hands five series, each paired with a colour formatter, to
 * the inherited animator, applying the weekday labels just before the animation.
 */
package com.galdenix.wifi.ui.meldaro.weekmotion

import android.content.Context
import android.graphics.DashPathEffect
import android.graphics.Paint
import android.graphics.Typeface
import android.text.format.DateFormat
import android.util.AttributeSet
import androidx.annotation.ColorRes
import app.color.resolveViewThemeColor
import app.graph.formatters.LineGraphFormatter
import app.graph.view.BaseGraphView
import app.motion4.MotionEventWeekSummaryGraphPresentationModel
import app.chart.NestedNumberListToChartDataMapper
import inflation.inflateView
import chart.timelabels.LabelProvider
import com.androidplot.xy.BoundaryMode
import com.androidplot.xy.StepMode
import com.androidplot.xy.XYGraphWidget
import com.androidplot.xy.XYPlot
import com.galdenix.common.ui.graph.renderer.GraphMultiLineLabelRenderer
import com.plumewifi.plume.R
import galnotro.ClientCapabilityProvider
import graph.label.WeekSummaryLabelRenderer
import androidx.core.content.res.ResourcesCompat

class MotionWeekSummaryGraph @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : BaseGraphView<Any>(context, attrs, 0, MotionEventWeekSummaryGraphPresentationModel.DEFAULT) {

    private val defaultWeekDays by lazy { resourceFormatter.listWeekdays("") }

    private val plotView: XYPlot by lazy { findViewById(R.id.view_motion_week_summary_graph_plot) }

    /**
     * Pixel sizes are read once at construction. The lazy formatters read them through
     * createSeriesFormatter, so they are already set before any formatter exists.
     */
    private val rectangleHeight = context.resources.getDimensionPixelSize(R.dimen.graph_default_rounded_rectangle_height)
    private val rectangleWidth = context.resources.getDimensionPixelSize(R.dimen.graph_default_rounded_rectangle_width)
    private val cornerRadius = context.resources.getDimension(R.dimen.graph_default_rounded_rectangle_radius)

    private val seriesKeyMapper = NestedNumberListToChartDataMapper()

    private val rangeAxisLabelGenerator by lazy { LabelProvider.SixTwelveSixTwoLinesReversed(DateFormat.is24HourFormat(context)) }

    private val lineLabelRenderer = GraphMultiLineLabelRenderer()
    private val resourceFormatter = ClientCapabilityProvider(resources)

    private val dashPaint by lazy {
        Paint().apply {
            color = resolveViewThemeColor(R.color.grey)
            style = Paint.Style.STROKE
            // Draws range grid lines as 5 px dashes with 3 px gaps, starting at phase 0.
            pathEffect = DashPathEffect(floatArrayOf(5f, 3f), 0f)
        }
    }

    private val motionDetectedWhileAtHomeSeriesFormatter by lazy {
        createSeriesFormatter(this, R.color.hot)
    }

    private val motionNotDetectedWhileAtHomeSeriesFormatter by lazy {
        createSeriesFormatter(this, R.color.still_50)
    }

    private val motionDetectedWhileAwaySeriesFormatter by lazy {
        createSeriesFormatter(this, R.color.sore)
    }

    private val awaySeriesFormatter by lazy {
        createSeriesFormatter(this, R.color.good_600_opacity_50)
    }

    private val offlineSeriesFormatter by lazy {
        createSeriesFormatter(this, R.color.still_400)
    }

    init {
        this.inflateView(R.layout.view_motion_week_summary_graph, true)

        // One domain column per day of the week
        plotView.setDomainBoundaries(-0.5, 6.5, BoundaryMode.FIXED)
        // Bounds of -0.5 and 6.5 centre days 0 to 6 in their columns. The 0.5 step puts ticks at
        // -0.5, 0, 0.5 and so on up to 6.5: one on each day and one on each column border.
        plotView.setDomainStep(StepMode.INCREMENT_BY_VAL, 0.5)

        // Two styles for the multi-line labels: the first uses the regular font at the smallest
        // text size, the second the medium font at the smallest-minus size.
        lineLabelRenderer.linesLabelStyle = arrayOf(
            createLabelStyle(
                typeface = ResourcesCompat.getFont(context, R.font.regular),
                textSize = resources.getDimension(R.dimen.text_size_smallest)
            ),
            createLabelStyle(
                typeface = ResourcesCompat.getFont(context, R.font.medium),
                textSize = resources.getDimension(R.dimen.text_size_smallest_minus)
            )
        )
        plotView.graph.rangeGridLinePaint = dashPaint
    }

    override fun renderData(data: Any) {
        // The base class is typed Any, so the data is cast here; data of any other type throws
        // ClassCastException.
        val model = data as MotionEventWeekSummaryGraphPresentationModel
        // One range row per hour of the day, labelled every six hours
        plotView.setRangeBoundaries(-0.5, 23.5, BoundaryMode.FIXED)
        // With bounds -0.5 to 23.5 and a step of 6, ticks fall at -0.5, 5.5, 11.5, 17.5 and 23.5.
        // These five grid lines split the 24 hour rows into four blocks of six.
        plotView.setRangeStep(StepMode.INCREMENT_BY_VAL, 6.0)
        val labels = rangeAxisLabelGenerator.firstLabels(24)
        lineLabelRenderer.setLabels(labels)
        lineLabelRenderer.lineSeparator = " "

        plotView.graph.setLineLabelRenderer(XYGraphWidget.Edge.LEFT, lineLabelRenderer)
        // One renderer instance serves both edges, so the labels and styles set above appear on
        // both sides.
        plotView.graph.setLineLabelRenderer(XYGraphWidget.Edge.RIGHT, lineLabelRenderer)

        // Each series is converted to chart data and used as a map key, with its formatter as the
        // value. If two conversions returned equal keys, the later entry would replace the earlier
        // one.
        seriesAnimator.animateWithoutAnimatedSeries(
            xyPlot = plotView,
            beforeAnimate = {
                applyDomainLabels(this)
            },
            value = hashMapOf(
                seriesKeyMapper.toNestedChartData(model.motionDetectedWhileAtHomeSeries) to motionDetectedWhileAtHomeSeriesFormatter,
                seriesKeyMapper.toNestedChartData(model.motionNotDetectedWhileAtHomeSeries) to motionNotDetectedWhileAtHomeSeriesFormatter,
                seriesKeyMapper.toNestedChartData(model.motionDetectedWhileAwaySeries) to motionDetectedWhileAwaySeriesFormatter,
                seriesKeyMapper.toNestedChartData(model.awaySeries) to awaySeriesFormatter,
                seriesKeyMapper.toNestedChartData(model.offlineSeries) to offlineSeriesFormatter
            )
        )
    }

    private fun createLabelStyle(typeface: Typeface?, textSize: Float) =
        XYGraphWidget.LineLabelStyle().apply {
            paint.color = resolveViewThemeColor(R.color.still_500)
            paint.textAlign = Paint.Align.LEFT
            paint.typeface = typeface
            paint.textSize = textSize
        }

    companion object {
        private fun createSeriesFormatter(
            graphView: MotionWeekSummaryGraph,
            @ColorRes lineColor: Int
        ) = LineGraphFormatter(
            graphView.context,
            graphView.rectangleHeight,
            graphView.rectangleWidth,
            graphView.cornerRadius
        ).apply {
            // Only the vertex paint colour differs between the five formatters; the rectangle
            // sizes and corner radius are shared.
            vertexPaint.color = graphView.resolveViewThemeColor(lineColor)
        }

        /**
         * Reads the weekdays from the graph's current data, cast to the week summary model.
         * renderData calls this in beforeAnimate, so the bottom labels are in place before the
         * series animate.
         */
        private fun applyDomainLabels(graphView: MotionWeekSummaryGraph) {
            graphView.plotView.graph.setLineLabelRenderer(
                XYGraphWidget.Edge.BOTTOM,
                WeekSummaryLabelRenderer(graphView.context,
                    (graphView.data as MotionEventWeekSummaryGraphPresentationModel).weekdays)
            )
        }
    }
}
