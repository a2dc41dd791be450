/*
 * Finds the wifi_password_item_disabled TextView inside the given internet-only password item view
 * on every call.
 */
package com.galdenix.residential.ui.settings.adapt.widget

import android.widget.TextView
import com.plumewifi.plume.R

internal class InternetOnlyWifiPasswordItemViewDisabledView(private val view: InternetOnlyWifiPasswordItemView) :
    () -> TextView {

    override fun invoke(): TextView =
        view.findViewById(R.id.wifi_password_item_disabled)
}
