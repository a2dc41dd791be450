/*
 * Finds the wifi_password_item_three_dot_icon ImageView inside the given home Wi-Fi password item
 * view on every call.
 */
package com.galdenix.residential.ui.settings.adapt.widget

import android.widget.ImageView
import com.plumewifi.plume.R

internal class HomeWifiPasswordItemViewMoreOptionsButton(private val view: HomeWifiPasswordItemView) :
    () -> ImageView {

    override fun invoke(): ImageView =
        view.findViewById(R.id.wifi_password_item_three_dot_icon)
}
