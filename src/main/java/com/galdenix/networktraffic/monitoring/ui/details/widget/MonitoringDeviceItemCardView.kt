/*
 * Shows one network device as a list card with an icon, a title and a connection quality label.
 * Init inflates the item layout into this view. bindDevice then fills the lazily found child views
 * from a NetworkMonitoringDeviceUiModel.
 */
package com.galdenix.networktraffic.monitoring.ui.details.widget

import inflation.inflateView
import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.TextView
import app.monitoring.model.NetworkMonitoringDeviceUiModel as DeviceUiModel
import app.ui.monitoring.MonitoringDeviceItemCardLayout
import com.plumewifi.plume.R

class MonitoringDeviceItemCardView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : MonitoringDeviceItemCardLayout(context, attrs, 0) {

    private val deviceIconView by lazy {
        findViewById<ImageView>(R.id.network_traffic_monitoring_device_item_card_icon)
    }
    private val deviceTitleView by lazy {
        findViewById<TextView>(R.id.network_traffic_monitoring_device_item_card_title_label)
    }
    private val deviceConnectionStrengthView by lazy {
        findViewById<TextView>(R.id.network_traffic_monitoring_device_item_card_connection_strength_view)
    }

    init {
        // This inflation has to happen before the first bind, because the lazy lookups search this
        // view's children.
        this.inflateView(R.layout.list_item_monitoring_device, true)
    }

    fun bindDevice(device: DeviceUiModel) {
        deviceIconView.setImageResource(device.icon)
        deviceTitleView.text = device.title
        // The model holds a string resource id rather than text, so it is resolved through the
        // view's resources.
        deviceConnectionStrengthView.text =
            deviceConnectionStrengthView.resources.getString(device.performanceQualityScore.labelRes)
        // The quality score also sets the label's background resource, so label and background
        // always come from the same score.
        deviceConnectionStrengthView.setBackgroundResource(device.performanceQualityScore.iconRes)
    }
}
