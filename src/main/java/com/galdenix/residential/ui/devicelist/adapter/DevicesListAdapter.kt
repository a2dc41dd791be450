/*
 * A RecyclerView adapter for a device list made of header rows plus online and offline device
 * rows. getItemViewType turns each item's subtype into an enum ordinal, and onCreateViewHolder
 * maps that ordinal back through values() to inflate a header layout or build a DeviceItemView.
 * Each holder's bind casts the item back to its subtype. Device holders route their clicks to the
 * adapter-level callbacks through setupDeviceItemListener. noTypeMessagePosition and
 * noTypeMessageVisible together pick the single online row that shows the no-type message.
 */
package com.galdenix.residential.ui.devicelist.adapter

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.color.resolveThemeColor
import app.devices.DeviceListItem
import inflation.inflateView
import com.galdenix.common.ui.adapter.BaseAdapter
import com.galdenix.common.ui.device.DeviceIconResourceIdProvider
import com.galdenix.residential.ui.devicelist.DeviceItemView
import com.plumewifi.plume.R

class DevicesListAdapter(
    private val deviceIconResourceIdProvider: DeviceIconResourceIdProvider
) : BaseAdapter<DevicesListAdapter.ItemViewHolder, DeviceListItem>() {

    enum class ItemViewType {
        HEADER,
        ONLINE_DEVICE,
        OFFLINE_DEVICE;
    }

    var onDeviceIconClicked: (macAddress: String) -> Unit = { }
    var onDeviceItemClicked: (macAddress: String) -> Unit = { }
    var onPersonIconClicked: (personKey: String) -> Unit = { }
    var onDeviceOverflowClicked: (macAddress: String) -> Unit = {}

    /**
     * -1 matches no adapter position, so no row shows the message until this is set. Both fields
     * are read only during bind, so a change appears only after the affected row is rebound.
     */
    var noTypeMessagePosition = -1
    var noTypeMessageVisible = false

    /**
     * The view type is the enum ordinal, so this method and onCreateViewHolder stay consistent as
     * long as both use the same enum.
     */
    override fun getItemViewType(position: Int) = when (items[position]) {
        is DeviceListItem.HeaderItem -> ItemViewType.HEADER.ordinal
        is DeviceListItem.DeviceItem.OnlineItem -> ItemViewType.ONLINE_DEVICE.ordinal
        is DeviceListItem.DeviceItem.OfflineItem -> ItemViewType.OFFLINE_DEVICE.ordinal
        else -> {
            // Any DeviceListItem subtype other than the three matched above throws here.
            throw IndexOutOfBoundsException("Position $position out of bounds.")
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        when (ItemViewType.values()[viewType]) {
            ItemViewType.HEADER -> parent.inflateView(
                    R.layout.view_device_list_header_item,
                    attachToRoot = false
                ).createViewHolder { HeaderItemViewHolder(it) }
            // Online and offline rows use the same DeviceItemView class but are created and
            // recycled separately, because their view types differ.
            ItemViewType.ONLINE_DEVICE -> DeviceItemView(parent.context).createViewHolder { itemView ->
                OnlineDeviceViewHolder(itemView as DeviceItemView)
            }
            ItemViewType.OFFLINE_DEVICE -> DeviceItemView(parent.context).createViewHolder { itemView ->
                OfflineDeviceViewHolder(itemView as DeviceItemView)
            }
        }


    inner class OnlineDeviceViewHolder(private val deviceItemView: DeviceItemView) : ItemViewHolder(deviceItemView) {
        override fun bind(item: DeviceListItem) {
            item as DeviceListItem.DeviceItem.OnlineItem
            deviceItemView.setup(item, deviceIconResourceIdProvider)
            // The divider appears on every row but the last. With itemCount 5, positions 0 to 3
            // show it and position 4 hides it.
            deviceItemView.setShouldShowDivider(bindingAdapterPosition < itemCount - 1)
            setupDeviceItemListener(
                this@DevicesListAdapter,
                deviceItemView,
                item.macAddress,
                item.personId
            )
            // For example, with noTypeMessagePosition 2 and noTypeMessageVisible true, only the
            // online row at absolute position 2 shows the message. Every other online row clears
            // it.
            val shouldShowNoTypeMessage =
                absoluteAdapterPosition == this@DevicesListAdapter.noTypeMessagePosition &&
                    this@DevicesListAdapter.noTypeMessageVisible
            deviceItemView.shouldShowNoTypeMessage = shouldShowNoTypeMessage
        }
    }

    inner class OfflineDeviceViewHolder(private val deviceItemView: DeviceItemView) : ItemViewHolder(deviceItemView) {
        override fun bind(item: DeviceListItem) {
            // Offline rows never set shouldShowNoTypeMessage; only online rows set it.
            deviceItemView.setup(item as DeviceListItem.DeviceItem.OfflineItem, deviceIconResourceIdProvider)
            deviceItemView.setShouldShowDivider(bindingAdapterPosition < itemCount - 1)
            setupDeviceItemListener(
                this@DevicesListAdapter,
                deviceItemView,
                item.macAddress,
                item.personId
            )
        }
    }

    inner class HeaderItemViewHolder(private val headerView: View) : ItemViewHolder(headerView) {
        private val deviceListHeader: TextView by lazy {
            headerView.findViewById(R.id.device_list_header_label)
        }

        override fun bind(item: DeviceListItem) {
            item as DeviceListItem.HeaderItem
            deviceListHeader.text = item.title
            // colorResId is a theme attribute resolved through the header's own context.
            deviceListHeader.setTextColor(deviceListHeader.context.resolveThemeColor(item.colorResId))
        }
    }

    abstract inner class ItemViewHolder(view: View) :
        BaseAdapter<ItemViewHolder, DeviceListItem>.ViewHolder(view)

    private companion object {
        /**
         * The lambdas capture macAddress and personKey at bind time, but they look up the adapter
         * callbacks at click time, so reassigning those callbacks later still applies. Rebinding a
         * recycled view replaces all four handlers.
         */
        private fun setupDeviceItemListener(
            adapter: DevicesListAdapter,
            deviceItemView: DeviceItemView,
            macAddress: String,
            personKey: String
        ) {
            deviceItemView.onDeviceIconAction = {
                adapter.onDeviceIconClicked.invoke(macAddress)
            }
            deviceItemView.onDeviceItemAction = {
                adapter.onDeviceItemClicked.invoke(macAddress)
            }
            deviceItemView.onPersonProfileAction = {
                adapter.onPersonIconClicked.invoke(personKey)
            }
            deviceItemView.onDeviceOverflowClicked = {
                adapter.onDeviceOverflowClicked(macAddress)
            }
        }
    }
}
