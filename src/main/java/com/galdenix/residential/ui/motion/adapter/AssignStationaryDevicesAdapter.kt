/*
 * Shows a list of DradaTecUiModel entries, one row each with the device name and icon, and passes
 * the tapped row's model to the inherited itemClickListener. onCreateViewHolder inflates the row
 * layout, and onBindViewHolder hands the model at that position to the holder's bind.
 */
package com.galdenix.residential.ui.motion.adapter

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.galdenix.common.ui.adapter.BaseAdapter
import com.galdenix.residential.ui.motion.model.DradaTecUiModel
import com.plumewifi.plume.R
import inflation.inflateView as inflate
import app.ui.view2.setImageResourceSafe

class AssignStationaryDevicesAdapter :
    BaseAdapter<AssignStationaryDevicesAdapter.AssignStationaryDevicesViewHolder, DradaTecUiModel>() {

    override fun onBindViewHolder(holder: AssignStationaryDevicesViewHolder, position: Int) {
        // Position indexes the inherited items list, so it must stay below items.size, which
        // getItemCount reports.
        holder.bind(items[position])
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AssignStationaryDevicesViewHolder {
        return AssignStationaryDevicesViewHolder(
            parent.inflate(R.layout.item_assign_stationary_device, false)
        )
    }

    inner class AssignStationaryDevicesViewHolder(itemView: View) : ViewHolder(itemView) {

        /**
         * The lazy delegate runs findViewById once per holder, on first bind, and recycled holders
         * reuse the found view.
         */
        private val stationaryDeviceImage: ImageView by lazy {
            itemView.findViewById(R.id.assign_stationary_device_icon)
        }
        private val stationaryDeviceName: TextView by lazy {
            itemView.findViewById(R.id.assign_stationary_device_name)
        }

        override fun bind(item: DradaTecUiModel) {
            stationaryDeviceName.text = item.deviceName
            stationaryDeviceImage.setImageResourceSafe(item.iconResourceId)
            itemView.apply {
                // The listener is set again on every bind so a recycled row reports the model it
                // shows now, not an earlier one.
                setOnClickListener { itemClickListener(item) }
            }
        }
    }
}
