/*
 * Shows a list of devices as rows, binding each DeviceUiModel to a row's icons, badges, title and
 * status subtitle, with colors picked from the item's status and connectivity. onCreateViewHolder
 * inflates the row layout, and onBindViewHolder takes the item at that position from items and
 * passes it to ViewHolder.bind. A tap on a row sends the device's MAC address to onDeviceClicked,
 * which callers assign after construction.
 */
package com.galdenix.residential.ui.people.adapter

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.ColorRes
import app.color.resolveViewThemeColor
import app.devices.ui.DeviceUiModel
import inflation.inflateView
import app.ui.view2.setImageResourceSafe
import app.ui.view2.visibleIf as setVisibleIf
import com.galdenix.common.ui.adapter.BaseAdapter
import com.galdenix.common.ui.device.DeviceIconResourceIdProvider
import com.galdenix.common.ui.device.DeviceIconResourceSize
import com.plumewifi.plume.R

class DeviceListAdapter(
    val deviceIconResourceIdProvider: DeviceIconResourceIdProvider
) : BaseAdapter<DeviceListAdapter.ViewHolder, DeviceUiModel>() {

    /**
     * The default does nothing, so taps before a listener is set are dropped; bound rows read this
     * property at tap time, so a later assignment also applies to them.
     */
    var onDeviceClicked: (deviceId: String) -> Unit = {}

    inner class ViewHolder constructor(val view: View) :
        BaseAdapter<ViewHolder, DeviceUiModel>.ViewHolder(view) {
        override fun bind(item: DeviceUiModel) {
            // Every view is set on each bind, in both branches, so a reused holder keeps nothing
            // from its previous item.
            view.background = item.connectivity.applyBackground(view)
            primaryDeviceImage.visibility = if (item.primary) View.VISIBLE else View.GONE
            badgeIconView.visibility = if (item.status.pinned) View.VISIBLE else View.GONE

            deviceImage.setImageResourceSafe(
                deviceIconResourceIdProvider.getDeviceIconResourceId(
                    DeviceIconResourceSize.MEDIUM,
                    item.iconId,
                    item.status.isFrozen,
                    itemView.context,
                    item.current
                )
            )

            deviceImage.setColorFilter(resolveItemColor(
                item.status.getIconColorRes(item.connectivity)
            ))

            titleText.text = item.name
            // The title color comes from the status's background color resource, not its text
            // color resource.
            titleText.setTextColor(
                resolveItemColor(
                    item.status.getBackgroundColorRes(item.connectivity)
                )
            )

            timeOutStatusView.text = item.status.getDisplayText(view.context)
            timeOutStatusView.setTextColor(
                resolveItemColor(item.status.getTextColorRes(item.connectivity))
            )

            deviceIsConnectedToFlexView.setVisibleIf(item.displayFlexTag)
            // The listener is replaced on each bind so a reused row reports its current item's
            // address.
            view.setOnClickListener { onDeviceClicked(item.macAddress) }
        }

        /**
         * Each lookup runs findViewById once per holder on first use and then reuses the result.
         */
        private val primaryDeviceImage by lazy {
            view.findViewById<ImageView>(R.id.device_list_item_primary_device_icon_view)
        }

        private val badgeIconView by lazy {
            view.findViewById<ImageView>(R.id.device_list_item_badge_icon_view)
        }

        private val deviceImage by lazy {
            view.findViewById<ImageView>(R.id.device_list_item_image_view)
        }

        private val titleText by lazy {
            view.findViewById<TextView>(R.id.device_list_item_title)
        }

        private val timeOutStatusView by lazy {
            view.findViewById<TextView>(R.id.device_list_item_subtitle)
        }

        private val deviceIsConnectedToFlexView by lazy {
            view.findViewById<View>(R.id.device_list_item_connected_to_flex)
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(parent.inflateView(R.layout.list_item_device_view, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(items[position])
    }

    /**
     * Turns a color resource id into a color value resolved against this row's theme.
     */
    fun ViewHolder.resolveItemColor(@ColorRes colorRes: Int): Int =
        itemView.resolveViewThemeColor(colorRes)

}
