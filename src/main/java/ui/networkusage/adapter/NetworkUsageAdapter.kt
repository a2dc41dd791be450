/*
 * Shows data usage history periods, with a header card for the default period and a yearly card
 * for each yearly entry. The view type chosen for each item decides which holder is created.
 */
package ui.networkusage.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.lte.model.DataUsageHistoryPeriodType

class NetworkUsageAdapter : ListAdapter<DataUsageHistoryPeriodType, RecyclerView.ViewHolder>(
    NetworkUsageDiff.ITEM_CALLBACK
) {
    override fun getItemViewType(position: Int): Int {
        // The when has no else branch, so every subtype of the period type must map to a view type
        // here: the default period becomes 0 and yearly becomes 1.
        return when (getItem(position)) {
            is DataUsageHistoryPeriodType.DataUsageHistoryPeriodTypeDefault -> VIEW_TYPE_HEADER
            is DataUsageHistoryPeriodType.Yearly -> VIEW_TYPE_ITEM
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            VIEW_TYPE_HEADER -> NetworkUsageHeaderViewHolder(parent.context)
            VIEW_TYPE_ITEM -> NetworkUsageItemViewHolder(parent.context)
            else -> throw IllegalArgumentException("ViewType $viewType is not supported")
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Nothing to bind.
    }

    companion object {
        private const val VIEW_TYPE_HEADER = 0
        private const val VIEW_TYPE_ITEM = 1
    }
}
