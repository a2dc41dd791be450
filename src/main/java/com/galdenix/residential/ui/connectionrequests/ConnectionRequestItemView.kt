/*
 * Shows one connection request as a row: the view inflates its own layout when built, and bind
 * fills in the device icon, name, request time and person image from a
 * ConnectionRequestItemUiModel. Its two buttons pass the bound item to the onApproveConnection and
 * onBlockConnection callbacks, which callers assign. Child views are looked up lazily, on first
 * use after the layout has been inflated.
 */
package com.galdenix.residential.ui.connectionrequests

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.galdenix.common.ui.device.DeviceIconResourceIdProvider
import com.galdenix.common.ui.device.DeviceIconResourceSize
import com.plumewifi.plume.R
import ui.connectionrequest.ConnectionRequestItemUiModel
import app.ui.view2.setImageResourceSafe
import inflation.inflateView

class ConnectionRequestItemView(context: Context) : ConstraintLayout(context, null, DEFAULT_STYLE_ATTR) {

    init {
        // This must run before any lazy lookup below, because those find their views inside the
        // inflated layout.
        this.inflateView(R.layout.view_connection_request_item, true)
    }

    /**
     * These default to no-ops, so a click does nothing until a caller assigns a handler.
     */
    var onApproveConnection: (ConnectionRequestItemUiModel) -> Unit = {}
    var onBlockConnection: (ConnectionRequestItemUiModel) -> Unit = {}

    private val personProfileIconView: ImageView by lazy { findViewById<ImageView>(R.id.connection_request_person_profile_icon) }
    private val deviceIconView: ImageView by lazy { findViewById<ImageView>(R.id.connection_request_device_icon) }
    private val deviceNameView: TextView by lazy { findViewById<TextView>(R.id.connection_request_device_name) }
    private val requestTimeView: TextView by lazy { findViewById<TextView>(R.id.connection_request_time) }
    private val approveButton: View by lazy { findViewById<View>(R.id.connection_request_approve_button) }
    private val blockButton: View by lazy { findViewById<View>(R.id.connection_request_block_button) }

    fun bind(item: ConnectionRequestItemUiModel, deviceIconResourceIdProvider: DeviceIconResourceIdProvider) {
        // MEDIUM size is fixed here, and item.isThisDevice decides whether the provider may pick
        // the icon for the current device.
        val deviceIconResourceId = deviceIconResourceIdProvider.getDeviceIconResourceId(
            iconSize = DeviceIconResourceSize.MEDIUM,
            deviceType = item.deviceIconResourceName,
            context = context,
            includeThisDevice = item.isThisDevice
        )
        deviceIconView.setImageResourceSafe(deviceIconResourceId)
        deviceNameView.text = item.name
        requestTimeView.text = item.requestTime
        // Listeners are replaced on every bind, so a recycled row reports the item it now shows.
        // Each listener reads the callback property when clicked, so a callback assigned after
        // bind still takes effect.
        approveButton.setOnClickListener { onApproveConnection(item) }
        blockButton.setOnClickListener { onBlockConnection(item) }
        item.personImage.applyTo(personProfileIconView)
    }

    companion object {
        /**
         * Zero as defStyleAttr means no default style is taken from the theme.
         */
        private const val DEFAULT_STYLE_ATTR = 0
    }
}
