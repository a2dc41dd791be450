/*
 * Finds the wifi_password_item_password PasswordToggleView inside the given internet-only password
 * item view on every call, with no caching between calls.
 */
package com.galdenix.residential.ui.settings.adapt.widget

import com.galdenix.wifi.ui.devicedetails.PasswordToggleView
import com.plumewifi.plume.R

internal class InternetOnlyWifiPasswordItemViewPasswordToggleView(private val view: InternetOnlyWifiPasswordItemView) :
    () -> PasswordToggleView {

    override fun invoke(): PasswordToggleView =
        view.findViewById(R.id.wifi_password_item_password)
}
