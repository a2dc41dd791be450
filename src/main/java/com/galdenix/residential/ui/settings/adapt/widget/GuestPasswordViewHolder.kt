/*
 * Binds one DeviceUiModel into a device row. The icon id comes from the injected provider at the
 * small size, and the name label shows the model's name. Both child views are found lazily and are
 * then reused each time the holder is bound again.
 */
package com.galdenix.residential.ui.settings.adapt.widget

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.galdenix.common.ui.device.DeviceIconResourceIdProvider
import com.galdenix.common.ui.device.DeviceIconResourceSize
import com.galdenix.widget.item.ItemsListAdapter
import com.plumewifi.plume.R
import app.ui.view2.setImageResourceSafe
import app.password.DeviceUiModel

class GuestPasswordViewHolder(
    private val view: View,
    private val deviceIconResourceIdProvider: DeviceIconResourceIdProvider
) : ItemsListAdapter.ItemViewHolder<DeviceUiModel>(view) {

    private val deviceIcon: ImageView by lazy {
        view.findViewById(R.id.guest_password_device_device_image)
    }
    private val deviceName: TextView by lazy {
        view.findViewById(R.id.guest_password_device_name_label)
    }

    override fun bind(item: DeviceUiModel) {
        // The model's iconResourceName is passed as the device type and isThisDevice as
        // includeThisDevice. The returned id is applied through setImageResourceSafe.
        deviceIconResourceIdProvider.getDeviceIconResourceId(
            iconSize = DeviceIconResourceSize.SMALL,
            deviceType = item.iconResourceName,
            context = view.context,
            includeThisDevice = item.isThisDevice
        ).also {
            deviceIcon.setImageResourceSafe(it)
        }
        deviceName.text = item.name
    }
}
