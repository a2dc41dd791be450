/*
 * Finds the wifi_password_item_three_dot_icon ImageView inside the given internet-only password
 * item view on every call.
 */
package com.galdenix.residential.ui.settings.adapt.widget

import android.widget.ImageView
import com.plumewifi.plume.R

internal class InternetOnlyWifiPasswordItemViewMoreOptionsButton(private val view: InternetOnlyWifiPasswordItemView) :
    () -> ImageView {

    override fun invoke(): ImageView =
        view.findViewById(R.id.wifi_password_item_three_dot_icon)
}
