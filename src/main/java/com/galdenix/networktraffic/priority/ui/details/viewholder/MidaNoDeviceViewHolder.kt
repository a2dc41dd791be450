/*
 * Binds one no-device row to its view and routes the view's prioritize callback, with its device
 * id, to the adapter-supplied handler.
 */
package com.galdenix.networktraffic.priority.ui.details.viewholder

import androidx.recyclerview.widget.RecyclerView
import com.galdenix.networktraffic.priority.ui.details.widget.MidaNoDeviceView as MidaNoDeviceItemView
import app.valnetor.ui.MidaNoDeviceUiModel

internal class MidaNoDeviceViewHolder(
    private val midaNoDeviceView: MidaNoDeviceItemView,
    private val onPrioritizeDevice: (String) -> Unit
) : RecyclerView.ViewHolder(midaNoDeviceView) {

    fun bind(data: MidaNoDeviceUiModel) {
        midaNoDeviceView.bind(data)
        // Reassigned on every bind, so a recycled view's callback always reaches this holder's
        // handler.
        midaNoDeviceView.onPrioritize = { deviceId -> onPrioritizeDevice(deviceId) }
    }
}
