/*
 * Binds one nearby-device row of an ItemsListAdapter list by putting the device name and size into
 * their text views and giving the connection icon a NearbyDeviceClickListener for that device.
 * Each bind replaces the icon's listener, so a reused holder acts on the device it currently
 * shows.
 */
package com.galdenix.personalwellbeing.onboarding.ui.widget

import android.view.View
import android.widget.TextView
import com.galdenix.widget.item.ItemsListAdapter
import com.plumewifi.plume.R
import device.NearbyDevice
import listener.NearbyDeviceClickListener

class PersonalWellbeingNearbyDeviceViewHolder(
    val view: View,
    val onDeviceClickAction: (NearbyDevice) -> Unit
) : ItemsListAdapter.ItemViewHolder<Any>(view) {

    private val deviceName by lazy {
        view.findViewById<TextView>(R.id.personal_wellbeing_nearby_device_name)
    }

    private val deviceSize by lazy {
        view.findViewById<TextView>(R.id.personal_wellbeing_nearby_devices_size)
    }

    private val connectDeviceView by lazy {
        view.findViewById<View>(R.id.personal_wellbeing_nearby_devices_connection_icon)
    }

    override fun bind(item: Any) {
        // The cast is unchecked, so binding anything other than a NearbyDevice throws
        // ClassCastException.
        val device = item as NearbyDevice
        deviceName.setText(device.deviceName)
        deviceSize.setText(device.deviceSize)
        connectDeviceView.setOnClickListener(NearbyDeviceClickListener(this, device))
    }
}
