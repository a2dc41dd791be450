/*
 * A compound view that inflates its own layout and fills a device's extra details from a
 * DeviceAttributesUiModel passed to setData. Child views are looked up lazily, so they resolve
 * only after the init block has inflated the layout. Each call to setData writes the texts and
 * shows or hides the optional sections. It also reports a password-toggle tap through the injected
 * analyticsReporter and routes taps on the network type label and value to
 * onWifiNetworkClickedAction.
 */
package com.galdenix.wifi.ui.devicedetails

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.Group
import analytics.AnalyticsReporter
import com.galdenix.wifi.ui.devicedetails.model.DeviceAttributesUiModel
import com.plumewifi.plume.R
import javax.inject.Inject
import app.analytics.events.TrackingEvent
import views.BaseDeviceDetailsView
import app.ui.view2.visibleIf as setVisibleIf

class MoreInformationView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : BaseDeviceDetailsView(context, attrs, 0) {

    /**
     * Field-injected and lateinit, so if the password toggle fires before injection, reading it
     * throws UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var analyticsReporter: AnalyticsReporter

    /**
     * Lazy lookups defer findViewById until first use in setData; an eager lookup here would run
     * before init inflates the layout and would find nothing.
     */
    private val deviceProfile by lazy { findViewById<TextView>(R.id.more_info_device_profile) }
    private val deviceProfileGroupView by lazy { findViewById<Group>(R.id.more_info_device_profile_group) }

    private val roomName by lazy { findViewById<TextView>(R.id.more_info_room_assigned) }
    private val roomGroupView by lazy { findViewById<Group>(R.id.more_info_room_assigned_group) }

    private val passwordGroupView by lazy { findViewById<Group>(R.id.more_info_password_group) }
    private val password by lazy { findViewById<PasswordToggleView>(R.id.more_info_home_password) }

    private val networkTypeGroupView by lazy { findViewById<Group>(R.id.more_info_network_type_group) }
    private val networkTypeLabel by lazy { findViewById<TextView>(R.id.more_info_home_network_type_text) }
    private val networkType by lazy { findViewById<TextView>(R.id.more_info_home_network_name) }

    private val operatingSystemGroupView by lazy { findViewById<Group>(R.id.more_info_operating_system_group) }
    private val operatingSystem by lazy { findViewById<TextView>(R.id.more_info_operating_system) }

    private val hostName by lazy { findViewById<TextView>(R.id.more_info_dhcp_host_name) }
    private val ipAddress by lazy { findViewById<TextView>(R.id.more_info_ip_address) }
    private val macAddress by lazy { findViewById<TextView>(R.id.more_info_mac_address) }

    /**
     * Starts as a no-op, and the click listener reads this property on every tap, so assigning it
     * before or after setData both work.
     */
    var onWifiNetworkClickedAction: () -> Unit = {}

    init {
        // attachToRoot is true, so the layout's children are added directly under this view.
        LayoutInflater.from(context).inflate(R.layout.view_more_infomation, this, true)
    }

    private fun setWifiNetworkClickListener(view: View) {
        view.setOnClickListener {
            onWifiNetworkClickedAction()
        }
    }

    /**
     * Safe to call repeatedly, since each call overwrites texts and replaces the toggle callback
     * and both click listeners rather than stacking them.
     */
    fun setData(deviceAttributes: DeviceAttributesUiModel) {
        deviceProfile.text = deviceAttributes.deviceProfile
        // The Group applies visibility to every view it references, and the text is still set
        // while the section is hidden.
        deviceProfileGroupView.setVisibleIf(deviceAttributes.deviceProfileVisible)

        roomGroupView.setVisibleIf(deviceAttributes.roomVisible)
        roomName.text = deviceAttributes.roomName

        passwordGroupView.setVisibleIf(deviceAttributes.passwordVisible)
        password.password = deviceAttributes.password
        password.onPasswordToggleAction = {
            analyticsReporter.report(
                TrackingEvent.TapEvent.DeviceInfo(
                    TrackingEvent.TapEvent.DeviceInfo.DeviceInfoAction.DeviceInfoPasswordAction
                )
            )
        }

        networkTypeGroupView.setVisibleIf(deviceAttributes.networkTypeVisible)
        networkType.text = deviceAttributes.networkType

        operatingSystemGroupView.setVisibleIf(deviceAttributes.operatingSystemVisible)
        operatingSystem.text = deviceAttributes.operatingSystem

        // These three values have no Group here, so this method never hides them.
        hostName.text = deviceAttributes.hostName
        ipAddress.text = deviceAttributes.ipAddress
        macAddress.text = deviceAttributes.macAddress

        // The label and the value both trigger the same callback.
        setWifiNetworkClickListener(networkTypeLabel)
        setWifiNetworkClickListener(networkType)
    }
}
