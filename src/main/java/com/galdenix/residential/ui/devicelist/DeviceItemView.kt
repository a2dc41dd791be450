/*
 * Renders one device row in a device list: inflating the layout, wiring click forwarding and
 * applying a DeviceListItem.DeviceItem's icon, colours, texts and visibility flags. The
 * constructor inflates view_device_list_item into this ConstraintLayout and then attaches click
 * listeners that call the four callback properties. Child views are found lazily by id, so no
 * lookup happens until the layout exists. A caller assigns the callbacks, then calls setup for
 * each item it binds. It can also toggle the divider and the floating "no type" message
 * independently of setup.
 */
package com.galdenix.residential.ui.devicelist

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isGone
import androidx.core.view.isVisible
import app.color.resolveViewThemeColor as viewThemeColor
import com.galdenix.common.ui.device.DeviceIconResourceIdProvider
import com.galdenix.common.ui.device.DeviceIconResourceSize
import com.galdenix.wifi.ui.devicedetails.widget.ValvaDorFloatingMessageView
import com.plumewifi.plume.R
import app.devices.DeviceListItem
import app.ui.view2.setTintColor
import inflation.inflateView as inflate
import app.ui.view2.setImageResourceSafe
import app.ui.view2.visibleIf as setVisibleIf

class DeviceItemView(context: Context) : ConstraintLayout(context, null, 0) {

    /**
     * Each listener calls the current value of its callback when the click happens, so a callback
     * reassigned after construction still takes effect; the default does nothing.
     */
    var onDeviceItemAction: () -> Unit = {}

    var onDeviceOverflowClicked: () -> Unit = {}

    var onPersonProfileAction: () -> Unit = {}

    var onDeviceIconAction: () -> Unit = {}

    /**
     * The getter reports the message view's visibility, so it reads back whatever the setter last
     * applied.
     */
    var shouldShowNoTypeMessage: Boolean
        set(value) {
            when (value) {
                // The view is made visible at alpha 0 before animator.start(), so what the user
                // sees of the message from then on depends on that animator.
                true -> deviceNoTypeMessageView.apply {
                    isVisible = true
                    alpha = 0f
                    animator.start()
                }
                // isGone sets GONE rather than INVISIBLE, so a hidden message takes no space in
                // the row.
                false -> deviceNoTypeMessageView.isGone = true
            }
        }
        get() = deviceNoTypeMessageView.isVisible

    fun getShouldShowDivider(): Boolean = itemDivider.isVisible

    fun setShouldShowDivider(value: Boolean) {
        itemDivider.isVisible = value
    }

    /**
     * Every field is written on every call, so a reused view keeps nothing from the previous item;
     * texts are set even when their view is hidden.
     */
    fun setup(deviceItem: DeviceListItem.DeviceItem, deviceIconResourceIdProvider: DeviceIconResourceIdProvider) {
        deviceIconView.setImageResourceSafe(
            deviceIconResourceIdProvider.getDeviceIconResourceId(
                iconSize = DeviceIconResourceSize.MEDIUM,
                deviceType = deviceItem.icon,
                context = context,
                frozen = deviceItem.isFrozen,
                includeThisDevice = deviceItem.isThisDevice
            )
        )
        // The icon tint uses endColor, while the name text below uses startColor of the same
        // colour definition.
        deviceIconView.setTintColor(deviceItem.itemColor.endColor)
        deviceNameView.text = deviceItem.name
        val colorDefinition = deviceItem.itemColor
        deviceNameView.apply {
            setTextColor(viewThemeColor(colorDefinition.startColor))
        }
        connectionStatusView.apply {
            setTextColor(viewThemeColor(colorDefinition.accentEndColor))
        }
        freezeStatusView.apply {
            // Falls back to accentStartColor when singleColor is null, in which case freeze status
            // and frozen state share one colour.
            setTextColor(connectionStatusView.viewThemeColor(colorDefinition.singleColor ?: colorDefinition.accentStartColor))
        }
        deviceFrozenState.apply {
            setTextColor(connectionStatusView.viewThemeColor(colorDefinition.accentStartColor))
        }
        connectionStatusView.text = deviceItem.connectionStatus
        connectionStatusView.isVisible = deviceItem.showConnectionStatus
        deviceFrozenState.isVisible = deviceItem.showDeviceFrozenState
        deviceFrozenState.text = deviceItem.freeze
        deviceIsConnectedToFlexView.setVisibleIf(deviceItem.showFlexBadge)
        freezeStatusView.isVisible = deviceItem.showFreezeStatus
        freezeStatusView.text = deviceItem.freezeStatus
        // One flag drives both the image and the profile container, so the two are always shown or
        // hidden together.
        personImageView.isVisible = deviceItem.showProfileImage
        personProfileView.isVisible = deviceItem.showProfileImage
        deviceItem.personImage.applyTo(personImageView)
    }

    /**
     * Each lazy lookup must first run after the inflate call in init; if read before that,
     * findViewById finds nothing and the non-null type throws.
     */
    private val deviceIconView: ImageView by lazy { findViewById<ImageView>(R.id.device_list_item_icon) }

    private val deviceNameView: TextView by lazy { findViewById<TextView>(R.id.device_list_item_name) }

    private val deviceInfoContainer: View by lazy { findViewById<View>(R.id.device_list_item_info_container) }

    private val connectionStatusView: TextView by lazy { findViewById<TextView>(R.id.device_list_item_connection_status) }

    private val freezeStatusView: TextView by lazy { findViewById<TextView>(R.id.device_list_item_freeze_status) }

    private val personImageView: ImageView by lazy { findViewById<ImageView>(R.id.device_list_item_person_image) }

    private val personProfileView: View by lazy { findViewById<View>(R.id.device_list_item_person_profile) }

    private val deviceFrozenState: TextView by lazy { findViewById<TextView>(R.id.device_list_item_frozen_state) }

    private val deviceIsConnectedToFlexView: TextView by lazy { findViewById<TextView>(R.id.device_list_item_flex_connected) }

    private val itemDivider: View by lazy { findViewById<View>(R.id.device_list_item_divider) }

    private val overflowButton: View by lazy { findViewById<View>(R.id.device_list_item_overflow_button) }

    private val deviceNoTypeMessageView: ValvaDorFloatingMessageView by lazy {
        findViewById<ValvaDorFloatingMessageView>(R.id.device_list_item_no_type_message)
    }

    init {
        // Must stay the first statement of init, because the listener lines below are the first
        // reads of the lazy view properties.
        this.inflate(R.layout.view_device_list_item, attachToRoot = true)
        deviceIconView.setOnClickListener { onDeviceIconAction() }
        // The info container and the whole row both forward to onDeviceItemAction, so taps on
        // either area behave the same.
        deviceInfoContainer.setOnClickListener { onDeviceItemAction() }
        setOnClickListener { onDeviceItemAction() }
        personImageView.setOnClickListener { onPersonProfileAction() }
        personProfileView.setOnClickListener { onPersonProfileAction() }
        overflowButton.setOnClickListener { onDeviceOverflowClicked() }
    }
}
