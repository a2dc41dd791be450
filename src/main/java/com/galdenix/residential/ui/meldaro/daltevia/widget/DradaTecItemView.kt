/*
 * Draws one device row for the selection list: a checkbox, a name, a subtitle, a device icon, a
 * person's profile icon and a bottom divider. The constructor inflates the row layout into the
 * view itself, so the lazily found children exist by the time bindDevice or setDividerVisible
 * first touches them.
 */
package com.galdenix.residential.ui.meldaro.daltevia.widget

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import inflation.inflateView
import com.galdenix.common.ui.widget.ProfileIconWithBorderView
import com.plumewifi.plume.R
import dradatec.DeviceListItem

class DradaTecItemView(context: Context) : ConstraintLayout(context, null, 0) {

    private val profileIconView: ProfileIconWithBorderView by lazy { findViewById(R.id.motion_device_profile_image) }
    private val deviceIconView: ImageView by lazy { findViewById(R.id.motion_device_image) }
    private val titleTextView: TextView by lazy { findViewById(R.id.motion_device_item_title_view) }
    private val subtitleTextView: TextView by lazy { findViewById(R.id.motion_device_item_subtitle_view) }
    private val selectionCheckBox: CheckBox by lazy { findViewById(R.id.motion_device_check_box) }
    private val itemDivider: View by lazy { findViewById(R.id.motion_device_item_divider) }

    init {
        // Full width and content height, so the row fills the list across.
        layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        // Attaching to this view makes the layout's children its own, which the lazy findViewById
        // lookups above depend on.
        this.inflateView(R.layout.item_motion_device, true)
    }

    fun bindDevice(device: DeviceListItem.Device, defaultSubtitle: String?) {
        selectionCheckBox.isChecked = device.isSelected
        titleTextView.text = device.deviceName
        // A selected device shows the caller's defaultSubtitle, and a null value leaves the
        // subtitle empty. Otherwise the subtitle is the label for its room assignment.
        subtitleTextView.text = if (device.isSelected) defaultSubtitle else device.roomAssignmentState.labelFor(resources)
        deviceIconView.setImageResource(device.deviceIconResourceId)

        // The profile icon's content comes from the person assignment state.
        device.personAssignmentState.bindProfileIcon(profileIconView)
    }

    fun setDividerVisible(visible: Boolean) {
        // GONE rather than INVISIBLE, so the last row takes up no space for the divider.
        itemDivider.visibility = if (visible) View.VISIBLE else View.GONE
    }
}
