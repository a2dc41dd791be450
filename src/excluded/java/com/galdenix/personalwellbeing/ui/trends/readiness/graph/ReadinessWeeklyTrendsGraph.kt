/*
 * Weekly readiness graph view built on an androidplot XYPlot inside an inflated layout. Colors,
 * dimensions and typefaces are read once, when the view is constructed. Bar, line and label
 * formatters are built lazily from those values on first use. Construction inflates the layout and
 * configures the injected bottom label renderer with a space delimiter and two line styles. The
 * left, right and bottom setup methods each pass their label list to a renderer and attach it to
 * one edge of the plot's graph.
 */
package com.galdenix.personalwellbeing.ui.trends.readiness.graph

import android.content.Context
import android.graphics.Paint
import android.graphics.Typeface
import android.util.AttributeSet
import colors.resolveColor
import com.androidplot.xy.BarFormatter
import com.androidplot.xy.LineAndPointFormatter
import com.androidplot.xy.XYGraphWidget
import com.androidplot.xy.XYPlot
import com.galdenix.common.ui.graph.renderer.GraphMultiLineLabelRenderer
import com.plumewifi.plume.R
import fonts.FontResolver
import formatters.GraphBarFormatter
import graphmodels.ReadinessGraphUiModel
import graphs.BaseGraphView
import javax.inject.Inject
import labels.GraphRangeLabelRenderer
import inflation.inflateView as inflateLayout

class ReadinessWeeklyTrendsGraph @JvmOverloads constructor(
    context: Context,
    attributes: AttributeSet? = null
) : BaseGraphView(context, attributes, 0) {

    @Inject
    lateinit var leftLabelRenderer: GraphRangeLabelRenderer

    @Inject
    lateinit var rightLabelRenderer: GraphRangeLabelRenderer

    @Inject
    lateinit var bottomLabelRenderer: GraphMultiLineLabelRenderer

    /**
     * Resolved lazily so the lookup runs after init has inflated the layout that contains the
     * plot.
     */
    private val plot: XYPlot by lazy {
        findViewById(R.id.readiness_weekly_trends_plot)
    }

    private val barGroupBackgroundWidth = resources.getDimension(R.dimen.readiness_weekly_trends_graph_bar_baackground_width)
    private val averageLineStrokeWidth = resources.getDimension(R.dimen.readiness_weekly_trends_graph_average_line_stroke_width)
    private val barWidth = resources.getDimension(R.dimen.readiness_weekly_trends_graph_bar_width)
    private val barRadius = resources.getDimension(R.dimen.readiness_weekly_trends_graph_bar_radius)

    /**
     * The second bottom-label line style uses this color, and the first line style uses
     * primaryDesaturatedColor.
     */
    private val primaryDesaturatedColor = resolveColor(R.color.primaryDesaturated)
    private val primaryDesaturatedHalfColor = resolveColor(R.color.primaryDesaturated_50)
    private val mediumTypeface = FontResolver.resolve(context, R.font.medium)
    private val regularTypeface = FontResolver.resolve(context, R.font.regular)
    private val textSizeSmallest = resources.getDimension(R.dimen.text_size_smallest)
    private val textSizeSmallestMinus = resources.getDimension(R.dimen.text_size_smallest_minus)
    private val greyLightColor = resolveColor(R.color.greyLight)
    private val warmColor = resolveColor(R.color.warm)
    private val hotColor = resolveColor(R.color.hot)
    private val transparentColor = resolveColor(android.R.color.transparent)

    /**
     * Grey fill with a transparent border, built only when first read.
     */
    private val barGroupBackgroundFormatter: BarFormatter by lazy {
        BarFormatter(greyLightColor, transparentColor)
    }
    /**
     * The score and HRV bars differ only in fill color (warm or hot); width and radius come from
     * the shared dimensions through createBarFormatter.
     */
    private val scoreBarFormatter: GraphBarFormatter by lazy {
        createBarFormatter(warmColor)
    }
    private val hrvBarFormatter: GraphBarFormatter by lazy {
        createBarFormatter(hotColor)
    }
    /**
     * The two average lines share averageLineStrokeWidth and differ only in color.
     */
    private val scoreLineFormatter: LineAndPointFormatter by lazy {
        createLineFormatter(warmColor, averageLineStrokeWidth)
    }
    private val hrvLineFormatter: LineAndPointFormatter by lazy {
        createLineFormatter(hotColor, averageLineStrokeWidth)
    }

    /**
     * setLineStyles in init receives this style first and bottomLabelSecondLineStyle second,
     * together with the space delimiter.
     */
    private val bottomLabelFirstLineStyle: XYGraphWidget.LineLabelStyle by lazy {
        createLineLabelStyle(
            color = primaryDesaturatedColor,
            typeface = mediumTypeface,
            textSize = textSizeSmallest
        )
    }

    private val bottomLabelSecondLineStyle: XYGraphWidget.LineLabelStyle by lazy {
        createLineLabelStyle(
            color = primaryDesaturatedHalfColor,
            typeface = regularTypeface,
            textSize = textSizeSmallestMinus
        )
    }

    init {
        inflateLayout(R.layout.view_readiness_weekly_trends_graph, true)
        // Reading both lazy styles here builds them during construction, which works because the
        // property initializers above, including the colors and typefaces they use, have already
        // run.
        bottomLabelRenderer.run {
            setLineDelimiter(" ")
            setLineStyles(
                bottomLabelFirstLineStyle,
                bottomLabelSecondLineStyle,
            )
        }
    }

    fun setGraphData(graphUiModel: ReadinessGraphUiModel) {
        plot.clear()
        // The model cannot be plotted: the call always fails after clearing the plot.
        throw NullPointerException()
    }

    /**
     * Sets the labels before attaching the renderer to the bottom edge of the plot's graph.
     */
    private fun setupBottomDomainLabels(bottomDomainLabels: List<String>) {
        bottomLabelRenderer.setLabels(bottomDomainLabels)
        plot.graph.setLineLabelRenderer(XYGraphWidget.Edge.BOTTOM, bottomLabelRenderer)
    }

    private fun setupLeftRangeLabels(leftRangeLabels: List<String>) {
        // Only the typeface of the edge's existing label paint changes; its color and size stay as
        // the plot set them.
        plot.graph.getLineLabelStyle(XYGraphWidget.Edge.LEFT).paint.typeface = mediumTypeface
        leftLabelRenderer.setLabels(leftRangeLabels)
        plot.graph.setLineLabelRenderer(XYGraphWidget.Edge.LEFT, leftLabelRenderer)
    }

    /**
     * Same steps as setupLeftRangeLabels, applied to the right edge with the rightLabelRenderer
     * field.
     */
    private fun setupRightRangeLabels(rightRangeLabels: List<String>) {
        plot.graph.getLineLabelStyle(XYGraphWidget.Edge.RIGHT).paint.typeface = mediumTypeface
        rightLabelRenderer.setLabels(rightRangeLabels)
        plot.graph.setLineLabelRenderer(XYGraphWidget.Edge.RIGHT, rightLabelRenderer)
    }

    private fun createBarFormatter(color: Int) = GraphBarFormatter(
        fillColor = color,
        width = barWidth,
        radius = barRadius
    )

    /**
     * The line takes the given color, while the vertex and fill colors are transparent and no
     * point label formatter is passed, so only the line itself is drawn.
     */
    private fun createLineFormatter(color: Int, strokeWidth: Float) = LineAndPointFormatter(
        color,
        transparentColor,
        transparentColor,
        null
    ).apply {
        // Sets the stroke width on the formatter's own line paint and assigns that paint back.
        linePaint = linePaint.apply {
            this.strokeWidth = strokeWidth
        }
    }

    private fun createLineLabelStyle(
        color: Int,
        typeface: Typeface,
        textSize: Float
    ) = XYGraphWidget.LineLabelStyle().apply {
        this.paint.apply {
            this.color = color
            // Center alignment draws each label centered on the x position it is given.
            textAlign = Paint.Align.CENTER
            this.typeface = typeface
            this.textSize = textSize
        }
    }
}
