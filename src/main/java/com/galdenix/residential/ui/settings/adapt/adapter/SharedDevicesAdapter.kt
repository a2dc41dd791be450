/*
 * Displays a selectable list of shared devices as three kinds of row: person headers, shared
 * device rows with a check mark, and device-in-use rows without one. getItemViewType turns each
 * item's subtype into an integer. onCreateViewHolder maps that integer back to ItemViewType by
 * ordinal to choose the layout and holder, and each holder's bind casts the item to the subtype it
 * expects. The adapter stores no selection state. Taps are only passed on through the two
 * callbacks, and the screen reflects new flags only after updated items are bound.
 */
package com.galdenix.residential.ui.settings.adapt.adapter

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.galdenix.common.ui.adapter.BaseAdapter
import com.galdenix.common.ui.device.DeviceIconResourceIdProvider
import com.galdenix.common.ui.device.DeviceIconResourceSize
import com.plumewifi.plume.R
import inflation.inflateView as inflate
import app.password.SharedDeviceItem
import app.ui.view2.gone
import app.ui.view2.setImageResourceSafe

class SharedDevicesAdapter(
    private val deviceIconResourceIdProvider: DeviceIconResourceIdProvider
) : BaseAdapter<SharedDevicesAdapter.ItemViewHolder, SharedDeviceItem>() {

    /**
     * Both callbacks default to empty lambdas, so taps do nothing until the owner assigns them.
     */
    var onSelectedAllClicked: (SharedDeviceItem.Header) -> Unit = {}
    var onSelectedIconClicked: (SharedDeviceItem.SharedDevice) -> Unit = {}

    companion object {
        /**
         * These values must equal the ordinals of HEADER and SHARED_DEVICE, because
         * onCreateViewHolder indexes ItemViewType.values() with the view type; in the current
         * order HEADER is 0 and SHARED_DEVICE is 1.
         */
        private const val VIEW_TYPE_HEADER = 0
        private const val VIEW_TYPE_SHARED_DEVICE = 1
    }

    /**
     * Declaration order matters: each entry's ordinal doubles as a view type, so DEVICE_IN_USE is
     * 2, and reordering the entries would pair items with the wrong holder.
     */
    enum class ItemViewType {
        HEADER,
        SHARED_DEVICE,
        DEVICE_IN_USE
    }

    override fun getItemViewType(position: Int): Int {
        return when (items[position]) {
            is SharedDeviceItem.Header -> VIEW_TYPE_HEADER
            is SharedDeviceItem.SharedDevice -> VIEW_TYPE_SHARED_DEVICE
            is SharedDeviceItem.DeviceInUse -> ItemViewType.DEVICE_IN_USE.ordinal
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        // A view type outside 0 to 2 throws ArrayIndexOutOfBoundsException here. Device-in-use
        // rows reuse the shared device layout with a different holder.
        return when (ItemViewType.values()[viewType]) {
            ItemViewType.HEADER -> parent.inflate(R.layout.view_shared_devices_header, false).createViewHolder { HeaderItemViewHolder(it) }
            ItemViewType.SHARED_DEVICE -> parent.inflate(R.layout.view_shared_device_item, false).createViewHolder { SharedDevicesItemViewHolder(it) }
            ItemViewType.DEVICE_IN_USE -> parent.inflate(R.layout.view_shared_device_item, false).createViewHolder { DeviceInUseItemViewHolder(it) }
        }
    }

    inner class HeaderItemViewHolder(view: View) : ItemViewHolder(view) {
        private val labelView: TextView by lazy { itemView.findViewById(R.id.shared_device_header_label) }
        private val selectAllView: TextView by lazy { itemView.findViewById(R.id.shared_device_header_select_all) }
        /**
         * The label names the action a tap performs: unselect all when isSelectedAll is set,
         * otherwise select all. The listener is replaced on every bind, so it always reports the
         * currently bound header.
         */
        override fun bind(item: SharedDeviceItem){
            val header = item as SharedDeviceItem.Header
            labelView.text = header.personName
            selectAllView.text = itemView.resources.getString(
                if (header.isSelectedAll) R.string.guest_password_shared_devices_unselect_all_title
                else R.string.guest_password_shared_devices_select_all_title
            )
            selectAllView.setOnClickListener { onSelectedAllClicked(header) }
        }
    }

    /**
     * Reuses the shared device row views but skips the selection handling, and its icon lookup
     * passes no isThisDevice flag.
     */
    inner class DeviceInUseItemViewHolder(override val view: View) : SharedDevicesItemViewHolder(view) {
        override fun bind(item: SharedDeviceItem) {
            item as SharedDeviceItem.DeviceInUse
            item.personAvatar.applyTo(avatarView)
            deviceIconView.setImageResourceSafe(
                deviceIconResourceIdProvider.getDeviceIconResourceIdWithDefaults(
                    size = DeviceIconResourceSize.MEDIUM,
                    deviceIconResourceName = item.iconResourceName,
                    context = view.context
                )
            )
            deviceNameView.text = item.deviceName

            // No click listener is attached to the check mark, so these rows cannot be selected,
            // and gone also frees the space the icon takes.
            deviceSelectedCheck.gone()
            // The last row has no divider below it
            itemDivider.visibility =
                if (bindingAdapterPosition >= this@SharedDevicesAdapter.itemCount - 1) View.GONE else View.VISIBLE
        }
    }

    open inner class SharedDevicesItemViewHolder(open val view: View) : ItemViewHolder(view) {
        /**
         * Each view is found by id on first access and then cached for the life of the holder, so
         * a recycled holder searches its layout only once.
         */
        val avatarView: ImageView by lazy { view.findViewById(R.id.shared_device_item_avatar) }
        val deviceIconView: ImageView by lazy { view.findViewById(R.id.shared_device_item_device_image) }
        val deviceNameView: TextView by lazy { view.findViewById(R.id.shared_device_item_device_name) }
        val deviceSelectedCheck: ImageView by lazy { view.findViewById(R.id.shared_device_item_checkmark_icon) }
        /**
         * With five items, only position 4 meets bindingAdapterPosition >= itemCount - 1, so only
         * that row hides its divider.
         */
        val itemDivider: View by lazy { view.findViewById(R.id.shared_device_item_divider) }
        /**
         * The cast throws ClassCastException for any other item type, so this holder depends on
         * getItemViewType routing only SharedDevice items to it.
         */
        override fun bind(item: SharedDeviceItem) {
            item as SharedDeviceItem.SharedDevice
            item.personAvatar.applyTo(avatarView)

            deviceIconView.setImageResourceSafe(
                deviceIconResourceIdProvider.getDeviceIconResourceIdWithDefaults(
                    size = DeviceIconResourceSize.MEDIUM,
                    deviceIconResourceName = item.iconResourceName,
                    context = view.context,
                    isThisDevice = item.isThisDevice
                )
            )

            deviceNameView.text = item.deviceName
            // The image follows the item's isSelected flag. A tap only reports the item, and the
            // image changes once an item with the new flag is bound.
            deviceSelectedCheck.setImageResource(
                if (item.isSelected) R.drawable.ic_checkmark_selected
                else R.drawable.ic_checkmark_unselected
            )
            deviceSelectedCheck.setOnClickListener { onSelectedIconClicked(item) }

            // The last row has no divider below it
            itemDivider.visibility =
                if (bindingAdapterPosition >= this@SharedDevicesAdapter.itemCount - 1) View.GONE else View.VISIBLE
        }
    }

    /**
     * A shared base class lets the adapter be typed against one holder class while each subclass
     * overrides bind.
     */
    abstract inner class ItemViewHolder(view: View) : ViewHolder(view)
}
