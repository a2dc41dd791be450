/*
 * Shows a list of MidaNoDeviceUiModel items, each in a full-width MidaNoDeviceItemView inside a
 * MidaNoDeviceViewHolder. ListAdapter diffs each submitted list with the given
 * PriorityItemDiffCallback, and each holder gets the device callback when it is created.
 */
package com.galdenix.networktraffic.priority.ui.details.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.valnetor.ui.MidaNoDeviceUiModel
import app.priority.adapter.PriorityItemDiffCallback
import app.ui.view2.setMatchParentWidth
import com.galdenix.networktraffic.priority.ui.details.viewholder.MidaNoDeviceViewHolder
import com.galdenix.networktraffic.priority.ui.details.widget.MidaNoDeviceView as MidaNoDeviceItemView

class MidaNoDeviceAdapter(diffUtilCallback: PriorityItemDiffCallback) :
    ListAdapter<MidaNoDeviceUiModel, RecyclerView.ViewHolder>(diffUtilCallback) {
    /**
     * Holders call this with a String; by default it does nothing. It is read only in
     * onCreateViewHolder, so assign it before items first appear, because holders that already
     * exist keep the lambda they were given.
     */
    var onPrioritizeDevice: (String) -> Unit = { _ -> }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast always succeeds because onCreateViewHolder only creates
        // MidaNoDeviceViewHolder, with one view type.
        holder as MidaNoDeviceViewHolder
        val item = getItem(position)
        holder.bind(item)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = MidaNoDeviceItemView(parent.context).apply {
            setMatchParentWidth()
        }
        return MidaNoDeviceViewHolder(view, onPrioritizeDevice)
    }
}
