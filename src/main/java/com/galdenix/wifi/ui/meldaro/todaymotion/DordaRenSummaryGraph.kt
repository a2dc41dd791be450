/*
 * Draws a bar chart on an androidplot XYPlot from a summary UI model. The model carries two
 * motion-detection series and four state series. Each series is converted by one of two mappers
 * and paired with its own formatter. Dimensions, colours and label styling are resolved once, when
 * the view is constructed. Fixed domain bounds are set in init, before any data arrives. On each
 * render, the range is reset and the series maps go to the base class's seriesAnimator. The
 * animator also gets applyMarkerLines as a callback for labelling the bottom axis.
 */
package com.galdenix.wifi.ui.meldaro.todaymotion

import android.content.Context
import android.graphics.Paint
import android.util.AttributeSet
import androidx.annotation.ColorRes
import com.androidplot.xy.BarFormatter
import com.androidplot.xy.BarRenderer
import com.androidplot.xy.BoundaryMode
import com.androidplot.xy.StepMode
import com.androidplot.xy.XYGraphWidget
import com.androidplot.xy.XYPlot
import com.plumewifi.plume.R
import androidx.core.content.res.ResourcesCompat
import app.graph.formatters.FixedWidthBarFormatter
import app.graph.formatters.RoundedBarFormatter
import app.graph.formatters.SolidBarFormatter
import app.chart.NumberListToXYSeriesMapper
import app.chart.ScalingNumberListMapper
import app.chart.renderer.TickMarkLabelRenderer
import app.graph.view.BaseGraphView
import inflation.inflateView
import brisanex.DordaRenSummaryUiModel
import app.color.resolveViewThemeColor

class DordaRenSummaryGraph @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : BaseGraphView<DordaRenSummaryUiModel>(context, attrs, 0, DordaRenSummaryUiModel.EMPTY) {

    /**
     * Lazy because the plot exists only after inflateView in init; init first reads it after
     * inflating, so the lookup finds the inflated child.
     */
    private val plotView by lazy {
        findViewById<XYPlot>(R.id.view_motion_today_summary_graph_plot)
    }

    private val barCapRadius = context.resources.getDimension(R.dimen.motion_today_summary_graph_bar_cap_radius)
    private val barWidth = context.resources.getDimension(R.dimen.motion_today_summary_graph_bar_width)
    private val barRoundedBottomMargin =
        context.resources.getDimension(R.dimen.motion_today_summary_graph_bar_rounded_bottom_margin)
    private val barFillBackgroundBottomMargin =
        context.resources.getDimension(R.dimen.motion_today_summary_graph_bar_fill_background_bottom_margin)

    private val markerLinesRenderer = TickMarkLabelRenderer(
        context.resources.getDimension(R.dimen.motion_today_summary_graph_start_marker_line_height),
        context.resources.getDimension(R.dimen.motion_today_summary_graph_end_marker_line_height)
    )

    /**
     * Rounded and fixed-width bars share one width, cap radius, in-order orientation and bottom
     * margin, so the two kinds line up in each column; only the formatter class differs.
     */
    private fun createBarFormatter(@ColorRes resColor: Int, isRounded: Boolean): BarFormatter =
        if (isRounded) {
            RoundedBarFormatter(
                resolveViewThemeColor(resColor), barWidth, barCapRadius,
                BarRenderer.BarOrientation.IN_ORDER, marginBottom = barRoundedBottomMargin
            )
        } else {
            FixedWidthBarFormatter(
                resolveViewThemeColor(resColor), barWidth, barCapRadius,
                BarRenderer.BarOrientation.IN_ORDER, marginBottom = barRoundedBottomMargin
            )
        }

    /**
     * The two detection series use rounded bars, while the away-background and empty-background
     * bars below use the non-rounded variant.
     */
    private val motionDetectionWhileAtHomeSeriesFormatter by lazy {
        createBarFormatter(R.color.hot, isRounded = true)
    }
    private val motionDetectionWhileAwaySeriesFormatter by lazy {
        createBarFormatter(R.color.sore, isRounded = true)
    }
    private val awayBackgroundBarSeriesFormatter by lazy {
        createBarFormatter(R.color.white_opacity_40, isRounded = false)
    }
    private val emptyBackgroundBarSeriesFormatter by lazy {
        createBarFormatter(R.color.still_50, isRounded = false)
    }

    /**
     * Away and offline are drawn as solid fills with a separate bottom margin, not as
     * width-limited bars.
     */
    private val awaySeriesFormatter by lazy {
        SolidBarFormatter(
            resolveViewThemeColor(R.color.good_600_opacity_15),
            barFillBackgroundBottomMargin
        )
    }

    private val offlineSeriesFormatter by lazy {
        SolidBarFormatter(
            resolveViewThemeColor(R.color.grey),
            barFillBackgroundBottomMargin
        )
    }

    private val bottomLabelColor = resolveViewThemeColor(R.color.still_500)
    private val bottomLabelTypeface = ResourcesCompat.getFont(context, R.font.regular)
    private val bottomLabelTextSize = resources.getDimension(R.dimen.text_size_smallest)
    private val detectionKeyMapper = ScalingNumberListMapper()
    private val stateKeyMapper = NumberListToXYSeriesMapper()

    /**
     * One style instance serves both label lines of the marker renderer, so both lines share
     * colour, centring, font and size.
     */
    private val bottomLabelStyle: XYGraphWidget.LineLabelStyle by lazy {
        XYGraphWidget.LineLabelStyle().apply {
            paint.color = bottomLabelColor
            paint.textAlign = Paint.Align.CENTER
            paint.typeface = bottomLabelTypeface
            paint.textSize = bottomLabelTextSize
        }
    }

    init {
        inflateView(R.layout.view_motion_today_summary_graph, true)

        // Two style entries are needed because the renderer is set up for two label lines, joined
        // by a single space.
        markerLinesRenderer.lineSeparator = " "
        markerLinesRenderer.linesLabelStyle =
            arrayOf(bottomLabelStyle, bottomLabelStyle)

        // Bounds 0.5 to 24.5 with a step of 1 give 24 unit-wide columns centred on 1 through 24,
        // so a bar at x = 3 sits mid-column between 2.5 and 3.5.
        plotView.setDomainBoundaries(0.5, 24.5, BoundaryMode.FIXED)
        plotView.setDomainStep(StepMode.INCREMENT_BY_VAL, 1.0)
    }

    override fun renderData(data: DordaRenSummaryUiModel) {
        // The range is fixed to 0 to 1 on every render; DEFAULT_VALUE is an Int and is widened to
        // 0.0.
        plotView.setRangeBoundaries(DEFAULT_VALUE, 1.0, BoundaryMode.FIXED)
        plotView.setRangeStep(StepMode.INCREMENT_BY_VAL, 1.0)
        // linkedMapOf keeps insertion order, so the series reach the animator in the order listed.
        // The first map holds the detection series and the second holds the state series.
        seriesAnimator.animate(
            plotView, ::applyMarkerLines, linkedMapOf(
                with(detectionKeyMapper) {
                    toScalingSeries(data.motionDetectionWhileAtHomeSeries)
                } to motionDetectionWhileAtHomeSeriesFormatter,
                with(detectionKeyMapper) {
                    toScalingSeries(data.motionDetectionWhileAwaySeries)
                } to motionDetectionWhileAwaySeriesFormatter,
            ),
            linkedMapOf(
                with(stateKeyMapper) {
                    toXYSeries(data.awaySeries)
                } to awaySeriesFormatter,
                with(stateKeyMapper) {
                    toXYSeries(data.awayBackgroundSeries)
                } to awayBackgroundBarSeriesFormatter,
                with(stateKeyMapper) {
                    toXYSeries(data.emptyBackgroundSeries)
                } to emptyBackgroundBarSeriesFormatter,
                with(stateKeyMapper) {
                    toXYSeries(data.offlineSeries)
                } to offlineSeriesFormatter
            )
        )
    }

    /**
     * Reads domainLabels from the base class's current data and installs the renderer on the
     * bottom edge. It runs only when the animator calls it back.
     */
    private fun applyMarkerLines() {
        markerLinesRenderer.setLabels(data.domainLabels)
        plotView.graph.setLineLabelRenderer(XYGraphWidget.Edge.BOTTOM, markerLinesRenderer)
    }

    /**
     * Lower bound of the fixed range.
     */
    private companion object {
        const val DEFAULT_VALUE = 0
    }
}
