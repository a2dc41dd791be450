/*
 * Turns a list of DevicesListItem into header rows and quarantined-device rows for a RecyclerView.
 * getItemViewType maps each item's subtype to an enum ordinal, and onCreateViewHolder turns that
 * ordinal back into the enum to inflate a header layout or build a QuarantinedDeviceItemView. Each
 * holder's bind casts the item to the subtype its view type implies. Clicks on a device row report
 * that device's MAC address through onDeviceItemClicked, which callers assign after construction.
 */
package com.galdenix.residential.ui.devicelist.adapter

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.color.resolveThemeColor
import com.galdenix.common.ui.adapter.BaseAdapter
import com.galdenix.common.ui.device.DeviceIconResourceIdProvider
import com.galdenix.residential.ui.devicelist.QuarantinedDeviceItemView
import com.plumewifi.plume.R
import app.devices.DevicesListItem
import inflation.inflateView

class QuarantinedDevicesListAdapter(private val deviceIconResourceIdProvider: DeviceIconResourceIdProvider) :
    BaseAdapter<QuarantinedDevicesListAdapter.ItemViewHolder, DevicesListItem>() {

    /**
     * Defaults to a no-op. The row action reads this property when the click happens, so
     * reassigning it also affects rows that are already bound.
     */
    var onDeviceItemClicked: (String) -> Unit = { _ -> }

    override fun getItemViewType(position: Int): Int {
        // The ordinal returned here is the viewType that onCreateViewHolder decodes with
        // values()[viewType], so both sides always agree on the enum order.
        return when (items[position]) {
            is DevicesListItem.HeaderItem -> ItemViewType.HEADER.ordinal
            is DevicesListItem.DeviceItem -> ItemViewType.DEVICE.ordinal
        }
    }

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        // The divider is set after the base binding. With 5 items, positions 0 to 3 show a divider
        // and position 4 does not.
        super.onBindViewHolder(holder, position)
        when (holder) {
            is DeviceItemViewHolder -> {
                // no divider below the last item of the list
                holder.deviceItemView.setShouldShowDivider(position < itemCount - 1)
            }

            else -> Unit
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder =
        when (ItemViewType.values()[viewType]) {
            ItemViewType.HEADER -> {
                // The header is inflated without attaching it to the parent, because RecyclerView
                // attaches the holder's view itself.
                val headerView = parent.inflateView(R.layout.view_device_list_header_item, false)
                headerView.createViewHolder { view ->
                    HeaderViewHolder(view)
                }
            }

            ItemViewType.DEVICE -> {
                val deviceItemView = QuarantinedDeviceItemView(parent.context)
                // The cast holds because the lambda receives the QuarantinedDeviceItemView created
                // just above.
                deviceItemView.createViewHolder { quarantinedDeviceItem ->
                    DeviceItemViewHolder(quarantinedDeviceItem as QuarantinedDeviceItemView)
                }
            }
        }

    abstract inner class ItemViewHolder(view: View) : ViewHolder(view)

    inner class HeaderViewHolder(private val view: View) : ItemViewHolder(view) {
        override fun bind(item: DevicesListItem) {
            // The cast relies on getItemViewType routing only HeaderItem to this holder. A
            // mismatch throws ClassCastException.
            with(item as DevicesListItem.HeaderItem) {
                view.findViewById<TextView>(R.id.device_list_header_label).apply {
                    text = connectionStatus
                    // The colour ids are theme attributes resolved against the label's own
                    // context.
                    setBackgroundColor(context.resolveThemeColor(backgroundColorId))
                    setTextColor(context.resolveThemeColor(textColorId))
                }
            }
        }
    }

    inner class DeviceItemViewHolder(val deviceItemView: QuarantinedDeviceItemView) :
        ItemViewHolder(deviceItemView) {
        override fun bind(item: DevicesListItem) {
            deviceItemView.bind(
                item as DevicesListItem.DeviceItem,
                deviceIconResourceIdProvider
            )
            // The action is replaced on every bind, so a recycled view reports the MAC address of
            // the item it currently shows.
            deviceItemView.onDeviceItemAction = {
                onDeviceItemClicked(item.macAddress)
            }
        }
    }

    /**
     * Declaration order defines the view-type integers.
     */
    private enum class ItemViewType {
        HEADER, DEVICE
    }
}
