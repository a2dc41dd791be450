package app.graph.formatters

/**
 * A bar formatter that highlights the bar at the selected index (-1 when none is selected).
 */
interface SelectableBarFormatter {
    fun updateSelection(newSelectedIndex: Int)
}
