/*
 * Shows a list that mixes header rows and device rows. Each item's class picks a view type, the
 * view type picks which holder to create, and each holder casts its item back to the matching
 * class when bound. Device rows use FlexConnectedDeviceCardView, and every bind rewires the card's
 * click callbacks to pass the bound DeviceItem to the adapter's two callbacks. After the base
 * binding, a device card in the last position has its divider hidden.
 */
package com.galdenix.residential.ui.flex.connecteddevices.adapter

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.galdenix.common.ui.adapter.BaseAdapter
import com.galdenix.residential.ui.flex.connecteddevices.FlexConnectedDeviceCardView
import com.plumewifi.plume.R
import devicelist.model.DeviceListItem
import app.color.resolveThemeColor
import inflation.inflateView

class FlexConnectedDevicesAdapter : BaseAdapter<FlexConnectedDevicesAdapter.BaseDeviceViewHolder, DeviceListItem>() {

    var onDeviceItemClicked : (DeviceListItem.DeviceItem) -> Unit = {}
    var onPersonIconClicked : (DeviceListItem.DeviceItem) -> Unit = {}

    enum class ItemViewType { HEADER, DEVICE }

    override fun getItemViewType(position: Int): Int {
        // This when has no else branch, so it compiles only while DeviceListItem has exactly these
        // two subtypes.
        return when (items[position]) {
            is DeviceListItem.DeviceItem -> ItemViewType.DEVICE
            is DeviceListItem.HeaderItem -> ItemViewType.HEADER
        }.ordinal
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseDeviceViewHolder {
        // Reverses getItemViewType, for example DEVICE has ordinal 1 and values()[1] is DEVICE
        // again.
        return when (ItemViewType.values()[viewType]) {
            ItemViewType.DEVICE -> {
                val view = FlexConnectedDeviceCardView(parent.context)
                // The cast holds because the view passed in is the card created just above.
                view.createViewHolder { itemView -> DeviceItemViewHolder(itemView as FlexConnectedDeviceCardView) }
            }
            ItemViewType.HEADER -> {
                // Passes false so the header is not attached to the parent here, because the
                // RecyclerView adds it itself.
                val header = parent.inflateView(R.layout.view_flex_connected_device_list_header_item, false)
                header.createViewHolder { HeaderItemViewHolder(it) }
            }
        }
    }

    /**
     * Inner so that holders can reach the adapter's callbacks.
     */
    abstract inner class BaseDeviceViewHolder(view: View) : ViewHolder(view)

    inner class DeviceItemViewHolder(val deviceCard: FlexConnectedDeviceCardView) : BaseDeviceViewHolder(deviceCard) {
        override fun bind(item: DeviceListItem) {
            (item as DeviceListItem.DeviceItem).apply {
                deviceCard.bind(this)
                // Reassigned on every bind because holders are recycled, and capturing this makes
                // a click report the item bound now, not an earlier one.
                deviceCard.onDeviceItemClicked = {
                    onDeviceItemClicked.invoke(this)
                }
                deviceCard.onPersonIconClicked = {
                    onPersonIconClicked.invoke(this)
                }
            }
        }
    }

    inner class HeaderItemViewHolder(private val view: View) : BaseDeviceViewHolder(view) {

        private val deviceListHeader by lazy {
            view.findViewById<TextView>(R.id.flex_connected_device_list_header_label)
        }

        override fun bind(item: DeviceListItem) {
            (item as DeviceListItem.HeaderItem).apply {
                deviceListHeader.apply {
                    // An empty header title falls back to the label "At Home".
                    text = title.ifEmpty { "At Home" }
                    // textColor is resolved through the header view's context and its theme.
                    setTextColor(context.resolveThemeColor(textColor))
                }
            }
        }
    }

    override fun onBindViewHolder(holder: BaseDeviceViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        // Header holders match no branch and are left unchanged here.
        when (holder) {
            is DeviceItemViewHolder -> {
                // Only the position is checked. With itemCount 5, position 4 hides its divider and
                // positions 0 to 3 show theirs, even when the last row is a header.
                val isLastDevice = position >= itemCount - 1
                holder.deviceCard.shouldShowDivider = !isLastDevice
            }
        }
    }
}
