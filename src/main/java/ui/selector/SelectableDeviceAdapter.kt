/*
 * Shows a selectable device list. Each row has a check icon, a name, a device icon and an optional
 * assignee avatar. Clicks go to a callback with the device's MAC address and the requested new
 * selection state. Rows show the isSelected value of the bound item, and the callback owner
 * decides whether that state changes.
 */
package ui.selector

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.galdenix.common.ui.adapter.BaseAdapter
import com.galdenix.common.ui.device.DeviceIconResourceIdProvider
import com.galdenix.common.ui.device.DeviceIconResourceSize
import com.galdenix.common.ui.personimageview.PersonImageView
import com.plumewifi.plume.R
import selector.DeviceSelectorUiModel
import app.ui.view2.gone
import app.ui.view2.visible

internal class SelectableDeviceAdapter(
    private val deviceIconResourceIdProvider: DeviceIconResourceIdProvider,
    private val onDeviceClicked: (deviceMacAddress: String, shouldSelect: Boolean) -> Unit
) : BaseAdapter<SelectableDeviceAdapter.DeviceViewHolder, DeviceSelectorUiModel>() {

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): DeviceViewHolder {
        // Passing parent lets the row's root layout params be resolved, while false leaves
        // attaching the row to the list.
        val view =
            LayoutInflater.from(parent.context).inflate(
                R.layout.item_select_device,
                parent,
                false
            )
        return DeviceViewHolder(view)

    }

    inner class DeviceViewHolder(itemView: View) : ViewHolder(itemView) {
        /**
         * The views are looked up once per holder and reused each time the holder is bound to
         * another item.
         */
        private val selectionIcon = itemView.findViewById<ImageView>(R.id.device_selection_icon)
        private val nameTextView = itemView.findViewById<TextView>(R.id.device_name_text_view)
        private val assigneeIcon = itemView.findViewById<PersonImageView>(R.id.device_assignee_icon)
        private val deviceIcon = itemView.findViewById<ImageView>(R.id.device_icon)
        override fun bind(item: DeviceSelectorUiModel) {
            selectionIcon.setImageResource(
                if (item.isSelected) {
                    R.drawable.ic_check_circle_green
                } else {
                    R.drawable.ic_check_circle_gray
                }
            )
            nameTextView.setText(item.name)
            // A null, empty or whitespace-only URL hides the avatar with gone, so it takes no
            // space. Both branches set visibility because a reused holder may still show the
            // previous row's state.
            if (item.assignedEmployeeImageUrl.isNullOrBlank().not()) {
                assigneeIcon.loadAvatar(
                    url = item.assignedEmployeeImageUrl,
                )
                assigneeIcon.visible()
            } else {
                assigneeIcon.gone()
            }
            // Uses the small icon size and passes whether this row is the current device as
            // includeThisDevice, looking the icon up again on every bind.
            deviceIcon.setImageResource(deviceIconResourceIdProvider.getDeviceIconResourceId(
                deviceType = item.sharedDeviceImage,
                iconSize = DeviceIconResourceSize.SMALL,
                context = itemView.context,
                includeThisDevice = item.isThisDevice
            ))
        }

        override fun onItemClick(item: DeviceSelectorUiModel) {
            // Sends the negation of the current state, so a selected row asks to be deselected and
            // an unselected one to be selected.
            onDeviceClicked(item.macAddress, !item.isSelected)
        }
    }
}
