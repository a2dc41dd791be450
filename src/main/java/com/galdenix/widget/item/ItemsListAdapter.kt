/*
 * Shows a generic list in a RecyclerView. Callers supply a factory lambda that builds a holder for
 * each view type and push data with replaceItems, and each bound holder receives the item at its
 * position.
 */
package com.galdenix.widget.item

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

class ItemsListAdapter<LIST_ITEM_TYPE>(
    private val viewHolderProvider: (ViewGroup, Int) -> ItemViewHolder<LIST_ITEM_TYPE>
) : RecyclerView.Adapter<ItemsListAdapter.ItemViewHolder<LIST_ITEM_TYPE>>() {

    private val items = mutableListOf<LIST_ITEM_TYPE>()

    var dataSetChangedHandler: () -> Unit = {}

    fun replaceItems(items: List<LIST_ITEM_TYPE>) {
        // Clearing and then copying gives the adapter its own list, so later edits to the caller's
        // list don't show until replaceItems runs again.
        this.items.clear()
        this.items.addAll(items)
        notifyDataSetChanged()
        // Runs after the notify call, so the handler already sees the new item count.
        dataSetChangedHandler()
    }

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        viewHolderProvider(parent, viewType)

    override fun onBindViewHolder(holder: ItemViewHolder<LIST_ITEM_TYPE>, position: Int) =
        holder.bind(items[position])

    abstract class ItemViewHolder<LIST_ITEM_TYPE>(itemView: View) : RecyclerView.ViewHolder(itemView) {
        abstract fun bind(item: LIST_ITEM_TYPE)
    }
}
