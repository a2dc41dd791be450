/*
 * Describes the kinds of rows an outage screen can show, so code can match each row to a layout:
 * graph, placeholder, period filter, list header or event.
 */
package network.outage

sealed class GraphState {
    data class OutageGraph(
        val graphType: GraphType,
        val hasFirstTimeSmartFilter: Boolean,
    ) : GraphState()

    object Placeholder: GraphState()

    data class TimePeriodFilter(
        val selectedFilterTab: FilterTab
    ) : GraphState()

    /**
     * Grouping these lets code match every list row as a single ListItem case.
     */
    sealed class ListItem : GraphState() {
        data class Header(
            val title: String,
            val outageCount: Int,
            val totalOutageInMinutes: Int,
        ) : ListItem()

        data class Event(
            val dateLabel: String,
            val startTime: String,
            val endTime: String,
        ): ListItem()
    }
}
