/*
 * Binds a priority category model to its item view and routes taps on the whole view to
 * onCategorySelected. That callback does nothing until the adapter sets it.
 */
package com.galdenix.networktraffic.priority.ui.details

import com.galdenix.networktraffic.priority.ui.details.model.PriorityCategoryItemUiModel
import com.galdenix.networktraffic.priority.ui.details.widget.PriorityCategoryItemView
import com.galdenix.widget.item.ItemsListAdapter

class PriorityCategoryViewHolder(
    private val categoryItemView: PriorityCategoryItemView
) : ItemsListAdapter.ItemViewHolder<PriorityCategoryItemUiModel>(categoryItemView) {
    var onCategorySelected: (PriorityCategoryItemUiModel) -> Unit = {}

    override fun bind(item: PriorityCategoryItemUiModel) {
        categoryItemView.bindCategory(item)
        // The listener is set again on every bind, so a recycled view reports its current item,
        // not an earlier one.
        categoryItemView.setOnClickListener { onCategorySelected(item) }
    }
}
