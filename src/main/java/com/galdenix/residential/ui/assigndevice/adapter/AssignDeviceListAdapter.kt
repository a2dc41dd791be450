/*
 * Renders a list of assignment items as two kinds of rows: header rows that show resolved text,
 * and device rows that show an avatar, an icon, a name, a status and a checkbox. getItemViewType
 * maps each item to an ItemViewType ordinal. onCreateViewHolder turns that ordinal back into the
 * enum to inflate the matching layout. onBindViewHolder defers to the base adapter first, then
 * sets each device row's divider. A click on a device row is forwarded to selectionListener, which
 * ignores it until a real listener is assigned.
 */
package com.galdenix.residential.ui.assigndevice.adapter

import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import app.device.assignment.AssignedDeviceItem
import inflation.inflateView as inflate
import app.ui.view2.loadUrlAvatar
import app.ui.view2.setImageResourceSafe
import app.ui.view2.visibleIf as setVisibleIf
import com.galdenix.common.ui.adapter.BaseAdapter
import com.galdenix.common.ui.device.DeviceIconResourceIdProvider
import com.galdenix.common.ui.device.DeviceIconResourceSize
import com.plumewifi.plume.R

class AssignDeviceListAdapter(private val deviceIconResourceIdProvider: DeviceIconResourceIdProvider) :
    BaseAdapter<AssignDeviceListAdapter.AssignDeviceBaseViewHolder, AssignedDeviceItem>() {

    /**
     * Holders read this property when a click happens, so a listener assigned later also applies
     * to rows that are already on screen.
     */
    var selectionListener: DeviceSelectionListener = DeviceSelectionListener.NoOpDeviceSelectionListener()

    /**
     * The ordinals are the view-type ints, so getItemViewType and onCreateViewHolder must agree on
     * this enum's order.
     */
    enum class ItemViewType {
        HEADER,
        DEVICE
    }

    override fun getItemViewType(position: Int): Int {
        // The when has no else branch, so every item kind must be listed here; both header kinds
        // share the one header layout.
        return when (this.items[position]) {
            is AssignedDeviceItem.UnassignedCategoryHeader,
            is AssignedDeviceItem.AssignedDevicesHeader -> ItemViewType.HEADER.ordinal
            is AssignedDeviceItem.Device -> ItemViewType.DEVICE.ordinal
        }
    }

    override fun onBindViewHolder(holder: AssignDeviceBaseViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        // A header holder casts to null here, so only device rows change a divider.
        val device = (holder as? DeviceItemViewHolder)

        // Show divider in all items except last one
        val showDivider = !(position >= itemCount - 1)
        device?.apply {
            itemDivider.isVisible = showDivider
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AssignDeviceBaseViewHolder {
        // viewType comes from getItemViewType as an ordinal; a value outside the enum would throw
        // when indexing values().
        return when (ItemViewType.values()[viewType]) {
            ItemViewType.HEADER -> parent.inflate(R.layout.list_item_assign_device_header, false).createViewHolder {
                HeaderViewHolder(it)
            }
            ItemViewType.DEVICE -> parent.inflate(R.layout.list_item_assign_device, false).createViewHolder {
                DeviceItemViewHolder(it)
            }
        }
    }

    abstract inner class AssignDeviceBaseViewHolder(view: View) : ViewHolder(view)

    inner class HeaderViewHolder(private val rootView: View) : AssignDeviceBaseViewHolder(rootView) {

        override fun bind(item: AssignedDeviceItem) {
            // Both header item kinds must implement TextResolver, or this cast throws.
            val header = (item as AssignedDeviceItem.TextResolver)
            rootView.findViewById<TextView>(R.id.device_list_header_label)
                .setText(header.resolve(rootView.resources))
        }

    }

    inner class DeviceItemViewHolder(private val rootView: View) : AssignDeviceBaseViewHolder(rootView) {

        /**
         * Each view is looked up once per holder on first use, then reused on every rebind.
         */
        private val avatarView by lazy { rootView.findViewById<ImageView>(R.id.assign_device_avatar_image) }
        private val deviceIconView by lazy { rootView.findViewById<ImageView>(R.id.assign_device_image) }
        private val deviceNameView by lazy { rootView.findViewById<TextView>(R.id.assign_device_name) }
        private val deviceStatusView by lazy { rootView.findViewById<TextView>(R.id.assign_device_status) }
        private val deviceSelectedCheck by lazy { rootView.findViewById<CheckBox>(R.id.assign_device_check_box) }
        val itemDivider by lazy { rootView.findViewById<View>(R.id.assign_device_divider) }

        override fun onItemClick(item: AssignedDeviceItem) {
            // Only DEVICE rows create this holder, so the item is always a Device here.
            selectionListener.onDeviceSelected(item as AssignedDeviceItem.Device)
        }

        override fun bind(item: AssignedDeviceItem) {
            val device = item as AssignedDeviceItem.Device
            // A device linked to a person shows that person's avatar, and an empty person id falls
            // back to the generic home-device drawable.
            if (device.personId.isNotEmpty()) {
                avatarView.loadUrlAvatar(device.personAvatarUri)

            } else {
                avatarView.setImageDrawable(
                    ContextCompat.getDrawable(itemView.context, R.drawable.ic_home_device)
                )
            }
            deviceIconView.setImageResourceSafe(
                deviceIconResourceIdProvider.getDeviceIconResourceIdWithDefaults(
                    DeviceIconResourceSize.MEDIUM,
                    deviceIconResourceName = device.iconResourceName,
                    isThisDevice = device.isThisDevice,
                    context = rootView.context
                )
            )
            deviceNameView.text = device.name
            // The status text is always filled in but shown only when the device goes to the new
            // person, and the checkbox mirrors that same flag.
            deviceStatusView.text = rootView.context.getString(
                R.string.assign_devices_item_subtitle, device.newAssigneeName
            )
            deviceStatusView.setVisibleIf(device.isAssignedToNewPerson)
            deviceSelectedCheck.isChecked = device.isAssignedToNewPerson
        }

    }
}
