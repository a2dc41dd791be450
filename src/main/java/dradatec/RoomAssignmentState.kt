/*
 * Describes a device's room assignment and renders it as label text and colour. Assigned puts the
 * room name into a label shown in the still_500 colour, while Unassigned shows a tap-to-assign
 * prompt in the hot colour.
 */
package dradatec

import android.content.res.Resources
import android.widget.TextView
import app.ui.view2.setTextColorRes
import com.plumewifi.plume.R

sealed class RoomAssignmentState {
    abstract fun labelFor(resources: Resources): String
    abstract fun applyToView(textView: TextView)

    data class Assigned(
        val id: String,
        val roomName: String
    ) : RoomAssignmentState() {
        override fun labelFor(resources: Resources): String {
            // The room name fills the format argument of the label string.
            return resources.getString(
                R.string.motion_device_selection_room_assignment_label,
                roomName
            )
        }

        override fun applyToView(textView: TextView) {
            val resources = textView.resources
            textView.apply {
                text = labelFor(resources)
                // Sets the label's text colour.
                this.setTextColorRes(R.color.still_500)
            }
        }
    }

    object Unassigned : RoomAssignmentState() {
        override fun labelFor(resources: Resources): String {
            return resources.getString(R.string.motion_device_selection_no_room_assigned_label)
        }

        override fun applyToView(textView: TextView) {
            textView.apply {
                // The view shows the tap-to-assign string, not the no-room label that labelFor
                // returns, so the two texts differ for this state.
                text = resources.getString(R.string.motion_detection_device_tap_to_assign)
                // Sets the label's text colour.
                this.setTextColorRes(R.color.hot)
            }
        }
    }
}
