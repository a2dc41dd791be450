/*
 * Renders a single device as a card with its icon, online state, signal strength, pod
 * associations, a pause timer and connection badges. The child views are looked up lazily after
 * the init block inflates the card layout. bindDeviceAttributes is the main entry point: it pushes
 * one DeviceAttributesUiModel into every child view and wires the click callbacks. The deviceIcon,
 * frozen and thisDevice properties each re-render the icon by combining their new value with the
 * other two stored values.
 */
package com.galdenix.wifi.ui.devicedetails

import android.content.Context
import android.graphics.PorterDuff
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import androidx.core.view.isVisible
import com.galdenix.common.ui.connectionstrength.widget.ConnectionStrengthView
import com.galdenix.common.ui.core.base.BaseCardView
import com.galdenix.common.ui.device.DeviceIconResourceIdProvider
import com.galdenix.common.ui.device.DeviceIconResourceSize
import com.galdenix.common.ui.timeout.TimeOutProgressView
import com.galdenix.common.ui.widget.devicenowassociationview.DeviceNodeAssociationView
import com.galdenix.common.ui.widget.devicenowassociationview.model.PodAssociationView
import com.galdenix.wifi.ui.devicedetails.model.DeviceAttributesUiModel
import com.plumewifi.plume.R
import dagger.hilt.android.AndroidEntryPoint
import devicemodel.DeviceIcon
import imageextensions.setImageResourceId
import javax.inject.Inject
import app.ui.view2.gone
import app.ui.view2.visibleIf as setVisible
import app.ui.view2.visible

@AndroidEntryPoint
class DeviceDetailsCard @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : BaseCardView(context, attrs, R.attr.baseCardViewStyle) {

    /**
     * Each lazy lookup only works once the layout below has been inflated, so no child view may be
     * touched before the init block runs.
     */
    private val deviceNodeAssociationView by lazy { findViewById<DeviceNodeAssociationView>(R.id.device_node_association_view) }

    private val deviceIconImageView by lazy { findViewById<ImageView>(R.id.device_details_device_image) }

    private val timeoutProgressView by lazy { findViewById<TimeOutProgressView>(R.id.device_details_hidden_pause) }

    private val connectionStrengthView by lazy { findViewById<ConnectionStrengthView>(R.id.device_details_connection_strength) }

    private val deviceMoreInformationView by lazy { findViewById<DeviceDetailsMoreInformationView>(R.id.device_more_information_view) }

    private val freezeGlobeImageView by lazy { findViewById<ImageView>(R.id.freeze_globe) }

    private val deviceIsConnectedToFlexView by lazy { findViewById<View>(R.id.device_details_device_connected_to_flex) }

    private val deviceIsEthernetConnected by lazy { findViewById<View>(R.id.device_ethernet_connected_view) }

    init {
        LayoutInflater.from(context).inflate(R.layout.cardview_device_details, this, true)
        connectionStrengthView.setOnClickListener {
            // The listener is read when the click happens, not when it is registered, so assigning
            // connectionStrengthClickListener later still takes effect.
            connectionStrengthClickListener.onClick()
        }
    }

    @Inject
    lateinit var deviceIconResourceIdProvider: DeviceIconResourceIdProvider

    var connectionStrengthClickListener: ConnectionStrengthClickListener = NoOpConnectionStrengthClickListener()

    var onWifiNetworkClickedAction: () -> Unit = {}

    var onDeviceIsEthernetConnectedAction: (
        deviceIsEthernetConnected: Boolean,
    ) -> Unit = {}

    var signalStrength: ConnectionStrengthView.SignalStrength =
        ConnectionStrengthView.SignalStrength.Excellent.Instance
        set(value) {
            connectionStrengthView.setSignalStrength(value)
            field = value
        }

    var deviceIcon: DeviceIcon = DeviceIcon.Empty.Instance
        get() = field
        set(value) {
            // For example, with frozen true and thisDevice false, a new Resource icon resolves to
            // the LARGE frozen variant of that icon name.
            updateDeviceIcon(value, frozen, thisDevice)
            field = value
        }

    var devicePodAssociationList: List<PodAssociationView> = emptyList()
        get() = field
        set(value) {
            setDevicePodAssociation(value)
            field = value
        }

    var frozen: Boolean = false
        get() = field
        set(value) {
            updateDeviceIcon(deviceIcon, value, thisDevice)
            field = value
        }

    var thisDevice: Boolean = false
        get() = field
        set(value) {
            updateDeviceIcon(deviceIcon, frozen, value)
            field = value
        }

    var showMoreInformationView: Boolean = false
        set(value) {
            deviceMoreInformationView.isVisible = value
            field = value
        }

    fun bindDeviceAttributes(deviceAttributes: DeviceAttributesUiModel) {
        val deviceStatus = deviceAttributes.deviceStatus
        // The colour comes from the device status and is applied as an SRC_IN filter. That filter
        // tints the icon's opaque pixels and keeps its alpha shape.
        setDeviceIconColor(deviceStatus.getColor(resources))
        setOnline(deviceAttributes.deviceStatus.isOnline)
        freezeGlobeImageView.setVisible(deviceAttributes.frozen.value)
        signalStrength = deviceAttributes.signalStrength
        // This must run after setOnline, which has just shown this view for any online device. For
        // an online device with no signal strength, the line hides the view again.
        connectionStrengthView.setVisible(deviceAttributes.hasSignalStrength && deviceStatus.isOnline)
        // The icon is drawn directly rather than through the properties. It uses the card's stored
        // frozen flag, not deviceAttributes.frozen, which only drives the globe. The stored
        // deviceIcon and thisDevice properties are left unchanged.
        updateDeviceIcon(
            icon = deviceAttributes.deviceIcon,
            frozen = frozen,
            thisDevice = deviceAttributes.isThisDevice,
        )
        // This goes through the property setter, so the association view receives the mapped list.
        devicePodAssociationList = deviceAttributes.podAssociations.map { PodAssociationView(context, podAssociation = it) }
        // The action's current value is handed over here, so reassigning
        // onWifiNetworkClickedAction only reaches this view on the next bind.
        deviceMoreInformationView.setOnWifiNetworkClickedAction(onWifiNetworkClickedAction)
        deviceMoreInformationView.setData(deviceAttributes)
        timeoutProgressView.apply {
            setOnTimeOutClickListener { cardEvent -> this@DeviceDetailsCard.cardEventListener.onCardEvent(cardEvent) }
            // INVISIBLE keeps the timer's layout space for this device, whereas GONE would
            // collapse it.
            visibility = if (deviceAttributes.isThisDevice) INVISIBLE else VISIBLE
            showInProgress = true
        }
        deviceIsConnectedToFlexView.setVisible(deviceAttributes.isConnectedToFlex)

        // The boolean captured here comes from this bind, and each bind replaces the listener.
        deviceIsEthernetConnected.setOnClickListener {
            onDeviceIsEthernetConnectedAction(deviceAttributes.isEthernetConnected)
        }
        deviceIsEthernetConnected.setVisible(deviceAttributes.isEthernetConnected)
    }

    fun updateDeviceIcon(
        icon: DeviceIcon,
        frozen: Boolean,
        thisDevice: Boolean,
    ) {
        // An Empty icon removes the image from the layout. A Resource icon is made visible and its
        // drawable is resolved at LARGE size.
        when (icon) {
            is DeviceIcon.Empty -> gone(deviceIconImageView)
            is DeviceIcon.Resource -> {
                deviceIconImageView.visible()
                deviceIconImageView.setImageResourceId(
                    deviceIconResourceIdProvider.getResourceId(
                        size = DeviceIconResourceSize.LARGE,
                        iconName = icon.iconName,
                        frozen = frozen,
                        context = context,
                        thisDevice = thisDevice,
                    ),
                )
            }
        }
    }

    private fun setConnectionStrengthViewVisibility(isOnline: Boolean) {
        connectionStrengthView.setVisible(isOnline)
        deviceNodeAssociationView.setVisible(isOnline)
    }

    private fun setDeviceIconColor(color: Int) {
        deviceIconImageView.setColorFilter(color, PorterDuff.Mode.SRC_IN)
    }

    private fun setDevicePodAssociation(values: List<PodAssociationView>) {
        deviceNodeAssociationView.setPodAssociationList(values)
    }

    fun getTimeOutProgressView() = timeoutProgressView

    /**
     * Only visibility is changed here. Unlike bindDeviceAttributes, this does not take
     * hasSignalStrength into account.
     */
    fun setOnline(value: Boolean) {
        setConnectionStrengthViewVisibility(value)
    }

    fun interface ConnectionStrengthClickListener {
        fun onClick()
    }

    /**
     * This is the default listener, so a click before any listener is assigned does nothing.
     */
    class NoOpConnectionStrengthClickListener : ConnectionStrengthClickListener {
        override fun onClick() {}
    }
}
