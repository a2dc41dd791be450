/*
 * Reads the tooltip's width and height, which are zero before layout, to set its x position,
 * gravity and y position. It then makes the tooltip visible.
 */
package id

import android.view.Gravity
import android.view.View
import app.graph.view.SelectedScreenCoordinatorModel
import com.galdenix.common.ui.graph.view.GraphTopToolTipView
import com.galdenix.wifi.ui.sollerel.view.SolleRelHistoryGraph
import com.plumewifi.plume.R

/**
 * Places the top tooltip above the selected bar of an outage graph, pinned to its left or right
 * edge near the plot's ends, and shows it.
 */
class TooltipPlacementRunnable(
    private val selectedScreenState: SelectedScreenCoordinatorModel,
    private val tooltipView: GraphTopToolTipView,
    private val graph: SolleRelHistoryGraph<*>
) : Runnable {

    override fun run() {
        val centerX = selectedScreenState.selectedScreenRect.centerX()
        val margin = tooltipView.resources.getDimension(R.dimen.graph_tooltip_horizontal_margin)
        tooltipView.x = when {
            // Near the plot's left end, the tooltip's left edge sits on the bar's center.
            graph.isBeforeView(tooltipView, graph.plotView, centerX, margin) -> {
                tooltipView.layoutGravity = Gravity.LEFT
                centerX
            }
            // Near the plot's right end, the tooltip's right edge sits on the bar's center. For
            // example, centerX 300 and width 120 give x 180.
            graph.isAfterView(tooltipView, graph.plotView, centerX, margin) -> {
                tooltipView.layoutGravity = Gravity.RIGHT
                centerX - tooltipView.width
            }
            else -> {
                tooltipView.layoutGravity = Gravity.CENTER
                // Otherwise the tooltip is centered on the bar: centerX 300 and width 120 give x
                // 240.
                centerX - (tooltipView.width / 2)
            }
        }
        // Places the tooltip's bottom edge on the plot's top edge.
        tooltipView.y = graph.plotView.y - tooltipView.height
        tooltipView.visibility = View.VISIBLE
    }
}
