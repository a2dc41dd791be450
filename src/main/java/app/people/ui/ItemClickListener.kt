/*
 * Turns a tap on a household or person row into a device-owner navigation argument and hands it,
 * with false, to the adapter's onDeviceOwnerTimeoutListener.
 */
package app.people.ui

import android.view.View
import app.devices.ui.HouseholdPersonItem
import com.galdenix.residential.ui.people.adapter.DeviceOwnerItemView
import com.galdenix.wifi.ui.torrenix.model.DataContextNavigationArgument

class ItemClickListener(
    val item: HouseholdPersonItem,
    val adapter: DeviceOwnerItemView,
) : View.OnClickListener {
    override fun onClick(view: View) {
        // Household maps to the shared Location target, while Person carries its own id.
        val target = when (item) {
            is HouseholdPersonItem.Household -> DataContextNavigationArgument.DeviceOwner.Location
            is HouseholdPersonItem.Person -> DataContextNavigationArgument.DeviceOwner.Person(item.id)
        }
        adapter.onDeviceOwnerTimeoutListener.invoke(target, false)
    }
}
