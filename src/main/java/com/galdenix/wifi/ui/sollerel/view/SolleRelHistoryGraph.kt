/*
 * Abstract bar-chart view for a history over a time period, built on an androidplot plot. It sets
 * fixed domain and range bounds with steps, installs the bottom and left label renderers, and
 * builds rounded gradient bar formatters. Subclasses supply the period, the series mappers, the
 * formatters, and the title and tooltip data for each index. On selection, the nested
 * CoordinatorListener attaches a top tooltip and a bottom title view, fills them for the selected
 * index, and posts runnables that place them later. While a bar is selected the bottom labels are
 * transparent; hideViews restores their color, hides both tooltips and clears the selection.
 */
package com.galdenix.wifi.ui.sollerel.view

import android.content.Context
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import androidx.core.content.res.ResourcesCompat
import app.graph.formatters.GradientBarFormatter
import app.graph.formatters.RoundedGradientBarFormatter
import com.galdenix.common.ui.graph.extensions.RoundedBarEnd
import app.ui.clickhandler.ClickHandler
import app.color.resolveViewThemeColor
import com.androidplot.xy.BarRenderer
import com.androidplot.xy.BoundaryMode
import com.androidplot.xy.ScalingXYSeries
import com.androidplot.xy.StepMode
import com.androidplot.xy.XYGraphWidget
import com.androidplot.xy.XYSeries
import com.galdenix.common.ui.graph.InteractableBaseGraph
import com.galdenix.common.ui.graph.view.GraphBottomToolTipView
import com.galdenix.common.ui.graph.view.GraphTopToolTipView
import com.plumewifi.plume.R
import app.graph.listener.SelectionListener as GraphCoordinatorListener
import id.TooltipPlacementRunnable
import app.chart.renderer.CategoryAxisLabelRenderer
import app.chart.renderer.UnderlineLabelRenderer
import sollerel.graph.SelectableBarFormatterUpdater
import sollerel.graph.TooltipPositioner
import app.graph.view.SelectedScreenCoordinatorModel as SelectedScreenState
import app.chart.MapperInputToXYSeriesMapper
import app.chart.MapperInputToXYSeriesMapper.MapperInput
import app.chart.ScalingChartSeriesMapper
import app.time.strings.NearestMinuteDateRounder
import app.graph.timerange.GraphTimeRange
import ui.tooltip.TopToolTipUiModel

abstract class SolleRelHistoryGraph<GRAPH_DATA_TYPE>(
    context: Context,
    attributeSet: AttributeSet?,
    defStyle: Int,
    data: GRAPH_DATA_TYPE
) : InteractableBaseGraph<GRAPH_DATA_TYPE>(
    context,
    attributeSet,
    defStyle,
    data
) {
    companion object {
        /**
         * Transparent colour written into the bottom label paint, which hides the bottom axis
         * labels while a selection's tooltips are shown.
         */
        const val DEFAULT_COLOR = Color.TRANSPARENT

        fun clearBottomLabelColor(graph: SolleRelHistoryGraph<*>) =
            graph.bottomLineLabelStyle.paint.setColor(DEFAULT_COLOR)
    }

    open val barCapRadiusInPx = resources.getDimension(R.dimen.graph_default_bar_cap_radius)
    open val barWidthInPx = resources.getDimension(R.dimen.graph_default_secondary_bar_width)
    open val minBarHeightInPx =
        resources.getDimension(R.dimen.network_outage_30days_graph_min_height)
    /**
     * Both tooltip views start invisible and only become children of this graph when
     * CoordinatorListener first adds them.
     */
    protected val titleView = GraphBottomToolTipView(context).apply {
        visibility = View.INVISIBLE
    }
    protected val barChartView = GraphTopToolTipView(context).apply {
        visibility = View.INVISIBLE
    }
    protected val secondaryColor = resolveViewThemeColor(R.color.secondary)
    private val tertiaryColor = resolveViewThemeColor(R.color.tertiary)
    private val typeface = ResourcesCompat.getFont(context, R.font.regular)
    private val smallTextSize = resources.getDimension(R.dimen.text_size_smallest)

    abstract val solleRelPeriod: GraphTimeRange
    abstract val emptyBackgroundBarSeriesFormatter: GradientBarFormatter
    abstract val selectableBarFormatters: RoundedGradientBarFormatter
    abstract val numberListToOffsetXYSeriesMapper: MapperInputToXYSeriesMapper
    abstract val numberListToOffsetScalingXYSeriesMapper: ScalingChartSeriesMapper
    abstract val leftLabelRenderer: CategoryAxisLabelRenderer
    abstract val nearestMinuteDateRounder: NearestMinuteDateRounder
    abstract fun getTitleForIndex(index: Int): String
    abstract fun getSeriesData(index: Int): TopToolTipUiModel

    /**
     * Disabling grid clipping lets drawing reach outside the grid rect. The formatter updater is
     * posted rather than run, so it runs on a later pass of the UI thread's message queue.
     */
    open fun setupBottomLabels() {
        bottomLabelRenderer.linesLabelStyle =
            arrayOf<XYGraphWidget.LineLabelStyle>(bottomLineLabelStyle)
        bottomLabelRenderer.highlightStyle = gridLineStyle
        plotView.graph.setGridClippingEnabled(false)
        post(SelectableBarFormatterUpdater(this))
    }

    /**
     * Undoes clearBottomLabelColor by writing secondaryColor back into the shared bottom label
     * paint, then drops the selection through the base class.
     */
    fun hideViews() {
        barChartView.visibility = View.INVISIBLE
        titleView.visibility = View.INVISIBLE
        bottomLineLabelStyle.paint.setColor(secondaryColor)
        clearSelection()
    }

    /**
     * A tap on the bottom tooltip (ClickHandler kind 8) dismisses the selection and both tooltips.
     */
    fun handleClick() = hideViews()

    /**
     * The line spacing comes from solleRelPeriod, and labelLineHeight is used only as the domain
     * step. For example, upperBoundary 30 and step 1.0 give a fixed domain of 0..30 with a step at
     * each unit.
     */
    fun setDomainRange(upperBoundary: Number, labelLineHeight: Double) {
        bottomLabelRenderer.lineSpacing = solleRelPeriod.getLabelLineHeight(resources)
        plotView.setDomainBoundaries(0, upperBoundary, BoundaryMode.FIXED)
        plotView.setDomainStep(StepMode.INCREMENT_BY_VAL, labelLineHeight)
    }

    /**
     * The left renderer gets the same step as the plot, which keeps its labels on the range steps.
     * For example, upper 100 and step 25 give steps at 0, 25, 50, 75 and 100.
     */
    fun setRangeLimits(upperBoundary: Number, labelLineHeight: Double) {
        plotView.setRangeBoundaries(0, upperBoundary, BoundaryMode.FIXED)
        plotView.setRangeStep(StepMode.INCREMENT_BY_VAL, labelLineHeight)
        leftLabelRenderer.setStepSize(labelLineHeight)
    }

    /**
     * Bottom labels come from the period and left labels from the caller. Each renderer is given
     * its labels before it is installed on its edge.
     */
    fun setupLineLabelsRenderer(leftLabel: List<String>) {
        bottomLabelRenderer.setLabels(solleRelPeriod.labels)
        plotView.graph.setLineLabelRenderer(
            XYGraphWidget.Edge.BOTTOM,
            bottomLabelRenderer
        )
        leftLabelRenderer.setLabels(leftLabel)
        plotView.graph.setLineLabelRenderer(
            XYGraphWidget.Edge.LEFT,
            leftLabelRenderer
        )
    }

    /**
     * Both extensions pair the list with the period's labelOffset in a MapperInput, then delegate
     * to the subclass's mapper.
     */
    fun List<Long>.toScalingSeries(): ScalingXYSeries = numberListToOffsetScalingXYSeriesMapper
        .toScalingSeries(MapperInput(this, solleRelPeriod.labelOffset))

    fun List<Long>.toXYSeries(): XYSeries = numberListToOffsetXYSeriesMapper
        .toXYSeries(MapperInput(this, solleRelPeriod.labelOffset))

    /**
     * Both bar ends are rounded. By default there is no top rounding, no padding index and full
     * opacity, and alpha is set after construction.
     */
    fun createBarFormatter(
        gradientColors: IntArray,
        barCapRadius: Float,
        barWidth: Float,
        barOrientationType: BarRenderer.BarOrientation,
        shouldRoundTop: Boolean = false,
        barPaddingIndex: Float = 0f,
        alpha: Float = 1f
    ) = RoundedGradientBarFormatter(
        barCapRadius,
        RoundedBarEnd.BOTH,
        barWidth,
        barOrientationType,
        barPaddingIndex,
        gradientColors,
        shouldRoundTop
    ).apply {
        this.alpha = alpha
    }

    /**
     * The grid rect can be null, for instance before layout, and an empty RectF is used in that
     * case.
     */
    fun withGridRect(formatter: RoundedGradientBarFormatter) =
        formatter.apply {
            val bounds = plotView.graph.gridRect ?: RectF()
            this.bounds = bounds
        }

    /**
     * True when the left edge of view, centred at thisViewHorizontalCenter and widened by the
     * padding, reaches otherView.x. For example, width 100, centre 60 and padding 20 give 60 - 50
     * - 20 = -10, which is ≤ 0. view.width / 2 is integer division.
     */
    fun isBeforeView(
        view: View,
        otherView: View,
        thisViewHorizontalCenter: Float,
        paddingBetweenThisViewAndOtherView: Float
    ) = (thisViewHorizontalCenter - view.width / 2 - paddingBetweenThisViewAndOtherView) <= otherView.x

    /**
     * The right edge is compared with otherView.width, not with its x plus width. For example,
     * width 100, centre 300 and padding 20 give 370, which is ≥ 360.
     */
    fun isAfterView(
        view: View,
        otherView: View,
        thisViewHorizontalCenter: Float,
        paddingBetweenThisViewAndOtherView: Float
    ) = (thisViewHorizontalCenter + view.width / 2 + paddingBetweenThisViewAndOtherView) >= otherView.width

    /**
     * A single paint instance whose colour hideViews and clearBottomLabelColor change in place.
     */
    private val bottomLineLabelStyle by lazy {
        XYGraphWidget.LineLabelStyle().apply {
            paint.color = secondaryColor
            paint.textAlign = Paint.Align.CENTER
            paint.typeface = typeface
            paint.textSize = smallTextSize
        }
    }
    /**
     * Lazy because it reads the insets of plotView's graph when first used.
     */
    private val bottomLabelRenderer by lazy {
        UnderlineLabelRenderer(
            plotView.graph.getGridInsets().top,
            plotView.graph.getLineLabelInsets().bottom
        )
    }
    val leftLineLabelStyle by lazy {
        XYGraphWidget.LineLabelStyle().apply {
            paint.color = secondaryColor
            paint.textAlign = Paint.Align.RIGHT
            paint.typeface = typeface
            paint.textSize = smallTextSize
        }
    }
    private val gridLineStyle by lazy {
        XYGraphWidget.LineLabelStyle().apply {
            paint.color = tertiaryColor
        }
    }

    /**
     * Shows the tooltip views for each selection; clearing is handled by hideViews, not here.
     */
    class CoordinatorListener(
        private val graph: SolleRelHistoryGraph<*>
    ) : GraphCoordinatorListener {
        override fun onSelected(coordinator: SelectedScreenState) {
            with(graph.barChartView) {
                // The view is added only if it is not already a child, so later selections reuse
                // it.
                if (graph.indexOfChild(this) == -1) {
                    graph.addView(this)
                }
                // The data is set before the placement runnable is posted, so the runnable runs
                // after the new content is in place.
                setData(graph.getSeriesData(coordinator.selectedIndex))
                graph.plotView.post(
                    TooltipPlacementRunnable(
                        coordinator,
                        this,
                        graph
                    )
                )
            }
            with(graph.titleView) {
                title = graph.getTitleForIndex(coordinator.selectedIndex)
                if (graph.indexOfChild(this) == -1) {
                    // The click listener is set only together with the first addView, so later
                    // selections leave it as it is.
                    graph.addView(this)
                    setOnClickListener(
                        ClickHandler(
                            graph,
                            8
                        )
                    )
                }
                post(
                    TooltipPositioner(
                        coordinator,
                        tooltipView = this,
                        graph = graph
                    )
                )
            }
            // Hides the bottom axis labels while tooltips are shown; hideViews restores them.
            clearBottomLabelColor(graph)
        }

        override fun onCleared() = Unit
    }
}
