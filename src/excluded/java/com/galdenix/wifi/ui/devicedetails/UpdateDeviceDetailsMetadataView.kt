/*
 * A collapsible card that shows a device's operating system, hostname, IP address, MAC address and
 * last connected pod location, putting an "unknown" string in place of any blank value.
 * Construction inflates the layout and starts collapsed. Taps on the arrow button or the label
 * both go to toggleView, which picks expand or collapse from the content wrapper's current
 * visibility and then reports the matching tap event. bindMetadata fills the rows and does not
 * depend on the expanded state.
 */
package com.galdenix.wifi.ui.devicedetails

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageButton
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.core.content.ContextCompat
import androidx.core.view.isGone
import androidx.core.view.isVisible
import app.analytics.events.TrackingEvent.TapEvent
import app.analytics.events.TrackingEvent.TapEvent.UpdateMoreInfoTap
import app.analytics.events.TrackingEvent.TapEvent.UpdateMoreInfoTap.Action.UpdateMoreInfoCollapseAction
import app.analytics.events.TrackingEvent.TapEvent.UpdateMoreInfoTap.Action.UpdateMoreInfoExpandAction
import com.plumewifi.plume.R
import metadata.DeviceMetadata
import analytics.AnalyticsReporter
import views.LoginRequestApiModel
import javax.inject.Inject
import app.listeners2.WidgetUtils

class UpdateDeviceDetailsMetadataView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LoginRequestApiModel(context, attrs, 0) {

    /**
     * Lookups are lazy so they first run after init has inflated the layout; an earlier access
     * would fail to find the view.
     */
    private val metadataContainer: ConstraintLayout by lazy { findViewById(R.id.metadata_container) }
    private val metadataShowTextView: TextView by lazy { findViewById(R.id.metadata_hide_text_view) }
    private val metadataToggleCardButton: ImageButton by lazy { findViewById(R.id.metadata_toggle_card_button) }
    private val metadataListContentWrapper: View by lazy { findViewById(R.id.metadata_content_wrapper) }
    private val metadataPodLastConnectedView: TextView by lazy { findViewById(R.id.metadata_pod_last_connected_view) }
    private val metadataOperatingSystemView: TextView by lazy { findViewById(R.id.metadata_operating_system_view) }
    private val metadataOSViewGroup: Group by lazy { findViewById(R.id.metadata_os_view_group) }
    private val metadataHostnameView: TextView by lazy { findViewById(R.id.metadata_hostname_view) }
    private val metadataIpAddressView: TextView by lazy { findViewById(R.id.metadata_ip_address_view) }
    private val metadataMacAddressView: TextView by lazy { findViewById(R.id.metadata_mac_address_view) }

    /**
     * Read once and shared by expand and collapse so both animations last the same time.
     */
    private val animDuration = resources.getInteger(R.integer.anim_normal_duration).toLong()
    private val animationHelper = WidgetUtils()
    private val unknownText = resources.getString(R.string.update_device_details_unknown)

    init {
        // Inflation must come before collapseView, because that call reads lazy views that only
        // resolve against the inflated layout.
        inflate(context, R.layout.view_update_device_details_metadata, this)
        collapseView()

        metadataToggleCardButton.setOnClickListener { toggleView() }
        metadataShowTextView.setOnClickListener { toggleView() }
    }

    /**
     * The lambda restores the right-pointing arrow, white background and "show info" label, the
     * state toggleView treats as hidden.
     */
    fun collapseView() {
        animationHelper.expandCollapseRevealView(
            metadataListContentWrapper,
            animDuration,
            shouldReveal = false
        ) {
            metadataToggleCardButton.setImageResource(R.drawable.ic_arrow_right)
            metadataContainer.setBackgroundColor(
                ContextCompat.getColor(context, R.color.white)
            )
            metadataShowTextView.text =
                resources.getString(R.string.update_device_details_show_info)
        }
    }

    /**
     * Mirror of collapseView: down arrow, tinted background and "hide info" label.
     */
    private fun expandView() {
        animationHelper.expandCollapseRevealView(
            metadataListContentWrapper,
            animDuration,
            shouldReveal = true
        ) {
            metadataToggleCardButton.setImageResource(R.drawable.ic_arrow_down)
            metadataContainer.setBackgroundColor(
                ContextCompat.getColor(context, R.color.still_50)
            )
            metadataShowTextView.text =
                resources.getString(R.string.update_device_details_hide_info)
        }
    }

    fun bindMetadata(metadata: DeviceMetadata) {
        with(metadata) {
            // The operating system row is hidden for Kiwi devices
            metadataOSViewGroup.isGone = isKiwi

            operatingSystem.let {
                // ifBlank covers empty and whitespace-only values, so a hostname of "  " shows
                // unknownText while "router" shows as given.
                metadataOperatingSystemView.text = it.ifBlank { unknownText }
            }

            hostname.let {
                metadataHostnameView.text = it.ifBlank { unknownText }
            }

            ipAddress.let {
                metadataIpAddressView.text = it.ifBlank { unknownText }
            }

            macAddress.let {
                metadataMacAddressView.text = it.ifBlank { unknownText }
            }

            lastConnectedPodLocation.let {
                metadataPodLastConnectedView.text = it.ifBlank { unknownText }
            }
        }
    }

    fun toggleView() {
        // The branch depends on the wrapper's visibility at tap time, so taps only alternate if
        // the helper changes that visibility. Building the event in the same branch keeps the
        // reported action matched to the animation started.
        val trackingEvent: TapEvent =
            if (metadataListContentWrapper.isVisible) {
                collapseView()
                UpdateMoreInfoTap(UpdateMoreInfoCollapseAction)
            } else {
                expandView()
                UpdateMoreInfoTap(UpdateMoreInfoExpandAction)
            }
        trackingEvent.trackEvent()
    }

    /**
     * Must be set before the first tap, since toggleView ends in trackEvent and reading an unset
     * lateinit property throws.
     */
    @Inject
    lateinit var analyticsReporter: AnalyticsReporter

    private fun TapEvent.trackEvent() {
        analyticsReporter.trackEvent(tapEvent = this)
    }
}
