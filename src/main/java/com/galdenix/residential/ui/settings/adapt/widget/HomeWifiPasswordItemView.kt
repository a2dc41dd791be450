/*
 * Shows the home network's Wi-Fi password row by inflating view_home_wifi_password_item into this
 * view in init and exposing its children through the overridden properties. Each child is looked
 * up by id only on its first read, so lookups happen against the inflated layout.
 */
package com.galdenix.residential.ui.settings.adapt.widget

import android.content.Context
import android.widget.ImageView
import android.widget.TextView
import inflation.inflateView
import com.galdenix.wifi.ui.devicedetails.PasswordToggleView
import com.plumewifi.plume.R

class HomeWifiPasswordItemView(context: Context) : WifiPasswordItemView(context, null, 0) {

    /**
     * Lazy delegates matter here: property initializers and init run in declaration order, so an
     * eager findViewById on these lines would run before the layout is inflated and find nothing.
     */
    override val passwordToggleView: PasswordToggleView by lazy { findViewById<PasswordToggleView>(R.id.password_toggle_view) }
    override val numberOfDevicesView: TextView by lazy { findViewById<TextView>(R.id.number_of_devices_text) }
    override val disabledView: TextView by lazy { findViewById<TextView>(R.id.disabled_label) }
    override val shareButton: ImageView by lazy { findViewById<ImageView>(R.id.share_password_image_button) }
    override val moreOptionsButton: ImageView by lazy { findViewById<ImageView>(R.id.more_options_image_button) }

    init {
        this.inflateView(R.layout.view_home_wifi_password_item, true)
    }
}
