/*
 * Defines the header rows for groups of the motion-detection device list: a portable-devices
 * header with a fixed title and room headers titled by room name. Each header must receive its
 * ExpandableGroup through setExpandableGroup before it is bound or clicked, because the arrow icon
 * and the click handling read it. Binding sets the title and arrow, and hands the arrow's clicks
 * to GroupArrowClickListener.
 */
package app.choice.callback

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import av.AnalyticsReporter
import com.plumewifi.plume.R
import th1.EthernetLanSetting
import th1.ExpandableGroup
import th1.ExpandableGroupListener
import th1.ListRow
import ui.click.CaptionedImageClickListener

sealed class MotionDetectionHeaderItem : ListRow<EthernetLanSetting>(), ExpandableGroupListener {

    /**
     * Reading it before setExpandableGroup has run throws UninitializedPropertyAccessException,
     * and only setExpandableGroup can assign it.
     */
    lateinit var expandableGroup: ExpandableGroup
        private set

    abstract val title: String

    abstract val isExpandable: Boolean

    /**
     * Shows a down chevron when the group is expanded and a right arrow when it is collapsed. It
     * then passes the icon to AnalyticsReporter.tint with the tertiary color.
     */
    fun updateArrowIcon(view: ImageView) {
        view.setImageResource(
            if (expandableGroup.isExpanded) {
                R.drawable.ic_chevron_arrow_down
            } else {
                R.drawable.ic_icon_arrow_right
            }
        )
        AnalyticsReporter.tint(view, R.color.tertiary)
    }

    final override fun setExpandableGroup(onToggleListener: ExpandableGroup) {
        expandableGroup = onToggleListener
    }

    final override fun getLayoutId(): Int {
        return R.layout.item_motion_detection_devices_header
    }

    override fun bindViewHolder(viewHolder: EthernetLanSetting, position: Int) {
        // Here the divider is only handed to the click listener. Bind leaves its visibility
        // unchanged, and only an arrow click updates it.
        val divider = viewHolder.itemView.findViewById<View>(R.id.motion_detection_device_header_divider)
        viewHolder.itemView.findViewById<TextView>(R.id.motion_detection_device_header_title).apply {
            text = this@MotionDetectionHeaderItem.title
        }

        viewHolder.itemView.findViewById<ImageView>(R.id.motion_detection_device_header_icon).apply {
            updateArrowIcon(this)
            setOnClickListener(
                GroupArrowClickListener(
                    header = this@MotionDetectionHeaderItem,
                    divider = divider,
                    arrowIcon = this,
                    viewHolder = viewHolder
                )
            )
        }
    }

    class PortableDevicesHeaderItem : MotionDetectionHeaderItem() {

        /**
         * Loaded from resources on every bind, before the base bind reads it, so reading title
         * before the first bind throws.
         */
        override lateinit var title: String

        override val isExpandable: Boolean
            get() = false

        override fun bindViewHolder(viewHolder: EthernetLanSetting, position: Int) {
            title = viewHolder.itemView.resources.getString(R.string.motion_detection_portable_devices_group_title)
            super.bindViewHolder(viewHolder, position)
        }
    }

    data class RoomHeaderItem(
        val roomId: String,
        val roomName: String
    ) : MotionDetectionHeaderItem() {

        /**
         * Copied from roomName at construction. As a body property it is outside the data-class
         * equals and hashCode, which use only roomId and roomName.
         */
        override val title = roomName

        override val isExpandable = true

        override fun toString(): String {
            return "Room(roomId=$roomId, roomName=$roomName)"
        }

        override fun bindViewHolder(viewHolder: EthernetLanSetting, position: Int) {
            super.bindViewHolder(viewHolder, position)
            // Room headers also make the title clickable, which portable-device headers do not.
            viewHolder.itemView.findViewById<View>(R.id.motion_detection_device_header_title)
                .setOnClickListener(CaptionedImageClickListener(viewHolder, this, 2))
        }
    }
}
