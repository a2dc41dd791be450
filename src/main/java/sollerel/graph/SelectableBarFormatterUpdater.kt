/*
 * Runnable that passes the graph's selectable bar formatters to withGridRect, then to
 * initInteractableGraph with a CoordinatorListener bound to the same graph.
 */
package sollerel.graph

import com.galdenix.wifi.ui.sollerel.view.SolleRelHistoryGraph

class SelectableBarFormatterUpdater(private val graph: SolleRelHistoryGraph<*>) : Runnable {

    override fun run() {
        with(graph) {
            val selectableBarFormatters = selectableBarFormatters

            withGridRect(selectableBarFormatters)

            initInteractableGraph(
                listOf(selectableBarFormatters),
                SolleRelHistoryGraph.CoordinatorListener(this)
            )
        }
    }
}
