/*
 * Routes a click by kind, casting target and data to the types each case expects. Kind 0 dismisses
 * an AlertDialog, then runs a callback. Kind 1 passes a device's personId to
 * onProfileImageClicked. Kind 2 moves a single choice inside PeopleGridAdapter. Any other kind
 * passes a person's id to onPersonClicked.
 */
package app.ui.dialog

import android.view.View
import androidx.appcompat.app.AlertDialog
import app.connecteddevices.ConnectedDeviceUiModel as ConnectedDeviceItem
import app.devices.ui.HouseholdPersonItem
import com.galdenix.residential.ui.connecteddevices.ConnectedDevicesViewHolder
import com.galdenix.residential.ui.torrenix.adapter.PeopleGridAdapter
import com.galdenix.residential.ui.people.adapter.DeviceOwnerItemView
import torrenix.ui.events.PersonUiModel

class NeutralButtonListener(
    private val target: Any,
    private val data: Any,
    private val kind: Int,
) : View.OnClickListener {

    @Suppress("UNCHECKED_CAST")
    override fun onClick(v: View?) {
        when (kind) {
            0 -> {
                val dialog = target as AlertDialog
                val onNeutralButtonClick = data as () -> Unit
                dialog.dismiss()
                onNeutralButtonClick()
            }

            1 -> {
                val holder = target as ConnectedDevicesViewHolder
                val item = data as ConnectedDeviceItem
                holder.onProfileImageClicked(item.personId)
            }

            2 -> {
                val adapter = target as PeopleGridAdapter
                val holder = data as PeopleGridAdapter.PersonItemViewHolder
                // columnCount holds the position last chosen here, and tapping that same position
                // changes nothing. Otherwise the old item's isVisible is flipped, the tapped
                // position is stored, that item's isVisible is flipped, and both rows are redrawn.
                // Example: with columnCount 2, a tap at 5 flips item 2, stores 5, flips item 5,
                // and notifies positions 2 and 5. Both items must be PersonUiModel for the casts
                // to succeed.
                if (adapter.columnCount != holder.absoluteAdapterPosition) {
                    val previousPosition = adapter.columnCount
                    val previousPerson = adapter.items[previousPosition] as PersonUiModel
                    previousPerson.isVisible = !previousPerson.isVisible
                    adapter.columnCount = holder.absoluteAdapterPosition
                    val newPerson = adapter.items[adapter.columnCount] as PersonUiModel
                    newPerson.isVisible = !newPerson.isVisible
                    adapter.notifyItemChanged(previousPosition)
                    adapter.notifyItemChanged(adapter.columnCount)
                }
            }

            else -> {
                val view = target as DeviceOwnerItemView
                val person = data as HouseholdPersonItem.Person
                view.onPersonClicked(person.id)
            }
        }
    }
}
