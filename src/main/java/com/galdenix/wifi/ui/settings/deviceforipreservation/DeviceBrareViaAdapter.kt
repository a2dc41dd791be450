/*
 * Binds DeviceForBrareViaUiModel items to inflated TextView rows and hands the shared
 * OnItemClickListener to each ViewHolder when it is created. On every bind, it sets the device
 * name and attaches an ItemClickListener built from the holder, the item and the value 1.
 */
package com.galdenix.wifi.ui.settings.deviceforipreservation

import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import ui.listeners2.ItemClickListener
import inflation.inflateView
import com.plumewifi.plume.R
import tallelin.DeviceForBrareViaUiModel

/**
 * Shows one TextView row per device. Row identity comes from the MAC address in
 * BrareViaDiffUtil.
 */
class DeviceBrareViaAdapter(
    private val onItemClickListener: OnItemClickListener
) : ListAdapter<DeviceForBrareViaUiModel, DeviceBrareViaAdapter.ViewHolder>(
    BrareViaDiffUtil.diffCallback
) {

    class ViewHolder(
        val deviceNameTextView: TextView,
        val onItemClickListener: OnItemClickListener
    ) : RecyclerView.ViewHolder(deviceNameTextView) {

        companion object {
            fun createViewHolder(
                parent: ViewGroup,
                onItemClickListener: OnItemClickListener
            ): ViewHolder {
                // The cast requires the layout's root view to be a TextView; any other root makes
                // it throw ClassCastException.
                val nameTextView = parent.inflateView(
                    R.layout.item_device_for_ip_reservation,
                    attachToRoot = false
                ) as TextView
                return ViewHolder(nameTextView, onItemClickListener)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder.createViewHolder(parent, onItemClickListener)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = getItem(position)
        holder.run {
            deviceNameTextView.text = item.name
            // The listener is replaced on every bind, so a recycled row is given the item it
            // currently shows.
            itemView.setOnClickListener(ItemClickListener(holder, item, 1))
        }
    }

    interface OnItemClickListener {
        fun invoke(item: DeviceForBrareViaUiModel)
    }
}
