/*
 * Finds the guest_password_in_use_by_devices_label TextView inside the given guest password item
 * view on every call.
 */
package com.galdenix.residential.ui.settings.adapt.widget

import android.widget.TextView
import com.plumewifi.plume.R

internal class GuestPasswordItemViewNumberOfDevicesView(private val view: GuestPasswordItemView) :
    () -> TextView {

    override fun invoke(): TextView =
        view.findViewById(R.id.guest_password_in_use_by_devices_label)
}
