/*
 * Routes a click to one of three actions chosen by kind. Each branch casts target and data, so the
 * caller must pass types that match the kind. Kind 0 dismisses an AlertDialog, then runs a
 * callback. Kind 1 passes a connected device's macAddress to its view holder. Any other kind
 * passes a person's id to a DeviceOwnerItemView.
 */
package app.ui.dialog

import android.view.View
import androidx.appcompat.app.AlertDialog
import app.connecteddevices.ConnectedDeviceUiModel as ConnectedDeviceItem
import app.devices.ui.HouseholdPersonItem
import com.galdenix.residential.ui.connecteddevices.ConnectedDevicesViewHolder
import com.galdenix.residential.ui.people.adapter.DeviceOwnerItemView

class NegativeButtonListener(
    private val target: Any,
    private val data: Any,
    private val kind: Int,
) : View.OnClickListener {

    @Suppress("UNCHECKED_CAST")
    override fun onClick(v: View?) {
        when (kind) {
            0 -> {
                val dialog = target as AlertDialog
                val onNegativeButtonClick = data as () -> Unit
                dialog.dismiss()
                onNegativeButtonClick()
            }

            1 -> {
                val holder = target as ConnectedDevicesViewHolder
                val item = data as ConnectedDeviceItem
                // Passes only the item's MAC address, not the item.
                holder.onItemClickedListener(item.macAddress)
            }

            else -> {
                val view = target as DeviceOwnerItemView
                val person = data as HouseholdPersonItem.Person
                view.onPersonMenuClicked(person.id)
            }
        }
    }
}
