/*
 * Finds the wifi_password_item_in_use_by_devices TextView inside the given home Wi-Fi password
 * item view on every call.
 */
package com.galdenix.residential.ui.settings.adapt.widget

import android.widget.TextView
import com.plumewifi.plume.R

internal class HomeWifiPasswordItemViewNumberOfDevicesView(private val view: HomeWifiPasswordItemView) :
    () -> TextView {

    override fun invoke(): TextView =
        view.findViewById(R.id.wifi_password_item_in_use_by_devices)
}
