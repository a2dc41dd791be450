/*
 * Runs one of two jobs picked by kind, casting the three untyped arguments to the types that job
 * needs. Kind 0 passes them to SessionManager.b. Any other kind places a tooltip view above a
 * graph's plot view at the horizontal center of the selected rect, then shows it. The casts throw
 * ClassCastException when the arguments don't match the kind.
 */
package id

import android.content.Context
import android.view.Gravity
import android.view.View
import com.google.firebase.perf.session.PerfSession
import com.google.firebase.perf.session.SessionManager
import com.galdenix.common.ui.graph.view.GraphTopToolTipView
import com.galdenix.wifi.ui.sollerel.view.SolleRelHistoryGraph
import com.plumewifi.plume.R
import app.graph.view.SelectedScreenState

class SessionOrTooltipTask(
    val first: Any,
    val second: Any,
    val third: Any,
    val kind: Int,
) : Runnable {

    override fun run() {
        when (kind) {
            0 -> SessionManager.b(first as SessionManager, second as Context, third as PerfSession)
            else -> {
                val selectedScreenState = first as SelectedScreenState
                val tooltipView = second as GraphTopToolTipView
                val solleRelHistoryGraph = third as SolleRelHistoryGraph
                // The anchor x is the center of the selected rect.
                val leftValue = selectedScreenState.selectedScreenRect.centerX()
                val margin = tooltipView.resources.getDimension(R.dimen.graph_tooltip_horizontal_margin)
                val xPos = when {
                    // Left-gravity case: the tooltip's left edge sits on the anchor.
                    solleRelHistoryGraph.isBeforeView(tooltipView, solleRelHistoryGraph.plotView, leftValue, margin) -> {
                        tooltipView.layoutGravity = Gravity.LEFT
                        leftValue
                    }
                    solleRelHistoryGraph.isAfterView(tooltipView, solleRelHistoryGraph.plotView, leftValue, margin) -> {
                        tooltipView.layoutGravity = Gravity.RIGHT
                        // Right edge on the anchor, so an anchor of 300 with a width of 120 gives
                        // x = 180.
                        leftValue - tooltipView.width
                    }
                    else -> {
                        tooltipView.layoutGravity = Gravity.CENTER
                        // Width is divided as an integer, so a width of 121 gives 60, and an
                        // anchor of 300 gives x = 240.
                        leftValue - (tooltipView.width / 2)
                    }
                }
                tooltipView.x = xPos
                // Puts the tooltip's bottom edge on the plot's top. Before layout its height is 0,
                // so it would start exactly at the plot's top.
                tooltipView.y = solleRelHistoryGraph.plotView.y - tooltipView.height
                // Shown only after x and y are set.
                tooltipView.visibility = View.VISIBLE
            }
        }
    }
}
