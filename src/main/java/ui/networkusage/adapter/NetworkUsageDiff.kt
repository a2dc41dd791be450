/*
 * Supplies the diff callback the list adapter uses to compare old and new usage periods.
 */
package ui.networkusage.adapter

import androidx.recyclerview.widget.DiffUtil
import app.lte.model.DataUsageHistoryPeriodType

object NetworkUsageDiff {
    val ITEM_CALLBACK: DiffUtil.ItemCallback<DataUsageHistoryPeriodType> =
        NetworkUsageItemCallback()

    private class NetworkUsageItemCallback : DiffUtil.ItemCallback<DataUsageHistoryPeriodType>() {
        // Both checks use equality, so a changed period counts as a removal plus an insertion
        // rather than an in-place update.
        override fun areItemsTheSame(
            oldItem: DataUsageHistoryPeriodType,
            newItem: DataUsageHistoryPeriodType
        ): Boolean {
            return oldItem == newItem
        }

        override fun areContentsTheSame(
            oldItem: DataUsageHistoryPeriodType,
            newItem: DataUsageHistoryPeriodType
        ): Boolean {
            return oldItem == newItem
        }
    }
}
