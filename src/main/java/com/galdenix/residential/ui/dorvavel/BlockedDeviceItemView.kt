/*
 * A single list row for one blocked device, built as a ConstraintLayout that inflates its own
 * layout into itself. bind fills the device icon, name and person image from a
 * BlockedDeviceItemUiModel and wires the approve button to onApproveConnection. Because bind can
 * be called again on the same view, each call overwrites all of these.
 */
package com.galdenix.residential.ui.dorvavel

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.ui.view2.setImageResourceSafe
import inflation.inflateView
import blocked.device.ui.BlockedDeviceItemUiModel
import com.galdenix.common.ui.device.DeviceIconResourceIdProvider
import com.galdenix.common.ui.device.DeviceIconResourceSize
import com.plumewifi.plume.R

class BlockedDeviceItemView(
    context: Context
) : ConstraintLayout(
    context,
    null,
    0
) {
    /**
     * Starts as a no-op so a tap before anyone assigns a handler does nothing; it receives the
     * item from the most recent bind.
     */
    var onApproveConnection: (BlockedDeviceItemUiModel) -> Unit = {}

    /**
     * Each lookup runs on first access, which comes after init has inflated and attached the
     * children.
     */
    private val personProfileIconView: ImageView by lazy { findViewById(R.id.blocked_device_profile_image) }
    private val deviceIconView: ImageView by lazy { findViewById(R.id.blocked_device_image) }
    private val deviceNameView: TextView by lazy { findViewById(R.id.blocked_device_name_label) }
    private val approveButton: View by lazy { findViewById(R.id.blocked_device_approve_button) }

    init {
        // Attaching to this view as root makes the layout's children direct descendants, so the
        // findViewById lookups above resolve against this view.
        inflateView(R.layout.view_blocked_device_item, true)
    }

    fun bind(
        item: BlockedDeviceItemUiModel,
        deviceIconResourceIdProvider: DeviceIconResourceIdProvider
    ) {
        // The icon resource is looked up at MEDIUM size from the item's deviceIconResourceName,
        // with includeThisDevice set to true.
        deviceIconView.setImageResourceSafe(
            deviceIconResourceIdProvider.getDeviceIconResourceId(
                iconSize = DeviceIconResourceSize.MEDIUM,
                deviceType = item.deviceIconResourceName,
                context = context,
                includeThisDevice = true
            )
        )
        deviceNameView.text = item.name
        // The listener is replaced on every bind, so a recycled row reports only the item it was
        // last bound to.
        approveButton.setOnClickListener {
            onApproveConnection(item)
        }
        item.personImage.applyTo(personProfileIconView)
    }
}
