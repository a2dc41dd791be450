/*
 * Shows a RecyclerView list of devices grouped under headers, where each header offers a
 * select-all or unselect-all label and each device row is a DradaTecItemView. getItemViewType and
 * onCreateViewHolder agree on the view type through the ItemViewType ordinals, and each holder's
 * bind casts the item to the subtype it expects. Every click on a header label or a device row
 * goes to dradaTecItemSelectionMapper with the clicked view and the item.
 */
package com.galdenix.residential.ui.meldaro.daltevia.adapter

import inflation.inflateView
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.galdenix.common.ui.adapter.BaseAdapter
import com.galdenix.residential.ui.meldaro.daltevia.widget.DradaTecItemView
import com.plumewifi.plume.R
import dradatec.DeviceListItem
import motion.selection.DradaTecSelectionMapper

class DorviRenSelectionListAdapter(
    private val dradaTecItemSelectionMapper: DradaTecSelectionMapper
) : BaseAdapter<DorviRenSelectionListAdapter.ItemViewHolder, DeviceListItem>() {

    /**
     * The row whose macAddress equals this id is drawn disabled; the value is only read when a row
     * binds.
     */
    var selectedDeviceId: String? = null

    /**
     * Passed through to each device row, which shows it as the subtitle when the device is
     * selected.
     */
    var defaultSubtitle: String? = null

    override fun getItemCount(): Int = items.size

    /**
     * The returned numbers must match the ItemViewType ordinals, because onCreateViewHolder looks
     * them up by index: Device gives 0 (DEVICE) and header gives 1 (HEADER).
     */
    override fun getItemViewType(position: Int): Int {
        return when (items[position]) {
            is DeviceListItem.Device -> 0
            is DeviceListItem.DeviceGroupHeader -> 1
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        // Reordering the enum entries would swap the holders and make the casts in bind fail.
        return when (ItemViewType.values()[viewType]) {
            ItemViewType.HEADER -> GroupHeaderViewHolder(
                parent.inflateView(R.layout.item_motion_device_selection_group_header, false)
            )
            ItemViewType.DEVICE -> DeviceViewHolder(
                DradaTecItemView(parent.context)
            )
        }
    }

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        holder.bind(items[position])
    }

    /**
     * Entry order is significant: the ordinal is the view type that getItemViewType returns.
     */
    enum class ItemViewType {
        DEVICE,
        HEADER
    }

    abstract inner class ItemViewHolder(view: View) : ViewHolder(view)

    inner class GroupHeaderViewHolder(containerView: View) : ItemViewHolder(containerView) {

        private val titleView: TextView by lazy {
            itemView.findViewById(R.id.motion_device_group_header_title_view)
        }
        private val selectionLabelView: TextView by lazy {
            itemView.findViewById(R.id.motion_device_group_selection_text_view)
        }

        override fun bind(item: DeviceListItem) {
            val headerItem = item as DeviceListItem.DeviceGroupHeader
            titleView.text = headerItem.title

            // The label names the next action: a selected group offers "unselect all", and an
            // unselected group offers "select all".
            val selectionLabel = if (headerItem.isSelected) {
                itemView.context.getString(R.string.select_motion_devices_item_header_unselect_all_label)
            } else {
                itemView.context.getString(R.string.select_motion_devices_item_header_select_all_label)
            }
            selectionLabelView.text = selectionLabel
            selectionLabelView.setOnClickListener { dradaTecItemSelectionMapper.onItemSelected(it, headerItem) }
        }
    }

    inner class DeviceViewHolder(val deviceItemView: DradaTecItemView) :
        ItemViewHolder(deviceItemView) {
        override fun bind(item: DeviceListItem) {
            (item as DeviceListItem.Device).run {
                // The device matching selectedDeviceId stays visible but disabled.
                deviceItemView.isEnabled = macAddress != selectedDeviceId
                // The divider is hidden only on the last row. For example, with 5 items, positions
                // 0 to 3 show it and position 4 does not.
                deviceItemView.setDividerVisible(
                    absoluteAdapterPosition < items.size - 1
                )
                deviceItemView.bindDevice(this, defaultSubtitle)
                deviceItemView.setOnClickListener {
                    dradaTecItemSelectionMapper.onItemSelected(it, this)
                }
            }
        }
    }
}
