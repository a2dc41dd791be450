/*
 * Builds the ordered list of rows for a device details action list from a
 * DeviceDetailsActionPresentationModel. Each row depends on which Mode instances appear in
 * featureActionsCapabilities and, for room rows, on roomName and isStationary. Every row is either
 * built or replaced by null, and listOfNotNull drops the nulls. The rows that remain keep a fixed
 * order: edit icon, nickname, assigned to, placeholder, assign room, unassign room, remove device.
 */
package app.settings.passwordcontrol

import android.content.res.Resources
import app.common.mapper2.UiMapper
import app.devicedetails.DeviceDetailsActionPresentationModel
import app.devicedetails.PersonReference
import com.plumewifi.plume.R
import device.presentation2.Mode
import ui.profile.model.DeviceDetailsAction

class DeviceDetailsActionsMapper(private val resources: Resources) :
    UiMapper<DeviceDetailsActionPresentationModel, List<DeviceDetailsAction?>>() {

    /**
     * True only for a stationary device that has no room yet and whose capabilities include
     * Mode.Offline. For example, an empty roomName with isStationary true and Offline present
     * gives true; a non-empty roomName gives false.
     */
    fun canAssignRoom(input: DeviceDetailsActionPresentationModel): Boolean =
        input.roomName.isEmpty() &&
            input.isStationary &&
            input.featureActionsCapabilities.contains(Mode.Offline.INSTANCE)

    /**
     * Same as canAssignRoom except that it requires a non-empty roomName, so canAssignRoom and
     * canUnassignRoom are never both true for one input.
     */
    fun canUnassignRoom(input: DeviceDetailsActionPresentationModel): Boolean =
        input.roomName.isNotEmpty() &&
            input.isStationary &&
            input.featureActionsCapabilities.contains(Mode.Offline.INSTANCE)

    override fun mapInput(input: DeviceDetailsActionPresentationModel): List<DeviceDetailsAction?> {
        // The declared element type is nullable, but listOfNotNull removes every null branch, so
        // the returned list contains only the rows that were built.
        return listOfNotNull(
            if (input.featureActionsCapabilities.contains(Mode.Manual.INSTANCE)) {
                // Added only when Mode.Manual is present, with an empty value. Its clickId string
                // is what tells this row apart from the others.
                DeviceDetailsAction.Item(
                    key = resources.getString(R.string.device_details_action_edit_icon),
                    value = "",
                    icon = R.drawable.ic_edit,
                    clickId = "edit_icon"
                )
            } else null,
            if (input.featureActionsCapabilities.contains(Mode.Guest.INSTANCE)) {
                // Added for Mode.Guest. Unlike the edit row, it carries the device's current
                // nickname as its value.
                DeviceDetailsAction.Item(
                    key = resources.getString(R.string.device_details_action_nickname),
                    value = input.nickname,
                    icon = R.drawable.ic_device_nickname,
                    clickId = "nick_name"
                )
            } else null,
            if (input.featureActionsCapabilities.contains(Mode.Owner.INSTANCE)) {
                // Resolves the value text for the Mode.Owner row from whichever PersonReference
                // case the model holds.
                val assignedTo =
                    when (val personName = input.personName) {
                        is PersonReference.PersonName -> {
                            // An empty name falls back to the unassigned label; Unknown shows
                            // an empty value instead.
                            personName.name.ifEmpty {
                                resources.getString(R.string.assign_device_unassigned_category)
                            }
                        }
                        is PersonReference.Unknown -> ""
                    }
                DeviceDetailsAction.Item(
                    key = resources.getString(R.string.device_details_action_assigned_to),
                    value = assignedTo,
                    icon = R.drawable.ic_person_profile,
                    clickId = "assigned_to"
                )
            } else null,
            if (canAssignRoom(input) || canUnassignRoom(input) ||
                input.featureActionsCapabilities.contains(Mode.Remote.INSTANCE)
            ) {
                // Its condition is the union of the conditions of the three rows below it. So one
                // Placeholder comes before the room and remove rows whenever at least one of them
                // is shown, and it is left out when none of them is.
                DeviceDetailsAction.Placeholder
            } else null,
            if (canAssignRoom(input)) {
                // The assign row appears only when canAssignRoom holds, so it and the unassign row
                // below it never both appear.
                DeviceDetailsAction.Item(
                    key = resources.getString(R.string.assign_stationary_device_assign_device_to_room),
                    value = "",
                    icon = R.drawable.ic_add_button,
                    clickId = "assign_device"
                )
            } else null,
            if (canUnassignRoom(input)) {
                // A destructive row: sore_600 colours both the key and the icon. showLoading
                // follows isRemoveAssignedRoomPending, so the row reflects a pending room removal.
                DeviceDetailsAction.Item(
                    key = resources.getString(
                        R.string.assign_stationary_device_removing_assigned_room
                    ),
                    value = "",
                    icon = R.drawable.ic_clear_x,
                    keyColor = R.color.sore_600,
                    iconColor = R.color.sore_600,
                    clickId = "removing_assigned_device",
                    showLoading = input.isRemoveAssignedRoomPending
                )
            } else null,
            if (input.featureActionsCapabilities.contains(Mode.Remote.INSTANCE)) {
                // Does not depend on room state: a Remote capability alone adds this row. Its
                // loading state follows isDeleteDevicePending instead of the room flag.
                DeviceDetailsAction.Item(
                    key = resources.getString(R.string.remove_device_capability_title),
                    value = "",
                    icon = R.drawable.ic_clear_x,
                    keyColor = R.color.sore_600,
                    iconColor = R.color.sore_600,
                    clickId = "removing_device",
                    showLoading = input.isDeleteDevicePending
                )
            } else null
        )
    }
}
