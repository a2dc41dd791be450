/*
 * Shows a list of per-device cellular usage rows and diffs updates with
 * `CellularDeviceDiffCallbacks`. Each row is filled from the model's name, icon and
 * `usagePercentage`, which drives both a linear and a circular progress view. Rows without device
 * details get an overlay and are disabled. Each bind installs a `CellularDeviceClickListener`
 * built from this adapter and the row's item.
 */
package com.galdenix.wifi.ui.cellular.adapter

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.galdenix.widget.circularprogress.CircularProgressView
import com.plumewifi.plume.R
import inflation.inflateView as inflate
import app.cellular2.CellularDeviceClickListener
import app.lte.model.CellularDeviceNetworkConsumptionUiModel

class CellularDeviceNetworkConsumptionAdapter : ListAdapter<CellularDeviceNetworkConsumptionUiModel, RecyclerView.ViewHolder>(
    CellularDeviceDiffCallbacks.itemCallback
) {
    /**
     * This defaults to a no-op that ignores its argument, so calling it before the owner assigns a
     * handler has no effect.
     */
    var onMostActiveDeviceClicked: (String) -> Unit = { _ -> }

    inner class CellularDeviceNetworkConsumptionViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * Each lookup runs once per holder on first access, and the result is reused whenever the
         * holder is rebound.
         */
        val deviceImage by lazy { itemView.findViewById<ImageView>(R.id.cellular_network_most_active_device_icon) }
        val deviceName by lazy { itemView.findViewById<TextView>(R.id.cellular_network_most_active_device_name) }
        val dataUsageProgress by lazy { itemView.findViewById<ProgressBar>(R.id.cellular_network_most_active_device_data_usage_progress) }
        val dataUsedPercentage by lazy { itemView.findViewById<TextView>(R.id.cellular_network_most_active_device_data_used_percentage) }
        val disabledOverlay by lazy { itemView.findViewById<View>(R.id.cellular_network_most_active_device_disabled_overlay) }
        val circularProgressBar by lazy { itemView.findViewById<CircularProgressView>(R.id.cellular_network_most_active_device_data_usage) }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // This cast holds because `onCreateViewHolder` creates only this holder type, whatever the
        // `viewType`.
        with(holder as CellularDeviceNetworkConsumptionViewHolder) {
            val item = getItem(position)
            deviceName.text = item.name
            deviceImage.setImageResource(item.iconResourceId)
            // With a max of 100, `usagePercentage` is read on a 0–100 scale. `toInt()` truncates
            // while `"%.0f"` rounds, so 42.7 shows a bar at 42 but the text "43".
            dataUsageProgress.max = 100
            dataUsageProgress.progress = item.usagePercentage.toInt()
            dataUsedPercentage.text = "%.0f".format(item.usagePercentage)
            circularProgressBar.setSpan(item.usagePercentage)
            // Both the overlay and the enabled state are set on every bind, so a recycled holder
            // does not keep the previous row's state.
            disabledOverlay.setVisibility(if (item.isDeviceDetailsAvailable) View.GONE else View.VISIBLE)
            itemView.isEnabled = item.isDeviceDetailsAvailable
            itemView.setOnClickListener(CellularDeviceClickListener(this@CellularDeviceNetworkConsumptionAdapter, item))
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return CellularDeviceNetworkConsumptionViewHolder(parent.inflate(R.layout.view_cellular_network_usage_summary_most_active_device, false))
    }
}
