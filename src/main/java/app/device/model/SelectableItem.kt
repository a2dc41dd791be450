/*
 * Models the rows of a selectable list: a single device or a device group. Each row carries its
 * own selection flag.
 */
package app.device.model

import app.motion.presentation.DeviceAssignmentState
import app.motion.presentation.RoomAssignmentState

/**
 * Subclasses override isSelected and pass that same value to the base constructor, so both
 * properties agree.
 */
sealed class SelectableItem(open val isSelected: Boolean) {
    data class Device(
        val macAddress: String,
        val iconResourceName: String,
        val deviceName: String,
        val isStationary: Boolean,
        val isThisDevice: Boolean,
        val roomAssignmentState: RoomAssignmentState,
        val personAssignmentState: DeviceAssignmentState,
        override val isSelected: Boolean
    ): SelectableItem(isSelected = isSelected)

    /**
     * groupId is nullable, so a group can be listed without an identifier.
     */
    data class DeviceGroup(
        val groupId: String?,
        val groupName: GroupName,
        override val isSelected: Boolean
    ): SelectableItem(isSelected = isSelected)
}
