/*
 * Turns a list of device UI models into RecyclerView rows ordered by device name. Each row shows
 * the name, optional status lines, a device icon, an optional profile image and a flex-connection
 * marker. The adapter sorts once at construction and hands the sorted list to BaseAdapter. Each
 * holder inflates one row layout, and its bind fills every child view from one DeviceItemUiModel.
 * Profile image taps leave through the adapter's onProfileImageClicked, which is read when the tap
 * happens, so a callback assigned after binding still takes effect.
 */
package com.galdenix.wifi.ui.node.widget

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import app.ui.view2.setTextColorRes
import androidx.recyclerview.widget.RecyclerView
import app.color.resolveViewHolderThemeColor
import app.ui.view2.setImageResourceSafe
import app.ui.view2.visibleIf as setVisibleIf
import com.galdenix.common.ui.adapter.BaseAdapter
import com.galdenix.common.ui.device.DeviceIconResourceIdProvider
import com.galdenix.common.ui.device.DeviceIconResourceSize
import com.galdenix.common.ui.personimageview.PersonImageView
import com.plumewifi.plume.R
import device.DeviceItemUiModel

/**
 * Sorting uses natural String order, which is case-sensitive: names "b", "A", "a" come out as "A",
 * "a", "b". sortedBy builds a new list, so the caller's list keeps its order.
 */
internal class ConnectedDevicesRecyclerViewAdapter(
    allDevices: List<DeviceItemUiModel>,
    val deviceIconResourceIdProvider: DeviceIconResourceIdProvider
) : BaseAdapter<ConnectedDevicesRecyclerViewAdapter.ConnectedDevicesRecyclerViewHolder, DeviceItemUiModel>(
    allDevices.sortedBy { it.name }
) {

    companion object {
        private const val VISIBLE = View.VISIBLE
    }

    // Receives the personId of the tapped row. The default does nothing, so taps before a caller
    // assigns a callback are ignored.
    var onProfileImageClicked: (String) -> Unit = { }

    // Every row uses the same layout whatever the viewType. attachToRoot is false because
    // RecyclerView attaches the row view itself.
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ConnectedDevicesRecyclerViewHolder =
        ConnectedDevicesRecyclerViewHolder(
            LayoutInflater.from(parent.context).inflate(
                R.layout.item_connected_device_other,
                parent,
                false
            )
        )

    // Declared inner so bind can reach the adapter's callback and icon provider.
    inner class ConnectedDevicesRecyclerViewHolder(itemView: View) :
        BaseAdapter<ConnectedDevicesRecyclerViewHolder, DeviceItemUiModel>.ViewHolder(itemView) {

        // Each view is looked up on first use and then cached for the life of the holder, so
        // recycled holders skip the lookup on later binds.
        private val deviceName: TextView by lazy {
            itemView.findViewById(R.id.item_connected_device_name)
        }
        private val deviceIcon: ImageView by lazy {
            itemView.findViewById(R.id.item_connected_device_icon)
        }
        private val deviceUsageTime: TextView by lazy {
            itemView.findViewById(R.id.item_connected_device_usage_time)
        }
        private val deviceFreezeStatus: TextView by lazy {
            itemView.findViewById(R.id.item_connected_device_freeze_status)
        }
        private val deviceFreezeType: TextView by lazy {
            itemView.findViewById(R.id.item_connected_device_freeze_type)
        }
        private val profileImage: PersonImageView by lazy {
            itemView.findViewById(R.id.item_connected_person_icon)
        }
        private val connectedToFlexView: TextView by lazy {
            itemView.findViewById(R.id.item_connected_to_flex_device)
        }

        // Every view is written on each bind, including the hide and clear branches, because
        // recycled holders would otherwise keep values from the device shown before.
        override fun bind(item: DeviceItemUiModel) {
            deviceName.text = item.name
            deviceName.setTextColorRes(item.deviceState.titleColor)

            // An empty string hides the line, but the text and colour are still assigned. For
            // example, subtitle "" hides the usage time.
            deviceUsageTime.setVisibleIf(item.deviceState.subtitle.isNotEmpty())
            deviceUsageTime.text = item.deviceState.subtitle
            deviceUsageTime.setTextColorRes(item.deviceState.subtitleColor)

            deviceFreezeStatus.setVisibleIf(item.deviceState.freezeStatus.isNotEmpty())
            deviceFreezeStatus.text = item.deviceState.freezeStatus
            deviceFreezeStatus.setTextColorRes(item.deviceState.statusColor)

            deviceFreezeType.setVisibleIf(item.deviceState.freezeType.isNotEmpty())
            deviceFreezeType.text = item.deviceState.freezeType
            deviceFreezeType.setTextColorRes(item.deviceState.freezeTypeColor)

            // The profile image is hidden and its click listener cleared when the device is not
            // people-capable.
            if (item.isPeopleCapable) {
                profileImage.apply {
                    visibility = VISIBLE
                    setOnClickListener {
                        onProfileImageClicked.invoke(item.personId)
                    }
                    // A blank URL, empty or whitespace only, shows the household placeholder
                    // instead of loading an avatar.
                    if (item.profileImageUrl.isBlank()) {
                        setPlaceholderImage(R.drawable.ic_household_profile)
                    } else {
                        loadAvatar(item.profileImageUrl)
                    }
                }
            } else {
                profileImage.visibility = View.GONE
                profileImage.setOnClickListener(null)
            }

            // The icon resource is picked at medium size from the device type, its frozen state
            // and whether the row is the current device.
            deviceIcon.setImageResourceSafe(
                deviceIconResourceIdProvider.getDeviceIconResourceId(
                    iconSize = DeviceIconResourceSize.MEDIUM,
                    deviceType = item.icon,
                    frozen = item.isFrozen,
                    context = with(itemView) { context },
                    includeThisDevice = item.isCurrentDevice
                )
            )

            connectedToFlexView.visibility = if (item.isConnectedToFlex) VISIBLE else View.GONE

            // The icon is tinted with the same colour resource as the name, resolved against the
            // holder's theme, so title and icon change colour together.
            with(deviceIcon) {
                setColorFilter(resolveViewHolderThemeColor(item.deviceState.titleColor))
            }
        }
    }
}
