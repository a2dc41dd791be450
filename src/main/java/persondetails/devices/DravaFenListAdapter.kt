/*
 * Binds a list of device UI models to list rows, one row per item. The adapter inflates the row
 * layout, and each view holder looks up its child views once and refills them on every bind.
 * Binding shows either freeze information or a shared-with-N-devices line, chosen by the item's
 * subtype and sort order. Any text line left blank is then hidden, and theme colors are applied.
 * Row and icon clicks go to the adapter's nullable listener, and the more icon gets an
 * ActionClickListener.
 */
package persondetails.devices

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.galdenix.common.ui.adapter.BaseAdapter
import com.galdenix.common.ui.device.DeviceIconResourceIdProvider
import com.galdenix.common.ui.device.DeviceIconResourceSize
import com.galdenix.common.ui.personimageview.PersonImageView
import com.galdenix.wifi.ui.persondetails.widget.PersonDetailsDeviceListCardView
import com.plumewifi.plume.R
import app.ui.listeners5.ActionClickListener
import app.devices.ui2.DeviceItemUiModel
import app.color.resolveThemeColor
import app.color.resolveViewThemeColor
import inflation.inflateView
import app.ui.view2.setImageResourceSafe
import app.ui.view2.gone
import app.ui.view2.invisible
import app.ui.view2.visibleIf as setVisibleIf
import app.ui.view2.visible

/**
 * Row count and binding both read the devices list given here. The listener is public because
 * DeviceClickListener reads it from the adapter.
 */
class DravaFenListAdapter(
    private val devices: List<DeviceItemUiModel>,
    val listener: PersonDetailsDeviceListCardView.DravaFenListCardListener?,
    private val deviceIconResourceIdProvider: DeviceIconResourceIdProvider
) : BaseAdapter<DravaFenListAdapter.DeviceViewHolder, DeviceItemUiModel>(devices) {


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DeviceViewHolder {
        return DeviceViewHolder(parent.inflateView(R.layout.item_person_details_device, false))
    }

    override fun onBindViewHolder(holder: DeviceViewHolder, position: Int) {
        // The position must lie in 0 until getItemCount(), which is the size of this same list.
        holder.bind(devices[position])
    }

    override fun getItemCount(): Int {
        return devices.size
    }

    /**
     * The holder is inner so that bind can reach the adapter's listener and icon provider.
     */
    inner class DeviceViewHolder(val containerView: View) : BaseAdapter<DeviceViewHolder, DeviceItemUiModel>.ViewHolder(containerView) {

        /**
         * These child views are looked up once per holder and reused on every later bind of a
         * recycled row.
         */
        private val nameView: TextView = containerView.findViewById(R.id.tv_device_name)
        private val subtext1View: TextView = containerView.findViewById(R.id.device_subtext1)
        private val subtext2View: TextView = containerView.findViewById(R.id.device_subtext2)
        private val freezeTypeView: TextView = containerView.findViewById(R.id.item_connected_device_freeze_type)
        private val iconView: ImageView = containerView.findViewById(R.id.iv_device_icon)
        private val connectedToFlexView: TextView = containerView.findViewById(R.id.device_connected_to_flex)
        private val profileImageView: PersonImageView = containerView.findViewById(R.id.profile_image)
        private val moreIconView: ImageView = containerView.findViewById(R.id.iv_more)
        private val shareIconView: ImageView = containerView.findViewById(R.id.device_item_access_share_icon)

        override fun bind(item: DeviceItemUiModel) {
            // A URL that is empty or only whitespace counts as blank. The avatar is made invisible
            // here, while the text views below use gone.
            if (item.employeeImageUrl.isBlank()) {
                profileImageView.invisible()
            } else {
                profileImageView.visible()
                profileImageView.loadAvatar(item.employeeImageUrl)
            }

            // The item's image URL and its showDivider and showIcon flags are passed to the
            // provider at MEDIUM size, and the returned resource id is set on the icon.
            iconView.setImageResourceSafe(
                deviceIconResourceIdProvider.getDeviceIconResourceId(
                    DeviceIconResourceSize.MEDIUM,
                    item.deviceImageUrl,
                    item.showDivider,
                    containerView.context,
                    item.showIcon
                )
            )
            // The tint is applied on every bind, so a recycled row never keeps the previous item's
            // tint.
            iconView.setColorFilter(containerView.resolveViewThemeColor(item.iconColor))


            nameView.text = item.deviceName
            nameView.setTextColor(containerView.resolveViewThemeColor(item.backgroundColor))

            val resources = containerView.context.resources
            // All three freeze subtypes are handled the same way. setSubtextVisible(false) hides
            // the share icon and the freeze view, and the next line shows the freeze view again,
            // so only the share icon stays hidden.
            if (item is DeviceItemUiModel.FreezeDeviceItem) {
                freezeTypeView.text = item.freezeInformation
                setSubtextVisible(false)
                freezeTypeView.visible()
            } else if (item is DeviceItemUiModel.CustomColorFreezeDeviceItem) {
                freezeTypeView.text = item.freezeInformation
                setSubtextVisible(false)
                freezeTypeView.visible()
            } else if (item is DeviceItemUiModel.CustomFreezeDeviceItem) {
                freezeTypeView.text = item.freezeInformation
                setSubtextVisible(false)
                freezeTypeView.visible()
            } else {
                // sortOrder is used as the shared-device count. For example, 3 selects the plural
                // string with quantity 3 and formats 3 into it, and the share icon is shown. A
                // value of 0 blanks the text and hides both views.
                val sharedDevices = item.sortOrder
                if (sharedDevices == 0) {
                    freezeTypeView.text = ""
                    setSubtextVisible(false)
                } else {
                    setSubtextVisible(true)
                    freezeTypeView.text = containerView.context.resources.getQuantityString(R.plurals.device_item_shared_with_x_devices, sharedDevices, sharedDevices)
                }
            }

            // The first subtext is chosen by subtype. SecondaryDeviceItem formats its
            // lastConnectedAt into a string, SoreDeviceItem uses a fixed string, and all other
            // items take it from their subtext state.
            subtext1View.text = when (item) {
                is DeviceItemUiModel.SecondaryDeviceItem -> {
                    resources.getString(R.string.assigned_devices_list_blocked_sub_text, item.lastConnectedAt)
                }
                is DeviceItemUiModel.SoreDeviceItem -> resources.getString(R.string.device_list_quarantine_sub_text)
                else -> item.itemSubtextState.getText(resources)
            }
            subtext2View.text = item.itemDescriptionSubtextState.describe(resources)

            // This runs after all text is set and decides final visibility. For example, a freeze
            // item with blank freezeInformation ends with the freeze view hidden, despite the
            // earlier visible() call.
            listOf(subtext1View, freezeTypeView).forEach {
                it.setTextColor(containerView.resolveViewThemeColor(item.titleColor))
                it.setVisibleIf(it.text.isNotBlank())
            }

            subtext2View.setTextColor(containerView.resolveViewThemeColor(item.tintColor))
            subtext2View.setVisibleIf(subtext2View.text.isNotBlank())


            // The row background is resolved from the item's badgeColor theme attribute through
            // the context.
            containerView.setBackgroundColor(containerView.context.resolveThemeColor(item.badgeColor))

            // Only the icon's visibility depends on showBadge. Its click listener is set either
            // way, with the adapter, the item and kind 1.
            moreIconView.setVisibleIf(item.showBadge)
            moreIconView.setOnClickListener(
                ActionClickListener(
                    this@DravaFenListAdapter,
                    item,
                    1
                )
            )

            // Inlined from the shared app.ui.actions.PersonItemClickListener (kind 1).
            itemView.setOnClickListener { listener?.onDeviceClicked(item.macAddress) }
            // The icon has its own click listener, so a tap on it reports onDeviceIconClick
            // instead of the row's onDeviceClicked.
            iconView.setOnClickListener(
                DeviceClickListener(
                    this@DravaFenListAdapter,
                    item
                )
            )

            // The view is shown only for enabled items and otherwise removed from the layout.
            connectedToFlexView.visibility = if (!item.isEnabled) View.GONE else View.VISIBLE
        }

        /**
         * The share icon and the freeze view are always toggled together, and gone removes both
         * from the layout.
         */
        private fun setSubtextVisible(isVisible: Boolean) {
            if (isVisible) {
                shareIconView.visible()
                freezeTypeView.visible()
            } else {
                shareIconView.gone()
                freezeTypeView.gone()
            }
        }
    }

}
