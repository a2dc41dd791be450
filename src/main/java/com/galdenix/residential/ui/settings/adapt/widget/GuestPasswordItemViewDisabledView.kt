/*
 * Finds the wifi_password_item_disabled TextView inside the given guest password item view on
 * every call, without caching.
 */
package com.galdenix.residential.ui.settings.adapt.widget

import android.widget.TextView
import com.plumewifi.plume.R

internal class GuestPasswordItemViewDisabledView(private val view: GuestPasswordItemView) :
    () -> TextView {

    override fun invoke(): TextView =
        view.findViewById(R.id.wifi_password_item_disabled)
}
