/*
 * Tells a RecyclerView diff whether graph entries match, treating two entries as the same item
 * only when they are fully equal.
 */
package app.ui.diffing

import androidx.recyclerview.widget.DiffUtil
import network.outage.GraphState

class GraphStateDiffCallback : DiffUtil.ItemCallback<GraphState>() {
    override fun areItemsTheSame(oldItem: GraphState, newItem: GraphState): Boolean {
        return oldItem == newItem
    }

    override fun areContentsTheSame(oldItem: GraphState, newItem: GraphState): Boolean {
        return oldItem == newItem
    }
}
