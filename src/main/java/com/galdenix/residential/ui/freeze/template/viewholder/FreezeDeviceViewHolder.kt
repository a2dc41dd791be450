/*
 * Binds one device row: shows the model's device name and sets the icon to a resource id that the
 * injected provider resolves at small size. The model's icon url field is passed to the provider
 * as the resource name, with the row's context.
 */
package com.galdenix.residential.ui.freeze.template.viewholder

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.galdenix.common.ui.device.DeviceIconResourceIdProvider
import com.galdenix.common.ui.device.DeviceIconResourceSize
import com.galdenix.widget.item.ItemsListAdapter
import com.plumewifi.plume.R
import freeze.ui.FreezeDeviceUiModel
import app.ui.view2.setImageResourceSafe

class FreezeDeviceViewHolder(
    private val view: View,
    private val deviceIconResourceIdProvider: DeviceIconResourceIdProvider
) :
    ItemsListAdapter.ItemViewHolder<FreezeDeviceUiModel>(view) {

    /**
     * Looked up on first bind and cached after that, so the row layout must already hold this id.
     */
    private val deviceName: TextView by lazy {
        view.findViewById(R.id.freeze_device_name)
    }

    private val deviceIcon: ImageView by lazy {
        view.findViewById(R.id.freeze_device_icon)
    }

    override fun bind(item: FreezeDeviceUiModel) {
        deviceName.text = item.deviceName
        // The provider's defaults variant is used, so a name it cannot resolve still yields an id
        // for the icon.
        deviceIcon.setImageResourceSafe(
            deviceIconResourceIdProvider.getDeviceIconResourceIdWithDefaults(
                size = DeviceIconResourceSize.SMALL,
                deviceIconResourceName = item.deviceIconUrl,
                context = view.context
            )
        )
    }
}
