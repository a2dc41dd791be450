/*
 * Shows a list of household and person entries, each drawn by a DeviceOwnerItemView, and forwards
 * taps on those views to callback properties that the screen sets on the adapter. getItemViewType
 * picks an ItemViewType from the item's subtype, onCreateViewHolder builds the matching holder,
 * and each holder's bind casts the item and wires the view's callbacks. Callbacks are rewired on
 * every bind, so a recycled view always reports the item it currently shows.
 */
package com.galdenix.residential.ui.people.adapter

import android.view.View
import android.view.ViewGroup
import com.galdenix.common.ui.adapter.BaseAdapter
import com.galdenix.wifi.ui.torrenix.model.DataContextNavigationArgument
import app.devices.ui.HouseholdPersonItem

class DeviceOwnerListAdapter :
    BaseAdapter<DeviceOwnerListAdapter.ItemViewHolder, HouseholdPersonItem>() {
    /**
     * Each callback defaults to a no-op, so taps do nothing until the owner assigns a handler.
     * String arguments are person ids or the id the view passes for a device.
     */
    var onMiriViaClicked: (String) -> Unit = {}
    var onAssignDeviceClicked: (String) -> Unit = {}
    var onDismissMiriViaClicked: (String) -> Unit = {}
    var onPersonMenuClicked: (String) -> Unit = {}
    var onAtHomeMenuClicked: () -> Unit = {}
    var onPersonClicked: (String) -> Unit = {}
    var onHouseholdClicked: () -> Unit = {}
    var onDeviceClicked: (String) -> Unit = {}
    /**
     * Handed to the views by value at bind time, so reassigning it later only reaches rows bound
     * after the change.
     */
    var onDeviceOwnerTimeoutListener: (DataContextNavigationArgument.DeviceOwner, Boolean) -> Unit = { _, _ -> }
    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        holder.bind(items[position])

    }

    override fun getItemCount(): Int = items.size

    /**
     * Returns the enum ordinal, which onCreateViewHolder turns back into an ItemViewType by
     * indexing values().
     */
    override fun getItemViewType(position: Int): Int = when (items[position]) {
        is HouseholdPersonItem.Household -> ItemViewType.HOUSEHOLD.ordinal
        is HouseholdPersonItem.Person -> ItemViewType.PERSON.ordinal
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        // The lookup by index relies on ItemViewType's declaration order matching the ordinals
        // from getItemViewType.
        return when (ItemViewType.values()[viewType]) {
            ItemViewType.HOUSEHOLD -> DeviceOwnerItemView(parent.context)
                .createViewHolder { HouseholdViewHolder(it as DeviceOwnerItemView) }

            ItemViewType.PERSON -> DeviceOwnerItemView(parent.context)
                .createViewHolder { PersonViewHolder(it as DeviceOwnerItemView) }
        } as ItemViewHolder
    }

    abstract inner class ItemViewHolder(view: View) : ViewHolder(view)

    inner class HouseholdViewHolder(private val deviceOwnerItemView: DeviceOwnerItemView) :
        ItemViewHolder(deviceOwnerItemView) {
        override fun bind(item: HouseholdPersonItem) {
            // The cast holds only because the view type chosen for this position created a
            // HouseholdViewHolder.
            val householdItem = item as HouseholdPersonItem.Household
            deviceOwnerItemView.bindItem(householdItem)
            deviceOwnerItemView.onDeviceClicked = { onDeviceClicked(it) }
            deviceOwnerItemView.onAtHomeMenuClicked = { onAtHomeMenuClicked() }
            // Tapping the whole household row opens the household rather than a single device.
            deviceOwnerItemView.setOnClickListener { onHouseholdClicked() }
            deviceOwnerItemView.onDeviceOwnerTimeoutListener = onDeviceOwnerTimeoutListener
        }

    }

    inner class PersonViewHolder(private val deviceOwnerItemView: DeviceOwnerItemView) :
        ItemViewHolder(deviceOwnerItemView) {
        override fun bind(item: HouseholdPersonItem) {
            val personItem = item as HouseholdPersonItem.Person
            deviceOwnerItemView.bindItem(personItem)
            // Person rows capture personItem.id so each callback reports which person was tapped.
            deviceOwnerItemView.onPersonClicked = { onPersonClicked(personItem.id) }
            deviceOwnerItemView.onPersonMenuClicked = { onPersonMenuClicked(personItem.id) }
            deviceOwnerItemView.onMiriViaClicked = { onMiriViaClicked(personItem.id) }
            deviceOwnerItemView.onAssignDeviceClicked = { onAssignDeviceClicked(personItem.id) }
            deviceOwnerItemView.onDismissMiriViaClicked =
                { onDismissMiriViaClicked(personItem.id) }
            deviceOwnerItemView.onDeviceClicked = { onDeviceClicked(it) }
            deviceOwnerItemView.onDeviceOwnerTimeoutListener = onDeviceOwnerTimeoutListener
        }
    }

    /**
     * Reordering these entries changes the ordinals that getItemViewType produces and
     * onCreateViewHolder reads.
     */
    enum class ItemViewType {
        HOUSEHOLD, PERSON
    }

}
