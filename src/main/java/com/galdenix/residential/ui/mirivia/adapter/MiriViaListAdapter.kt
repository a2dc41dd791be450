/*
 * Shows a list of devices that can be picked. Each row holds a name, a checkbox, a person avatar
 * or fallback icon, and a small device icon. Row taps go to a listener that can be swapped out.
 * The adapter only reflects each item's isSelected, so whoever supplies the items must update them
 * for a new choice to appear.
 */
package com.galdenix.residential.ui.mirivia.adapter

import inflation.inflateView
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView
import app.ui.primaryassignable.PrimaryAssignableDeviceUiModel
import app.ui.view2.loadUrlAvatar
import app.ui.view2.setImageResourceSafe
import androidx.core.content.ContextCompat
import com.galdenix.common.ui.adapter.BaseAdapter
import com.galdenix.common.ui.device.DeviceIconResourceIdProvider
import com.galdenix.common.ui.device.DeviceIconResourceSize
import com.plumewifi.plume.R

class MiriViaListAdapter : BaseAdapter<MiriViaListAdapter.ViewHolder, PrimaryAssignableDeviceUiModel>() {

    /**
     * Starts as a listener that ignores taps, so clicks before a real listener is assigned do
     * nothing and need no null check.
     */
    var listener: OnDeviceSelectedListener = OnDeviceSelectedListener.NoOpOnDeviceSelectedListener()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // viewType is ignored, so every row uses this one layout.
        return ViewHolder(parent.inflateView(R.layout.item_assign_primary_device, false))
    }

    inner class ViewHolder(itemView: View) : BaseAdapter<ViewHolder, PrimaryAssignableDeviceUiModel>.ViewHolder(itemView) {
        /**
         * Each view is looked up once on first use and then cached in the holder, so later binds
         * of a recycled row skip the lookup.
         */
        private val profileImage: ImageView by lazy {
            itemView.findViewById(R.id.assign_primary_device_profile_image)
        }
        private val deviceImage: ImageView by lazy {
            itemView.findViewById(R.id.assign_primary_device_image)
        }
        private val deviceName: TextView by lazy {
            itemView.findViewById(R.id.assign_primary_device_name)
        }
        private val selectedDeviceCheck: CheckBox by lazy {
            itemView.findViewById(R.id.assign_primary_device_check_box)
        }

        override fun bind(item: PrimaryAssignableDeviceUiModel) {
            deviceName.text = item.name
            // The checkbox and the avatar's selected state both follow item.isSelected on every
            // bind, so a recycled row never keeps the previous item's selection.
            selectedDeviceCheck.isChecked = item.isSelected
            profileImage.isSelected = item.isSelected

            // Both branches set an image, so a recycled row never shows the previous avatar. An
            // empty URL shows ic_home_device instead.
            if (item.personImageUrl.isNotEmpty()) {
                profileImage.loadUrlAvatar(item.personImageUrl)
            } else {
                profileImage.setImageDrawable(ContextCompat.getDrawable(itemView.context, R.drawable.ic_home_device))
            }

            deviceImage.setImageResourceSafe(
                DeviceIconResourceIdProvider().getDeviceIconResourceIdWithDefaults(
                    size = DeviceIconResourceSize.SMALL,
                    deviceIconResourceName = item.deviceIcon,
                    context = itemView.context,
                    isThisDevice = item.isThisDevice
                )
            )
        }

        override fun onItemClick(item: PrimaryAssignableDeviceUiModel) {
            // Only forwards the tapped item and does not toggle the checkbox; the row changes only
            // after the items are updated.
            listener.onDeviceSelected(item)
        }
    }

    interface OnDeviceSelectedListener {
        fun onDeviceSelected(assignableDevice: PrimaryAssignableDeviceUiModel)

        class NoOpOnDeviceSelectedListener : OnDeviceSelectedListener {
            override fun onDeviceSelected(assignableDevice: PrimaryAssignableDeviceUiModel) {
                // No-op
            }
        }
    }
}
