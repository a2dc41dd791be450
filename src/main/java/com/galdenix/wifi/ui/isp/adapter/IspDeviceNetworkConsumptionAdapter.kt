/*
 * Shows per-device data consumption summaries as list rows with an icon, a name, a usage label
 * with a percentage, and a progress bar scaled against the total megabytes consumed across
 * devices. ListAdapter diffs each submitted list using the shared diffCallback. Each row binds
 * from one UI model and reports clicks through a replaceable callback that receives that device's
 * MAC address.
 */
package com.galdenix.wifi.ui.isp.adapter

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.plumewifi.plume.R
import inflation.inflateView as inflate
import app.network.ui.DeviceNetworkConsumptionSummaryUiModel

class IspDeviceNetworkConsumptionAdapter() :
    ListAdapter<DeviceNetworkConsumptionSummaryUiModel, IspDeviceNetworkConsumptionAdapter.IspDeviceNetworkConsumptionViewHolder>(
        diffCallback
    ) {
    /**
     * The listener below reads this property when a click happens, so reassigning it also affects
     * rows that are already bound; the default ignores clicks.
     */
    var onMostActiveDeviceClicked: (macAddress: String) -> Unit = { _ -> }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): IspDeviceNetworkConsumptionViewHolder {
        return IspDeviceNetworkConsumptionViewHolder(
            parent.inflate(R.layout.view_isp_network_usage_summary_most_active_device, false)
        )
    }

    override fun onBindViewHolder(
        holder: IspDeviceNetworkConsumptionViewHolder,
        position: Int
    ) {
        getItem(position).apply {
            holder.run {
                deviceName.text = name
                deviceImage.setImageResource(iconResourceId)
                // The percentage is rounded to a whole number with the default locale, e.g.
                // progressSpan 42.6 shows as "43%".
                deviceDataUsageInGbs.text = "$dataConsumptionLabel, ${"%.0f".format(progressSpan)}%"
                // toInt drops the fraction of both values, e.g. a total of 1500.9 MB and a device
                // value of 300.7 MB give max 1500 and progress 300, so the bar shows a fifth.
                dataUsageProgress.max = devicesTotalDataConsumedMegaBytes.toInt()
                dataUsageProgress.progress = consumedMegaBytes.toInt()
                // Rows without device details get the overlay and a disabled item view; both
                // values are set on every bind because recycled holders keep the previous row's
                // state.
                disabledOverlay.isVisible = !isDeviceDetailsAvailable
                itemView.isEnabled = isDeviceDetailsAvailable
                itemView.setOnClickListener { onMostActiveDeviceClicked(macAddress) }
            }
        }
    }

    inner class IspDeviceNetworkConsumptionViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView) {
        /**
         * Each view is found on first access and then cached for the life of this holder, so
         * recycling reuses the lookup.
         */
        val deviceImage by lazy { itemView.findViewById<ImageView>(R.id.isp_network_most_active_device_icon) }
        val deviceName by lazy { itemView.findViewById<TextView>(R.id.isp_network_most_active_device_name) }
        val dataUsageProgress by lazy { itemView.findViewById<ProgressBar>(R.id.isp_network_most_active_device_data_usage_progress) }
        val disabledOverlay by lazy { itemView.findViewById<View>(R.id.isp_network_most_active_device_disabled_overlay) }
        val deviceDataUsageInGbs by lazy { itemView.findViewById<TextView>(R.id.isp_network_most_active_device_data_usage_gbs) }
    }
}
