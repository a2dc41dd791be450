/*
 * A list row for a quarantined device: it inflates its own layout on construction, sends clicks on
 * the row root to onDeviceItemAction, and bind() fills the icon, name, background colour, person
 * image and online time from a DeviceItem. The divider is shown or hidden with
 * setShouldShowDivider and read back through shouldShowDivider.
 */
package com.galdenix.residential.ui.devicelist

import android.content.Context
import android.widget.ImageView
import android.widget.TextView
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import app.color.resolveViewThemeColor
import app.devices.DevicesListItem as QuarantinedDeviceListItem
import app.ui.view2.setImageResourceSafe
import inflation.inflateView
import com.galdenix.common.ui.device.DeviceIconResourceIdProvider
import com.galdenix.common.ui.device.DeviceIconResourceSize
import com.plumewifi.plume.R

class QuarantinedDeviceItemView(context: Context) : ConstraintLayout(context, null, 0) {
    /**
     * Defaults to a no-op. The click listener reads this property when the click happens, so a
     * callback assigned after construction still takes effect.
     */
    var onDeviceItemAction: () -> Unit = {}
    /**
     * The lazy lookups run only on first access, after init has inflated the layout. A lookup
     * before inflation would find nothing and fail the non-null type.
     */
    private val rootView: ConstraintLayout by lazy { findViewById(R.id.device_list_item_layout) }
    private val deviceIconView: ImageView by lazy { findViewById(R.id.device_list_item_icon) }
    private val deviceNameView: TextView by lazy {
        findViewById(R.id.quarantined_device_list_item_text)
    }
    private val connectionTimeView: TextView by lazy {
        findViewById(R.id.device_list_item_second_label_text)
    }
    private val itemDivider: View by lazy {
        findViewById(R.id.device_list_item_divider_view)
    }
    private val personProfileIconView: ImageView by lazy {
        findViewById(R.id.device_list_person_icon)
    }

    /**
     * This is true only for VISIBLE, so both GONE and INVISIBLE read as false.
     */
    val shouldShowDivider: Boolean
        get() {
            return itemDivider.visibility == VISIBLE
        }

    init {
        // Inflation must come before the rootView access on the next line, because that access
        // triggers the first lazy findViewById.
        inflateView(R.layout.view_quarantined_device_item, attachToRoot = true)
        rootView.setOnClickListener {
            onDeviceItemAction.invoke()
        }
    }

    fun bind(
        deviceItem: QuarantinedDeviceListItem.DeviceItem,
        deviceIconResourceIdProvider: DeviceIconResourceIdProvider
    ) {
        // The icon size is fixed at MEDIUM. isThisDevice lets the provider choose a different icon
        // for the current device.
        deviceIconView.setImageResourceSafe(
            deviceIconResourceIdProvider.getDeviceIconResourceId(
                DeviceIconResourceSize.MEDIUM,
                deviceItem.icon,
                context = context,
                includeThisDevice = deviceItem.isThisDevice
            )
        )
        deviceNameView.text = deviceItem.name
        // backgroundColorId is resolved against this view's theme, not used as a raw colour.
        rootView.setBackgroundColor(resolveViewThemeColor(deviceItem.backgroundColorId))
        deviceItem.personImage.applyTo(personProfileIconView)
        connectionTimeView.text = deviceItem.onlineTime
    }

    fun setShouldShowDivider(shouldShow: Boolean) {
        // GONE, unlike INVISIBLE, also drops the divider's layout space.
        itemDivider.visibility = if (shouldShow) {
            VISIBLE
        } else {
            GONE
        }
    }
}
