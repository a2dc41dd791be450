/*
 * A generic RecyclerView adapter that keeps its own mutable copy of the items and binds each
 * position through an abstract inner ViewHolder. Because the holder is an inner class, it reads
 * the adapter's items directly. A click goes first to the holder's onItemClick, then to the shared
 * itemClickListener. setItems replaces the whole list and forces a full rebind.
 */
package com.galdenix.common.ui.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView

abstract class BaseAdapter<VH : BaseAdapter<VH, E>.ViewHolder, E>(
    items: List<E> = emptyList()
) : RecyclerView.Adapter<VH>() {
    var itemClickListener: (E) -> Unit = {}
    /**
     * This is copied from the constructor list, so later changes to the caller's list are not seen
     * here; setItems is how the contents get replaced.
     */
    val items: ArrayList<E> = ArrayList(items)

    @Suppress("UNCHECKED_CAST")
    override fun onBindViewHolder(holder: VH, position: Int) {
        holder.bind(items[position])
    }

    override fun getItemCount(): Int = items.size

    @Suppress("UNCHECKED_CAST")
    fun <V : View, T : RecyclerView.ViewHolder> V.createViewHolder(
        viewHolderType: (View) -> T
    ): T {
        layoutParams = RecyclerView.LayoutParams(
            RecyclerView.LayoutParams.MATCH_PARENT,
            RecyclerView.LayoutParams.WRAP_CONTENT
        )
        return viewHolderType(this).apply {
            // Holders built through this helper are marked as not recyclable, so RecyclerView will
            // not reuse them for other positions.
            setIsRecyclable(false)
        }
    }

    /**
     * Reports a click on the holder's current item, as the holder's own click listener does.
     */
    fun onViewHolderClick(holder: VH) {
        val position = holder.bindingAdapterPosition
        // The position is NO_POSITION when the holder is no longer bound to an adapter position,
        // and the click is then dropped.
        if (position == RecyclerView.NO_POSITION) return
        val item = items[position]
        holder.onItemClick(item)
        itemClickListener(item)
    }

    fun setItems(values: List<E>) {
        items.clear()
        items.addAll(values)
        notifyDataSetChanged()
    }

    abstract inner class ViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView) {
        abstract fun bind(item: E)

        open fun onItemClick(item: E) {
        }

        init {
            itemView.setOnClickListener {
                // Read once: onItemClick may refill the list, after which the position is unknown.
                val position = bindingAdapterPosition
                if (position == RecyclerView.NO_POSITION) return@setOnClickListener
                val item = items[position]
                onItemClick(item)
                itemClickListener(item)
            }
        }
    }
}
