/*
 * Shows one device's details in a card: its icon, online state, signal badge, node associations,
 * timeout control, flex and ethernet markers and a more-information panel. The constructor
 * inflates the layout, and the child views are then looked up lazily by id. bindDeviceAttributes
 * pushes a DeviceAttributesUiModel into those children and rewires their click handlers. The
 * deviceIcon, frozen and thisDevice setters each redraw the icon through updateDeviceIcon, pairing
 * the new value with the other two current values. Icon and timeout taps go to the parent fragment
 * and to analytics, so the lateinit provider, mapper and reporter must be set before the icon gets
 * a Fetched state or is tapped.
 */
package com.galdenix.wifi.ui.devicedetails.deviceinfo

import android.content.Context
import android.graphics.PorterDuff
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import androidx.annotation.ColorInt
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import app.freeze.ui.BaseCardView2
import card.CardEventClick
import com.galdenix.common.extensions.setThrottledClickListenerDefaultDelay
import com.galdenix.common.ui.device.DeviceIconResourceIdProvider
import com.galdenix.common.ui.device.DeviceIconResourceSize
import com.galdenix.common.ui.timeout.TimeOutProgressView
import com.galdenix.common.ui.widget.devicenowassociationview.DeviceNodeAssociationView
import com.galdenix.common.ui.widget.devicenowassociationview.model.PodAssociationItem
import com.galdenix.wifi.ui.devicedetails.DeviceDetailsMoreInformationView
import com.galdenix.wifi.ui.devicedetails.model.DeviceAttributesUiModel
import com.galdenix.wifi.ui.devicedetails.widget.ConnectionStrengthView
import com.plumewifi.plume.R
import app.device.typing2.ResourceFetchState
import app.valvador.mapper.CardEventToAnalyticDeviceInfoActionMapper
import analytics.AnalyticsReporter
import app.analytics.events.TrackingEvent
import app.ui.view2.invisible
import app.ui.view2.setImageResourceSafe
import app.ui.view2.visibleIf as setVisibleIf
import app.ui.view2.visible
import app.valranor.contract.ErrorState
import device.viewstate.DeviceDetailsViewState
import com.galdenix.common.ui.viewmodel.viewModels
import com.galdenix.wifi.presentation.devicedetails.DeviceDetailsViewModel

class DeviceInfoCardView : BaseCardView2<DeviceDetailsViewState, ErrorState> {

    // The card's view model is the screen's own (its base needs one).
    override val viewModel by viewModels<DeviceDetailsViewModel>()

    /**
     * Each lookup runs on first access only, so none of these may be read before the constructor
     * has inflated the layout.
     */
    private val deviceNodeAssociationView: DeviceNodeAssociationView by lazy { findViewById(R.id.device_node_association_view) }
    private val deviceIconImageView: ImageView by lazy { findViewById(R.id.device_details_device_image) }
    private val timeoutProgressView: TimeOutProgressView by lazy { findViewById(R.id.device_details_hidden_pause) }
    private val connectionStrengthView: ConnectionStrengthView by lazy { findViewById(R.id.device_details_connection_strength) }
    private val deviceMoreInformationView: DeviceDetailsMoreInformationView by lazy { findViewById(R.id.device_more_information_view) }
    private val freezeGlobeImageView: ImageView by lazy { findViewById(R.id.freeze_globe) }
    private val deviceIsConnectedToFlexView: View by lazy { findViewById(R.id.device_details_device_connected_to_flex) }
    private val deviceIsEthernetConnected: View by lazy { findViewById(R.id.device_ethernet_connected_view) }

    /**
     * Gives outside code read access to the timeout view without letting it swap the view.
     */
    val timeOutProgressView: TimeOutProgressView get() = timeoutProgressView

    /**
     * Defaults to a listener that does nothing, so a tap before a listener is assigned is
     * harmless.
     */
    var connectionStrengthClickListener: ConnectionStrengthClickListener = NoOpConnectionStrengthClickListener()

    var onWifiNetworkClickedAction: () -> Unit = {}

    lateinit var deviceIconResourceIdProvider: DeviceIconResourceIdProvider

    lateinit var cardEventToAnalyticDeviceInfoActionMapper: CardEventToAnalyticDeviceInfoActionMapper

    lateinit var analyticsReporter: AnalyticsReporter

    var onDeviceIsEthernetConnectedAction: (Boolean) -> Unit = {}

    var signalStrength: ConnectionStrengthView.SignalBadge = ConnectionStrengthView.SignalBadge.ExcellentSignal
        set(value) {
            // The child view gets the badge before the backing field is stored.
            connectionStrengthView.signalStrength = value
            field = value
        }

    var deviceIcon: ResourceFetchState = ResourceFetchState.Idle
        set(value) {
            // The new status is passed in directly because the field is only assigned after the
            // redraw, so reading deviceIcon here would still give the old value.
            updateDeviceIcon(value, frozen, thisDevice)
            field = value
        }

    var frozen: Boolean = false
        set(value) {
            // With deviceIcon still Idle, this only keeps the icon hidden; with Fetched it needs
            // deviceIconResourceIdProvider to be initialised.
            updateDeviceIcon(deviceIcon, value, thisDevice)
            field = value
        }

    var thisDevice: Boolean = false
        set(value) {
            updateDeviceIcon(deviceIcon, frozen, value)
            field = value
        }

    var devicePodAssociationList: List<PodAssociationItem> = listOf()
        set(value) {
            // The list goes straight to the association view, and the card keeps it for reading
            // back.
            setDevicePodAssociation(value)
            field = value
        }

    var showMoreInformationView: Boolean = false
        set(value) {
            // When false the panel is GONE and takes no space.
            deviceMoreInformationView.isVisible = value
            field = value
        }

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null) : super(
        context,
        attrs,
        R.attr.baseCardViewStyle
    ) {
        // The layout is attached to this card; the next line's lookup of the strength view depends
        // on this inflate.
        LayoutInflater.from(context).inflate(R.layout.cardview_device_details, this, true)
        connectionStrengthView.setOnClickListener { connectionStrengthClickListener.onClick() }
    }

    /**
     * Every call replaces the click handlers, and those handlers capture this model's values, such
     * as isEthernetConnected, until the next bind.
     */
    fun bindDeviceAttributes(deviceAttributes: DeviceAttributesUiModel) {
        with(deviceAttributes) {
            setDeviceIconColor(onlineState.getIconColor(resources))
            // setOnline sets both the strength view and the association view, and the next
            // visibility call then overrides the strength view alone, so this order decides its
            // final state.
            setOnline(onlineState.isOnline)
            freezeGlobeImageView.setVisibleIf(frozen.value)
            // The qualifier makes this go through the card's setter, which also forwards the badge
            // to the strength view.
            this@DeviceInfoCardView.signalStrength = signalBadge
            connectionStrengthView.setVisibleIf(
                isConnectionStrengthVisible
            )
            // This uses the model's frozen value, not the card's own frozen flag. The model's
            // iconState is drawn here but not stored in deviceIcon, so a later change to frozen or
            // thisDevice redraws from whatever deviceIcon last held.
            updateDeviceIcon(iconState, frozen.value, isThisDevice)
            devicePodAssociationList =
                nodeAssociations.map { PodAssociationItem(context, it) }
            // The action is copied at bind time, so a later reassignment on the card only reaches
            // the panel on the next bind.
            deviceMoreInformationView.onWifiNetworkClickedAction = onWifiNetworkClickedAction
            deviceMoreInformationView.setData(this)
            // A timeout tap always goes to the parent fragment, but it is reported to analytics
            // only when the mapper returns a non-null action.
            timeoutProgressView.onTimeOutClickListener = { cardEvent ->
                sendEventToParentFragment(cardEvent)
                with(cardEventToAnalyticDeviceInfoActionMapper.mapOrNull(cardEvent)) {
                    if (this != null) {
                        analyticsReporter.report(TrackingEvent.TapEvent.Timeout(this))
                    }
                }
            }
            // Hidden but still taking space unless the timeout can be shown for this device
            timeoutProgressView.isInvisible =
                !(!isThisDevice && isTimeOutSupported && !isTimeOutDisabled)
            // For another device with timeout supported and not disabled, the inner test is true,
            // so the view is visible; for this device it is false and the view is hidden. The
            // progress flag is set on every bind either way.
            timeoutProgressView.showInProgress = true
            deviceIsConnectedToFlexView.setVisibleIf(isConnectedToFlex)
            // The handler passes the connected flag captured at this bind.
            deviceIsEthernetConnected.setOnClickListener {
                onDeviceIsEthernetConnectedAction(isEthernetConnected)
            }
            deviceIsEthernetConnected.setVisibleIf(isEthernetConnected)
            // Rapid repeated taps are throttled; each accepted tap sends a click event and reports
            // an update-details tap.
            deviceIconImageView.setThrottledClickListenerDefaultDelay {
                sendEventToParentFragment(CardEventClick)
                analyticsReporter.report(
                    TrackingEvent.TapEvent.DeviceInfo(
                        TrackingEvent.TapEvent.DeviceInfo.DeviceInfoAction.DeviceInfoUpdateDetailsAction
                    )
                )
            }
        }
    }

    /**
     * Idle hides the icon but keeps its space, and Fetched shows it and picks a large drawable
     * from the resource name, frozen and this-device flags. Any other state leaves the icon as it
     * was.
     */
    fun updateDeviceIcon(
        status: ResourceFetchState,
        frozen: Boolean,
        thisDevice: Boolean,
    ) {
        when (status) {
            is ResourceFetchState.Idle -> {
                deviceIconImageView.invisible()
            }
            is ResourceFetchState.Fetched -> {
                deviceIconImageView.visible()
                val resourceId = deviceIconResourceIdProvider.getDeviceIconResourceId(
                    iconSize = DeviceIconResourceSize.LARGE,
                    deviceType = status.resourceName,
                    frozen = frozen,
                    context = context,
                    includeThisDevice = thisDevice
                )
                deviceIconImageView.setImageResourceSafe(resourceId)
            }
            else -> {
            }
        }
    }

    /**
     * One flag drives both views, so the signal badge and the node associations appear and
     * disappear together.
     */
    private fun setConnectionStrengthViewVisibility(connectionViewVisibility: Boolean) {
        connectionStrengthView.setVisibleIf(connectionViewVisibility)
        deviceNodeAssociationView.setVisibleIf(connectionViewVisibility)
    }

    private fun setDeviceIconColor(@ColorInt color: Int) {
        // SRC_IN recolours only the icon's drawn pixels and leaves transparent areas clear.
        deviceIconImageView.setColorFilter(color, PorterDuff.Mode.SRC_IN)
    }

    private fun setDevicePodAssociation(podAssociationList: List<PodAssociationItem>) {
        deviceNodeAssociationView.setPodAssociationList(podAssociationList)
    }

    /**
     * Online state here only decides whether the strength and association views are visible.
     */
    fun setOnline(online: Boolean) {
        setConnectionStrengthViewVisibility(online)
    }

    /**
     * Receives taps on the connection strength view.
     */
    interface ConnectionStrengthClickListener {
        fun onClick()
    }

    /**
     * The default listener, used until a caller assigns its own.
     */
    class NoOpConnectionStrengthClickListener : ConnectionStrengthClickListener {
        override fun onClick() {}
    }
}
