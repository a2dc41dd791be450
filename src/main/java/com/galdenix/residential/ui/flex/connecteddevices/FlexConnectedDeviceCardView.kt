/*
 * Shows one connected device as a card: the constructor inflates the card layout into this view,
 * child views are looked up lazily, and bind fills them from a DeviceListItem.DeviceItem. Clicks
 * on the details area and on the person image go to two replaceable callbacks, which do nothing
 * until the owner assigns them. The divider's visibility is exposed as a property so the list can
 * hide it per row.
 */
package com.galdenix.residential.ui.flex.connecteddevices

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import com.galdenix.common.ui.device.DeviceIconResourceIdProvider
import com.plumewifi.plume.R
import devicelist.model.DeviceListItem
import app.ui.view2.setImageResourceSafe
import app.color.resolveViewThemeColor
import inflation.inflateView

class FlexConnectedDeviceCardView(
    context: Context
) : ConstraintLayout(context, null, 0) {

    init {
        // Attaches the layout's children to this view, so the lazy findViewById lookups below
        // resolve against them when first used.
        inflateView(R.layout.flex_connected_view_device_list_item, true)
    }

    /**
     * Must be assigned before it is read, or Kotlin throws UninitializedPropertyAccessException.
     */
    lateinit var deviceIconResourceIdProvider: DeviceIconResourceIdProvider

    /**
     * Each lazy lookup runs findViewById once, on first access, and caches the result.
     */
    private val deviceIconView: ImageView by lazy {
        findViewById(R.id.device_image)
    }

    private val deviceNameView: TextView by lazy {
        findViewById(R.id.device_item_list_device_name)
    }

    private val connectionStatusView: TextView by lazy {
        findViewById(R.id.device_item_list_device_status)
    }

    private val personImageView: ImageView by lazy {
        findViewById(R.id.device_item_list_profile_image)
    }

    private val deviceInfoContainer: View by lazy {
        findViewById(R.id.device_item_details_container)
    }

    private val itemDivider: View by lazy {
        findViewById(R.id.device_item_list_divider)
    }

    /**
     * Keeps no state of its own and reads and writes the divider view directly.
     */
    var shouldShowDivider: Boolean
        get() = itemDivider.isVisible
        set(value) {
            itemDivider.isVisible = value
        }

    var onDeviceItemClicked : () -> Unit = {}
    var onPersonIconClicked : () -> Unit = {}

    fun bind(deviceItem: DeviceListItem.DeviceItem) {

        deviceIconView.setImageResourceSafe(deviceItem.deviceIconResourceId)
        deviceNameView.text = deviceItem.name
        connectionStatusView.text = deviceItem.connectionStatus
        deviceNameView.setTextColor(resolveViewThemeColor(deviceItem.deviceTitleColorRes))
        deviceItem.personImage.applyTo(personImageView)
        // The listeners call whatever the callback properties hold at click time, so callbacks
        // assigned after bind still take effect.
        deviceInfoContainer.setOnClickListener {
            onDeviceItemClicked()
        }
        personImageView.setOnClickListener {
            onPersonIconClicked()
        }
    }
}
