package graph

import t0.e_2
import app.collections.f_2

/**
 * A graph of nodes that can be ordered depth-first so each node follows its dependencies.
 * The second constructor stores four hourly event count lists in the same fields.
 */
class DependencyGraph {
    /**
     * With the second constructor these four fields hold the four hourly count lists, not the
     * graph structures.
     */
    val pool: Any
    val graph: Any
    val sorted: List<Any?>
    val visited: Collection<Any?>

    constructor() {
        pool = e_2<Any?>(10)
        graph = f_2<Any?, ArrayList<Any?>>()
        sorted = ArrayList()
        visited = HashSet()
    }

    constructor(
        adBlockingHourlyEventCountsForToday: List<Any?>,
        lanreRiaHourlyEventCountsForToday: List<Any?>,
        contentAccessHourlyEventCountsPerForToday: List<Any?>,
        anomalyDetectionHourlyEventCountsForToday: List<Any?>,
    ) {
        pool = adBlockingHourlyEventCountsForToday
        graph = lanreRiaHourlyEventCountsForToday
        sorted = contentAccessHourlyEventCountsPerForToday
        visited = anomalyDetectionHourlyEventCountsForToday
    }

    /**
     * Depth-first visit that adds each node to sorted only after all nodes it has edges to, so
     * dependencies come first.
     */
    fun visit(value: Any?, sorted: ArrayList<Any?>, visited: HashSet<Any?>) {
        if (sorted.contains(value)) {
            // Already sorted, skip
            return
        }
        // visited holds only the nodes on the current path, so meeting one again means a cycle,
        // not a shared dependency.
        if (visited.contains(value)) {
            // Still on the current path: cyclic dependency
            throw RuntimeException("This graph contains cyclic dependencies")
        }
        visited.add(value)
        @Suppress("UNCHECKED_CAST")
        val edges: ArrayList<Any?>? = (graph as f_2<Any?, ArrayList<Any?>>).getOrDefault(value, null)
        if (edges != null) {
            val size = edges.size
            for (i in 0 until size) {
                visit(edges[i], sorted, visited)
            }
        }
        // Removed from the path before being added to sorted, so later visits return early at the
        // sorted check instead of throwing.
        visited.remove(value)
        sorted.add(value)
    }
}
