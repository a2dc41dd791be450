/*
 * Shows a list of network password options, using one of three row views chosen by the option's
 * subtype and passing row clicks on to callbacks held by the adapter. getItemViewType maps each
 * item to an ItemViewType ordinal. onCreateViewHolder turns that ordinal back into the matching
 * view and holder, and each holder's bind casts the item back to its subtype. The showPassword and
 * showSharedIcon flags are read only in bind, so changing them affects rows only once they are
 * rebound.
 */
package com.galdenix.residential.ui.settings.adapt.adapter

import android.view.View
import android.view.ViewGroup
import app.password.GuestNetworkOption
import com.galdenix.common.ui.adapter.BaseAdapter
import com.galdenix.common.ui.device.DeviceIconResourceIdProvider
import com.galdenix.residential.ui.settings.adapt.widget.GuestPasswordItemView
import com.galdenix.residential.ui.settings.adapt.widget.HomeWifiPasswordItemView
import com.galdenix.residential.ui.settings.adapt.widget.InternetOnlyWifiPasswordItemView
import com.galdenix.residential.ui.settings.adapt.widget.WifiPasswordItemView

class WifiPasswordListAdapter(private val deviceIconResourceIdProvider: DeviceIconResourceIdProvider) :
    BaseAdapter<WifiPasswordListAdapter.WifiPasswordViewHolder, GuestNetworkOption>() {
    var showPassword = false
    var showSharedIcon = false
    /**
     * Each callback starts as a no-op, so rows can be bound and clicked before a listener is
     * assigned.
     */
    var onSharedIconClicked: (position: Int, text: String) -> Unit = { _, _ -> }
    var onMoreItemClicked: (position: Int) -> Unit = { }
    var onSelectDevicesClicked: (position: Int) -> Unit = { }
    var onEditGuestPasswordClick: (position: Int) -> Unit = { }
    var devicesInUseItemClicked: (position: Int) -> Unit = { }

    /**
     * The ordinal returned here is used as an index into ItemViewType.values() in
     * onCreateViewHolder, which makes the two methods depend on the same enum order.
     */
    override fun getItemViewType(position: Int): Int {
        return when (items[position]) {
            is GuestNetworkOption.NetworkOption.Home -> ItemViewType.HOME.ordinal
            is GuestNetworkOption.NetworkOption.Guest -> ItemViewType.GUEST.ordinal
            is GuestNetworkOption.NetworkOption.InternetOnly -> ItemViewType.INTERNET_ONLY.ordinal
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): WifiPasswordViewHolder {
        // Each branch pairs a new view with a lambda that casts it back to its concrete type. The
        // cast holds because every lambda is only ever applied to the view it was paired with.
        val (view, viewHolderCreator) = when (ItemViewType.values()[viewType]) {
            ItemViewType.HOME -> HomeWifiPasswordItemView(parent.context) to { view: View ->
                HomeItemViewHolder(view as HomeWifiPasswordItemView)
            }
            ItemViewType.GUEST -> GuestPasswordItemView(parent.context, deviceIconResourceIdProvider) to { view: View ->
                GuestItemViewHolder(view as GuestPasswordItemView)
            }
            ItemViewType.INTERNET_ONLY -> InternetOnlyWifiPasswordItemView(parent.context) to { view: View ->
                InternetOnlyItemViewHolder(view as InternetOnlyWifiPasswordItemView)
            }
        }
        return view.createViewHolder(viewHolderCreator)
    }

    /**
     * The shared-icon callback uses the position and text captured at bind time. The more-item and
     * devices-in-use callbacks forward whatever value the row view passes in.
     */
    private fun WifiPasswordItemView.setupWifiPasswordItemListener(position: Int, text: String) {
        onSharedIconClicked = { this@WifiPasswordListAdapter.onSharedIconClicked(position, text) }
        onMoreItemClicked = { this@WifiPasswordListAdapter.onMoreItemClicked(it) }
        onDevicesInUseItemClicked = { this@WifiPasswordListAdapter.devicesInUseItemClicked(it) }
    }

    /**
     * The entry order must stay in line with getItemViewType and onCreateViewHolder, because the
     * ordinals serve as view type ids.
     */
    enum class ItemViewType {
        HOME,
        GUEST,
        INTERNET_ONLY
    }

    abstract inner class WifiPasswordViewHolder(view: View) : ViewHolder(view)

    inner class HomeItemViewHolder(private val view: HomeWifiPasswordItemView) : WifiPasswordViewHolder(view) {
        override fun bind(item: GuestNetworkOption) {
            view.bindPassword(
                networkSetupOption = item as GuestNetworkOption.NetworkOption.Home,
                hasToShowPassword = showPassword,
                hasShareIcon = showSharedIcon
            )
            // The item's id, not the adapter position, is what reaches the position parameter of
            // the callbacks.
            view.setupWifiPasswordItemListener(item.id, item.password)
        }
    }

    inner class InternetOnlyItemViewHolder(private val view: InternetOnlyWifiPasswordItemView) : WifiPasswordViewHolder(view) {
        override fun bind(item: GuestNetworkOption) {
            // This cast smart-casts item for the rest of bind. It throws ClassCastException if a
            // non-InternetOnly item reaches this holder.
            item as GuestNetworkOption.NetworkOption.InternetOnly
            view.bindPassword(
                networkSetupOption = item,
                hasToShowPassword = showPassword,
                hasShareIcon = showSharedIcon
            )
            // Only internet-only rows receive an expiry value.
            view.expiresAt = item.expiresAt
            view.setupWifiPasswordItemListener(item.id, item.password)
        }
    }

    inner class GuestItemViewHolder(private val view: GuestPasswordItemView) : WifiPasswordViewHolder(view) {
        override fun bind(item: GuestNetworkOption) {
            item as GuestNetworkOption.NetworkOption.Guest
            view.bind(
                item = item,
                hasToShowPassword = showPassword,
                hasShareIcon = showSharedIcon
            )
            view.setupWifiPasswordItemListener(item.id, item.password)
            // These lambdas are reassigned on every bind, so a recycled row reports the id of the
            // item it currently shows.
            view.onSelectDevicesClick = {
                onSelectDevicesClicked(item.id)
            }
            view.onEditClick = {
                onEditGuestPasswordClick(item.id)
            }
        }
    }
}
