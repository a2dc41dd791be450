/*
 * Fills one connected-device row from a ConnectedDeviceItem: bind writes the name, state texts and
 * colors, icon, flex label and avatar into views that are each looked up by id on first use. Row
 * and avatar taps go through click listeners that are replaced on every bind and call the two
 * callback properties.
 */
package com.galdenix.residential.ui.connecteddevices

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.ui.view2.setTextColorRes
import androidx.core.view.isGone
import com.galdenix.common.ui.personimageview.PersonImageView
import com.galdenix.widget.item.ItemsListAdapter
import com.plumewifi.plume.R
import app.color.resolveViewHolderThemeColor
import kotlin.Lazy
import app.connecteddevices.ConnectedDeviceUiModel as ConnectedDeviceItem
import app.ui.view2.setImageResourceSafe
import app.ui.view2.visibleIf as setVisibleIf

class ConnectedDevicesViewHolder(
    itemView: View
) : ItemsListAdapter.ItemViewHolder<ConnectedDeviceItem>(itemView) {

    /**
     * Called with the bound item's macAddress when the row is tapped; the no-op default means taps
     * are ignored until a caller assigns it.
     */
    var onItemClickedListener: (beamId: String) -> Unit = {}
    /**
     * Called with the bound item's personId when the avatar is tapped.
     */
    var onProfileImageClicked: (profileImageUrl: String) -> Unit = {}

    /**
     * Each view is found once, on first access, and reused when the holder is rebound.
     */
    private val deviceName: Lazy<TextView> = lazy { itemView.findViewById(R.id.item_connected_device_name) }
    private val deviceIcon: Lazy<ImageView> = lazy { itemView.findViewById(R.id.item_connected_device_icon) }
    private val deviceUsageTime: Lazy<TextView> =
        lazy { itemView.findViewById(R.id.item_connected_device_usage_time) }
    private val deviceFreezeStatus: Lazy<TextView> =
        lazy { itemView.findViewById(R.id.item_connected_device_freeze_status) }
    private val deviceFreezeType: Lazy<TextView> =
        lazy { itemView.findViewById(R.id.item_connected_device_freeze_type) }
    private val profileImage: Lazy<PersonImageView> =
        lazy { itemView.findViewById(R.id.item_connected_person_icon) }
    private val connectedToFlexView: Lazy<TextView> =
        lazy { itemView.findViewById(R.id.item_connected_to_flex_device) }

    override fun bind(item: ConnectedDeviceItem) = with(item) {
        deviceName.value.apply {
            text = item.name
            this.setTextColorRes(deviceState.titleColor)
        }

        deviceUsageTime.value.apply {
            // An empty subtitle hides this line, though its text and color are still set; freeze
            // status and type follow the same rule.
            setVisibleIf(deviceState.subtitle.isNotEmpty())
            text = deviceState.subtitle
            this.setTextColorRes(deviceState.subtitleColor)
        }

        deviceFreezeStatus.value.apply {
            setVisibleIf(deviceState.freezeStatus.isNotEmpty())
            text = deviceState.freezeStatus
            this.setTextColorRes(deviceState.statusColor)
        }

        deviceFreezeType.value.apply {
            setVisibleIf(deviceState.freezeType.isNotEmpty())
            text = deviceState.freezeType
            this.setTextColorRes(deviceState.freezeTypeColor)
        }

        deviceIcon.value.setImageResourceSafe(item.deviceIconResourceId)

        connectedToFlexView.value.isGone = !item.isConnectedToFlex

        // Tints the icon with the same color resource as the name, resolved against this holder's
        // theme.
        deviceIcon.value.setColorFilter(this@ConnectedDevicesViewHolder.resolveViewHolderThemeColor(deviceState.titleColor))

        when {
            // A blank URL, including one of only spaces, shows the placeholder instead of loading.
            item.profileImageUrl.isBlank() -> profileImage.value.setPlaceholderImage(R.drawable.ic_household_profile)
            else -> profileImage.value.loadAvatar(item.profileImageUrl)
        }

        // Setting the listeners on each bind makes a recycled row report its current item; the
        // property is read at tap time, so later reassignment takes effect.
        itemView.setOnClickListener {
            onItemClickedListener.invoke(item.macAddress)
        }

        profileImage.value.setOnClickListener {
            onProfileImageClicked.invoke(item.personId)
        }
    }
}
