/*
 * Handles a click on a header's arrow by toggling the header's group and then updating the divider
 * and arrow icon to the new expanded state. When the adapter implements ViewCallbacks, it also
 * reports the new expanded state, the header view and the group's position.
 */
package app.choice.callback

import android.view.View
import android.widget.ImageView
import th1.EthernetLanSetting

class GroupArrowClickListener(
    val header: MotionDetectionHeaderItem,
    val divider: View,
    val arrowIcon: ImageView,
    val viewHolder: EthernetLanSetting
) : View.OnClickListener {
    override fun onClick(clickedView: View?) {
        header.expandableGroup.toggle()
        // The divider is shown only under collapsed room headers
        divider.setVisibility(
            if (!header.expandableGroup.isExpanded && (header is MotionDetectionHeaderItem.RoomHeaderItem)) View.VISIBLE else View.GONE
        )
        header.updateArrowIcon(arrowIcon)
        // If the adapter takes no view callbacks, the click ends here, after the local views have
        // already been updated.
        val viewCallbacks = viewHolder.bindingAdapter as? ViewCallbacks ?: return
        val expandableGroup = header.expandableGroup
        viewCallbacks.onViewStateChanged(
            isViewVisible = expandableGroup.isExpanded,
            headerView = viewHolder.itemView,
            pageIndex = expandableGroup.getPosition()
        )
    }
}
