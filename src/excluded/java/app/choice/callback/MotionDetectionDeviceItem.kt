/*
 * Defines one device row of the motion-detection list as an immutable data item plus a mutable
 * checked flag. Binding fills the row's views from the item and wires click listeners to the
 * checkbox, title and subtitle. It also hides the divider on the final row and dims the row while
 * unchecked. After a click, the checkbox listener calls back into applyCheckedAlpha.
 */
package app.choice.callback

import android.view.View
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.DrawableRes
import app.ui.clicks.ViewClickListener
import com.galdenix.common.ui.widget.ProfileIconWithBorderView
import com.plumewifi.plume.R
import dradatec.PersonAssignmentState
import dradatec.RoomAssignmentState
import th1.EthernetLanSetting
import th1.ListRow
import ui.listener2.ViewHolderClickListener
import y.toPosition

data class MotionDetectionDeviceItem(
    val macAddress: String,
    @DrawableRes val deviceIconResourceId: Int,
    val deviceName: String,
    val isStationary: Boolean,
    val roomAssignmentState: RoomAssignmentState,
    val personAssignmentState: PersonAssignmentState,
    val isMotionDetectionEnabled: Boolean
) : ListRow<EthernetLanSetting>() {

    /**
     * Starts from isMotionDetectionEnabled and is then changed by checkbox clicks. Because it is
     * declared in the body, it is left out of the data-class equals, hashCode and copy.
     */
    var isChecked: Boolean = isMotionDetectionEnabled

    override fun bindViewHolder(viewHolder: EthernetLanSetting, position: Int) {
        // The listener is recreated on every bind, so a recycled row reports clicks for the item
        // now bound to it.
        viewHolder.itemView.findViewById<CheckBox>(R.id.motion_detection_device_check_box).apply {
            isChecked = this@MotionDetectionDeviceItem.isChecked
            setOnClickListener(
                DeviceCheckBoxClickListener(
                    model = this@MotionDetectionDeviceItem,
                    checkBox = this,
                    viewHolder = viewHolder
                )
            )
        }

        viewHolder.itemView.findViewById<TextView>(R.id.motion_detection_device_item_title_view).apply {
            setOnClickListener(ViewHolderClickListener(this@MotionDetectionDeviceItem, viewHolder, 2))
            text = deviceName
        }

        viewHolder.itemView.findViewById<TextView>(R.id.motion_detection_device_item_subtitle_view).apply {
            setOnClickListener(ViewClickListener(this@MotionDetectionDeviceItem, viewHolder, 1))
            roomAssignmentState.applyToView(this)
            roomAssignmentState.applyToView(this)
        }

        viewHolder.itemView.findViewById<ImageView>(R.id.motion_detection_device_image).apply {
            setImageResource(deviceIconResourceId)
        }

        personAssignmentState.bindProfileIcon(
            viewHolder.itemView.findViewById<ProfileIconWithBorderView>(R.id.motion_detection_device_profile_image)
        )

        // If itemCount here is 5, rows at positions 0 to 3 keep their divider and position 4 hides
        // it.
        val itemCount = viewHolder.bindingAdapter?.itemCount.toPosition()

        // The last row of the list has no divider
        viewHolder.itemView.findViewById<View>(R.id.motion_detection_device_item_divider).setVisibility(
            if (viewHolder.absoluteAdapterPosition < itemCount - 1) View.VISIBLE else View.GONE
        )

        // Runs last, after the checkbox has been set above, because the alpha is read from the
        // checkbox view, not from isChecked.
        applyCheckedAlpha(viewHolder)
    }

    /**
     * Uses 1.0 when the checkbox view is checked and 0.5 otherwise. It applies this to the title,
     * profile image and device icon, while the subtitle and checkbox keep their alpha.
     */
    fun applyCheckedAlpha(viewHolder: EthernetLanSetting) {
        val alpha = if (viewHolder.itemView.findViewById<CheckBox>(R.id.motion_detection_device_check_box).isChecked) 1.0f else 0.5f
        viewHolder.itemView.findViewById<TextView>(R.id.motion_detection_device_item_title_view).alpha = alpha
        viewHolder.itemView.findViewById<ProfileIconWithBorderView>(R.id.motion_detection_device_profile_image).alpha = alpha
        viewHolder.itemView.findViewById<ImageView>(R.id.motion_detection_device_image).alpha = alpha
    }

    /**
     * Lists only the constructor properties, so isChecked never appears in the text.
     */
    override fun toString(): String {
        return "MotionDetectionDeviceUiModel(macAddress=$macAddress, deviceIconResourceId=$deviceIconResourceId, " +
            "deviceName=$deviceName, isStationary=$isStationary, roomAssignmentState=$roomAssignmentState, " +
            "personAssignmentState=$personAssignmentState, isMotionDetectionEnabled=$isMotionDetectionEnabled)"
    }

    override fun getLayoutId(): Int {
        return R.layout.item_motion_detection_device
    }
}
