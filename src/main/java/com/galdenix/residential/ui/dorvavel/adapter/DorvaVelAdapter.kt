/*
 * Binds a RecyclerView list of BlockedDeviceItemUiModel items, each row being a
 * BlockedDeviceItemView built in code. The approve callback is copied onto each row view every
 * time that row is bound.
 */
package com.galdenix.residential.ui.dorvavel.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import blocked.device.ui.BlockedDeviceItemUiModel
import com.galdenix.common.ui.adapter.BaseAdapter
import com.galdenix.common.ui.device.DeviceIconResourceIdProvider
import com.galdenix.residential.ui.dorvavel.BlockedDeviceItemView

class DorvaVelAdapter(private val deviceIconResourceIdProvider: DeviceIconResourceIdProvider) :
    BaseAdapter<DorvaVelAdapter.BlockedDeviceViewHolder, BlockedDeviceItemUiModel>() {

    /**
     * Defaults to a no-op. A new value reaches a row only when that row is next bound.
     */
    var onApproveClicked: (BlockedDeviceItemUiModel) -> Unit = {}

    inner class BlockedDeviceViewHolder(val blockedDeviceItemView: BlockedDeviceItemView) :
        ViewHolder(blockedDeviceItemView) {

        override fun bind(item: BlockedDeviceItemUiModel) {
            blockedDeviceItemView.bind(item, deviceIconResourceIdProvider)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BlockedDeviceViewHolder {
        val context = parent.context
        // Rows span the parent's width and take only the height their content needs.
        return BlockedDeviceViewHolder(BlockedDeviceItemView(context).apply {
            layoutParams =
                ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        })
    }

    override fun onBindViewHolder(holder: BlockedDeviceViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        // Set after the base bind on every bind, so recycled views always carry the current
        // callback.
        holder.blockedDeviceItemView.onApproveConnection = onApproveClicked
    }
}
