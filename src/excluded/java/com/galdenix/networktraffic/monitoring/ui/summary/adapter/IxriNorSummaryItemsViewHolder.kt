/*
 * Shows one SummaryItem in a list row by passing it to the SummaryItemCardView inside the row's
 * view.
 */
package com.galdenix.networktraffic.monitoring.ui.summary.adapter

import android.view.View
import com.galdenix.networktraffic.monitoring.ui.summary.widget.SummaryItemCardView
import com.galdenix.widget.item.ItemsListAdapter
import com.plumewifi.plume.R
import app.monitoring.summary.SummaryItem

internal class IxriNorSummaryItemsViewHolder(
    val view: View
) : ItemsListAdapter.ItemViewHolder<SummaryItem>(view) {

    /**
     * Looked up lazily, so findViewById runs once, on the first bind, and later binds reuse the
     * same card view.
     */
    private val summaryItemView: SummaryItemCardView by lazy {
        view.findViewById<SummaryItemCardView>(R.id.summary_item_view)
    }

    override fun bind(item: SummaryItem) = summaryItemView.bindCategory(item)
}
