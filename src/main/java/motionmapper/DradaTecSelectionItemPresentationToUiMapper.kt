/*
 * Converts pick-list items, one at a time, into the motion device list's UI rows. Device items
 * keep their selection, stationary flag, room and person assignment, with each presentation
 * assignment type swapped for its dradatec twin. Group items become header rows. The held context
 * serves both the icon lookup and the fallback title of unnamed groups.
 */
package motionmapper

import android.content.Context
import app.device.model.GroupName
import app.device.model.SelectableItem
import app.motion.presentation.DeviceAssignmentState
import app.motion.presentation.RoomAssignmentState
import com.galdenix.common.ui.device.DeviceIconResourceIdProvider
import com.galdenix.common.ui.device.DeviceIconResourceSize
import com.plumewifi.plume.R
import dradatec.DeviceListItem

/**
 * A pick-list row as the view model holds it to the row the motion device list shows: devices get
 * their small icon resolved from the icon name, groups become headers.
 */
class DradaTecSelectionItemPresentationToUiMapper(
    private val context: Context,
    private val deviceIconResourceIdProvider: DeviceIconResourceIdProvider,
) {
    /**
     * Icons are always requested small and not frozen, so this list never shows a frozen icon
     * variant.
     */
    fun map(item: SelectableItem): DeviceListItem = when (item) {
        is SelectableItem.Device -> DeviceListItem.Device(
            macAddress = item.macAddress,
            deviceIconResourceId = deviceIconResourceIdProvider.getIconResourceId(
                category = item.iconResourceName,
                size = DeviceIconResourceSize.SMALL,
                frozen = false,
                context = context,
            ),
            deviceName = item.deviceName,
            isSelected = item.isSelected,
            isStationary = item.isStationary,
            roomAssignmentState = when (val room = item.roomAssignmentState) {
                is RoomAssignmentState.Assigned -> dradatec.RoomAssignmentState.Assigned(id = room.id, roomName = room.roomName)
                RoomAssignmentState.Unassigned -> dradatec.RoomAssignmentState.Unassigned
            },
            personAssignmentState = when (val person = item.personAssignmentState) {
                is DeviceAssignmentState.Assigned ->
                    dradatec.PersonAssignmentState.Assigned(id = person.id, name = person.name, imageUrl = person.imageUrl)
                // Unassigned maps to its UI singleton; only Assigned carries id, name and image
                // URL.
                DeviceAssignmentState.Unassigned -> dradatec.PersonAssignmentState.Unassigned
            },
        )
        is SelectableItem.DeviceGroup -> DeviceListItem.DeviceGroupHeader(
            groupId = item.groupId,
            title = when (val name = item.groupName) {
                is GroupName.Named -> name.name
                // An unnamed group takes its title from a string resource, resolved through the
                // held context each time an item is mapped.
                GroupName.Unnamed -> context.getString(R.string.motion_device_selection_no_room_assigned_label)
            },
            isSelected = item.isSelected,
        )
    }
}
