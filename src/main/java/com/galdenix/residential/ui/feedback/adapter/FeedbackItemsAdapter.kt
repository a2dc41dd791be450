package com.galdenix.residential.ui.feedback.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.galdenix.common.ui.checklist.CheckListItemView
import com.galdenix.common.ui.checklist.ChecklistStatus
import app.ui.clicks.ItemDiffCallback
import feedback3.FeedbackItemUiModel
import app.ui.view2.setMatchParentWidth

class FeedbackItemsAdapter :
    ListAdapter<FeedbackItemUiModel, FeedbackItemsAdapter.FeedbackViewHolder>(
        ItemDiffCallback()
    ) {

    /**
     * Read only in onCreateViewHolder, so a change after views exist reaches only holders created
     * afterwards.
     */
    var checkType: ChecklistStatus = ChecklistStatus.ChecklistPending.INSTANCE
    /**
     * Holds titles, not items, so two items with the same title share one entry and unchecking
     * either removes it.
     */
    var selectedItems: ArrayList<String> = ArrayList()

    /**
     * Shows [items] (the options with their selection), replacing the current list; preselected
     * titles join [selectedItems].
     */
    fun updateItems(items: List<FeedbackItemUiModel>) {
        items.filter { it.isSelected && it.title !in selectedItems }.mapTo(selectedItems) { it.title }
        submitList(items)
    }

    override fun onBindViewHolder(holder: FeedbackViewHolder, position: Int) {
        val item = getItem(position)
        holder.checkListItemView.run {
            title = item.title
            // The listener is replaced on every bind, before the checked state is set, so a
            // recycled view always updates the title of the item it currently shows.
            onCheckChangedListener = { isChecked ->
                if (!isChecked) {
                    selectedItems.remove(item.title)
                } else if (item.title !in selectedItems) {
                    selectedItems.add(item.title)
                }
            }
            setChecked(item.title in selectedItems)
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): FeedbackViewHolder {
        val checkListItemView = CheckListItemView(parent.context).apply {
            this.checkType = this@FeedbackItemsAdapter.checkType
            setMatchParentWidth()
        }
        return FeedbackViewHolder(
            checkListItemView
        )
    }

    inner class FeedbackViewHolder(val checkListItemView: CheckListItemView) :
        RecyclerView.ViewHolder(checkListItemView)
}
