/*
 * Card that shows a network's name, a maskable password and an enable switch, with actions to edit
 * the SSID, open a password menu or share the password. The layout is inflated in init before any
 * of the lazily bound views are used, since each one is looked up by id on first access. Taps
 * become WifiPasswordEvent values sent through cardEventListener instead of being handled here.
 * Callers push state in through wifiName, wifiPassword, setNetworkEnabled and
 * setSharePasswordEnabled, and the enabled state decides whether a covering overlay blocks the
 * card.
 */
package com.galdenix.residential.ui.settings.adapt.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.core.view.isVisible
import com.galdenix.wifi.ui.devicedetails.PasswordToggleView
import com.plumewifi.plume.R
import inflation.inflateView as inflateLayout
import app.ui.support.ViewModelCardView
import adapt.AdaptPrimaryNetworkCheckedListener
import app.ui.view2.visibleIf as setVisibleIf

/**
 * View that presents the details of an adapt primary network.
 */
class AdaptPrimaryNetworkDetailsCardView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ViewModelCardView(context, attrs, defStyleAttr) {

    private val disabledOverlayView by lazy {
        findViewById<View>(R.id.adapt_primary_network_details_overlay_container)
    }

    private val editWifiSsidView by lazy {
        findViewById<View>(R.id.adapt_primary_network_details_edit_ssid)
    }

    private val shareWifiPassword by lazy {
        findViewById<View>(R.id.adapt_primary_network_details_share_wifi_password)
    }

    private val wifiEnableStateToggleView by lazy {
        findViewById<SwitchCompat>(R.id.adapt_primary_network_details_toggle)
    }

    private val wifiNameView by lazy {
        findViewById<TextView>(R.id.adapt_primary_network_details_ssid)
    }

    private val wifiPasswordMenu by lazy {
        findViewById<View>(R.id.adapt_primary_network_details_password_menu)
    }

    private val wifiPasswordView by lazy {
        findViewById<PasswordToggleView>(R.id.adapt_primary_network_details_password)
    }

    /**
     * Inflation has to come first because the lazy views resolve by id on first use and would find
     * nothing before the layout is attached.
     */
    init {
        inflateLayout(R.layout.cardview_adapt_primary_network_details, true)
        setClickListeners()
    }

    private fun setClickListeners() {
        // The empty listener makes the overlay consume taps, so the controls beneath it stay inert
        // while it is shown.
        disabledOverlayView.setOnClickListener { } // prevent click
        editWifiSsidView.setOnClickListener(::onEditSsidClicked)
        wifiPasswordMenu.setOnClickListener(::onWifiPasswordContextClicked)
        wifiEnableStateToggleView.setOnCheckedChangeListener(AdaptPrimaryNetworkCheckedListener(this))
        shareWifiPassword.setOnClickListener(::onSharePasswordClicked)
        // The password starts masked.
        wifiPasswordView.setShowing(false)
    }

    private fun onEditSsidClicked(view: View) {
        // Edit taps emit only a no-op event.
        cardEventListener.handleEvent(WifiPasswordEvent.NoOp)
    }

    private fun onWifiPasswordContextClicked(contextMenuView: View) {
        cardEventListener.handleEvent(WifiPasswordEvent.OpenWifiPasswordMenu(wifiPassword))
    }

    private fun onSharePasswordClicked(sharePasswordView: View) {
        cardEventListener.handleEvent(WifiPasswordEvent.SharePrimaryWifiPassword(wifiName, wifiPassword))
    }

    var wifiName: String
        get() = wifiNameView.text.toString()
        set(value) {
            // Visibility of the whole card is tied to whether the name is non-empty.
            setVisibleIf(value.isNotEmpty())
            wifiNameView.text = value
        }

    var wifiPassword: String
        get() = wifiPasswordView.password
        set(value) {
            wifiPasswordView.password = value
        }

    val isWifiEnabled: Boolean
        get() = wifiEnableStateToggleView.isChecked

    fun setNetworkEnabled(isChecked: Boolean) {
        // The switch is written only when its value changes, but the overlay and the
        // NetworkStateChanged event are refreshed on every call.
        if (isChecked != wifiEnableStateToggleView.isChecked) {
            wifiEnableStateToggleView.isChecked = isChecked
        }
        updateDisabledOverlay(isChecked)
    }

    fun setSharePasswordEnabled(isEnabled: Boolean) {
        shareWifiPassword.isVisible = isEnabled
    }

    fun updateDisabledOverlay(isEnabled: Boolean) {
        // The overlay is shown exactly when the network is off: passing false makes it visible and
        // blocks the card, and passing true hides it.
        disabledOverlayView.isVisible = isEnabled.not()
        cardEventListener.handleEvent(WifiPasswordEvent.NetworkStateChanged(isEnabled))
    }
}
