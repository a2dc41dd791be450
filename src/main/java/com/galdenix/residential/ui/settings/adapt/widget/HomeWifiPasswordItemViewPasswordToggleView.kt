/*
 * Finds the wifi_password_item_password PasswordToggleView inside the given home Wi-Fi password
 * item view on every call, without caching.
 */
package com.galdenix.residential.ui.settings.adapt.widget

import com.galdenix.wifi.ui.devicedetails.PasswordToggleView
import com.plumewifi.plume.R

internal class HomeWifiPasswordItemViewPasswordToggleView(private val view: HomeWifiPasswordItemView) :
    () -> PasswordToggleView {

    override fun invoke(): PasswordToggleView =
        view.findViewById(R.id.wifi_password_item_password)
}
