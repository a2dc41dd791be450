/*
 * Places a bottom tooltip under the selected bar of a history graph, then shows it. The x position
 * starts at the selected rect's center. It is pinned to a margin when the graph reports that the
 * tooltip would cross the plot's left or right edge, and is otherwise centered. The tooltip's
 * bottom lines up with the plot view's bottom, shifted down by a vertical margin.
 */
package sollerel.graph

import android.view.View
import app.graph.view.SelectedScreenCoordinatorModel as SelectedScreenState
import com.galdenix.common.ui.graph.view.GraphBottomToolTipView
import com.galdenix.wifi.ui.sollerel.view.SolleRelHistoryGraph
import com.plumewifi.plume.R

class TooltipPositioner(
    private val screenCoordinatorModel: SelectedScreenState,
    private val tooltipView: GraphBottomToolTipView,
    private val graph: SolleRelHistoryGraph<*>
) : Runnable {

    override fun run() {
        var newXPosition = screenCoordinatorModel.selectedScreenRect.centerX()
        val optionalMargin = tooltipView.resources.getDimension(
            R.dimen.graph_tooltip_horizontal_margin
        )
        // Clamp the tooltip to the plot edges, otherwise center it on the selected bar
        if (graph.isBeforeView(
                tooltipView,
                graph.plotView,
                newXPosition,
                optionalMargin
            )
        ) {
            newXPosition = optionalMargin
        } else if (graph.isAfterView(
                tooltipView,
                graph.plotView,
                newXPosition,
                optionalMargin
            )
        ) {
            // For right pinning, a plot width of 1000, a tooltip width of 200 and a margin of 16
            // give x = 784.
            newXPosition =
                graph.plotView.width.toFloat() - tooltipView.width - optionalMargin
        } else {
            // Integer division halves the width, so a 201px tooltip shifts left by 100.
            newXPosition -= (tooltipView.width / 2).toFloat()
        }
        tooltipView.x = newXPosition
        tooltipView.y =
            graph.plotView.y + graph.plotView.height - tooltipView.height + tooltipView.resources.getDimension(
                R.dimen.graph_bottom_tooltip_vertical_margin
            )
        tooltipView.visibility = View.VISIBLE
    }

}
