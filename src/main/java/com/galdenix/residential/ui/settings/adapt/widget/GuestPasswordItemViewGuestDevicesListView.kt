/*
 * Finds the guest_password_devices_list RecyclerView inside the given guest password item view on
 * every call, with no caching between calls.
 */
package com.galdenix.residential.ui.settings.adapt.widget

import androidx.recyclerview.widget.RecyclerView
import com.plumewifi.plume.R

internal class GuestPasswordItemViewGuestDevicesListView(private val view: GuestPasswordItemView) :
    () -> RecyclerView {

    override fun invoke(): RecyclerView =
        view.findViewById(R.id.guest_password_devices_list)
}
