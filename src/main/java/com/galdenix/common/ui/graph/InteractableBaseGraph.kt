/*
 * Adds tap-to-select bars to a bar graph drawn with an Androidplot XYPlot. initInteractableGraph
 * must run first: it routes taps through a gesture detector to onPlotClicked and stores the
 * formatters and the selection listener. A tap inside the plotted area picks the bar under it.
 * setSelectedBar then pushes that index to every selectable formatter and to the highlight
 * formatter and redraws, and the listener receives the bar's screen rectangle. redrawWithAnimation
 * hands the animator the highlight series ahead of the other series.
 */
package com.galdenix.common.ui.graph

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.PointF
import android.graphics.RectF
import android.util.AttributeSet
import android.view.HapticFeedbackConstants
import androidx.core.view.GestureDetectorCompat
import app.graph.GestureTouchListener
import app.graph.GraphGestureListener
import app.graph.formatters.RoundedBarFormatter2
import app.graph.formatters.SelectableBarFormatter
import app.graph.listener.SelectionListener
import app.graph.view.BaseGraphView
import app.graph.view.SelectedScreenCoordinatorModel as SelectedScreenState
import com.androidplot.xy.ScalingXYSeries
import com.androidplot.xy.XYPlot
import com.androidplot.xy.XYRegionFormatter
import com.androidplot.xy.XYSeries
import com.androidplot.xy.XYSeriesFormatter
import kotlin.math.roundToInt

abstract class InteractableBaseGraph<GRAPH_DATA_TYPE> : BaseGraphView<GRAPH_DATA_TYPE> {

    /**
     * Stays null until initInteractableGraph runs, and taps only reach this class after that call.
     */
    private var selectionListener: SelectionListener? = null
    /**
     * While this is null, setSelectedBar skips the per-formatter updates but still moves the
     * highlight.
     */
    private var selectableBarFormatters: List<SelectableBarFormatter>? = null

    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int,
        data: GRAPH_DATA_TYPE
    ) : super(context, attrs, defStyleAttr, data)

    /**
     * -1 means no bar is selected; clearSelection sets it back to -1.
     */
    protected var selectedBarIndex: Int = -1
    abstract val plotView: XYPlot
    /**
     * Holds the selected index as well, so the background highlight follows the selection.
     */
    abstract val highlightedBackgroundBarSeriesFormatter: RoundedBarFormatter2

    /**
     * Converts a screen x to a series x and rounds it to the nearest whole index, so each bar
     * centered on an integer owns half a unit on each side: 2.4 gives 2 and 2.6 gives 3.
     */
    protected fun getBarIndexAt(x: Float): Int =
        plotView.screenToSeriesX(x).toDouble().roundToInt()

    /**
     * Updates every formatter before redrawing, so the next frame draws with the new index.
     */
    private fun setSelectedBar(selectedIndex: Int) {
        selectableBarFormatters?.forEach { it.updateSelection(newSelectedIndex = selectedIndex) }
        highlightedBackgroundBarSeriesFormatter.selectedIndex = selectedIndex
        selectedBarIndex = selectedIndex
        plotView.redraw()
    }

    fun clearSelection() {
        setSelectedBar(-1)
    }

    // Selects the bar under the touch point, or notifies the listener when the touch lands outside the plotted area.
    private fun onPlotClicked(touchPoint: PointF) {
        val isTouchWithinGraph = run {
            // maxX is truncated, so with bounds reaching 6.7 on x, bars 0 through 6 count as
            // inside.
            val maxBarIndex = plotView.bounds.maxX.toInt()
            val barIndex = getBarIndexAt(touchPoint.x)
            // The series y must also lie between 0 and maxY, so a tap above or below the plotted
            // range counts as outside even over a bar.
            barIndex in 0..maxBarIndex &&
                plotView.screenToSeriesY(touchPoint.y).toDouble() in 0.0..plotView.bounds.maxY.toDouble()
        }

        if (!isTouchWithinGraph) {
            // Outside taps only notify onCleared; selectedBarIndex and the formatters keep the
            // previous selection.
            selectionListener?.onCleared()
        } else {
            val selectedIndex = getBarIndexAt(touchPoint.x)
            // Tapping the bar that is already selected does nothing, so there is no repeated
            // haptic feedback or listener call.
            if (selectedIndex != selectedBarIndex) {
                plotView.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY)
                setSelectedBar(selectedIndex)
                selectionListener?.run {
                    val selectedBarIndex = getBarIndexAt(touchPoint.x)
                    val xScreenPosition =
                        plotView.seriesToScreenX(selectedBarIndex)
                    // The width is the screen distance between neighboring indices: if index 3
                    // maps to 300 px and index 4 to 340 px, the rectangle runs from 280 to 320.
                    val barWidth =
                        plotView.seriesToScreenX(selectedBarIndex.plus(1)) -
                            plotView.seriesToScreenX(selectedBarIndex)
                    // The rectangle spans the full grid height, not just the height of the bar.
                    val gridRect = plotView.graph.gridRect
                    val selectionRect = RectF(
                        xScreenPosition - barWidth / 2, gridRect.top,
                        xScreenPosition + barWidth / 2, gridRect.bottom
                    )
                    onSelected(SelectedScreenState(selectedBarIndex, selectionRect))
                }
            }
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    fun initInteractableGraph(
        selectableBarFormatters: List<SelectableBarFormatter>,
        listener: SelectionListener
    ) {
        this.selectableBarFormatters = selectableBarFormatters
        // setOnTouchListener replaces any earlier touch listener on the plot.
        plotView.setOnTouchListener(
            GestureTouchListener(GestureDetectorCompat(context, GraphGestureListener(::onPlotClicked)))
        )
        this.selectionListener = listener
    }

    fun redrawWithAnimation(
        actionBeforeRedraw: () -> Unit,
        animatedSeriesWithFormatters: Map<ScalingXYSeries, XYSeriesFormatter<XYRegionFormatter>>,
        seriesWithFormatters: Map<XYSeries, XYSeriesFormatter<XYRegionFormatter>>,
        selectedBackgroundSeries: XYSeries
    ) {
        // linkedMapOf keeps insertion order, and the plus below appends the other entries after
        // it, so the highlight series comes first. If seriesWithFormatters also holds this series,
        // that map's formatter replaces the highlight formatter.
        val backgroundSeries = linkedMapOf<XYSeries, XYSeriesFormatter<XYRegionFormatter>>(
            selectedBackgroundSeries to highlightedBackgroundBarSeriesFormatter
        )
        seriesAnimator.animate(
            plotView = plotView,
            actionBeforeRedraw = actionBeforeRedraw,
            animatedSeriesWithFormatters = animatedSeriesWithFormatters,
            seriesWithFormatters = backgroundSeries + seriesWithFormatters
        )
    }
}
