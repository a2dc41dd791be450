/*
 * Models the rows of a device list as either a group header or a device, both carrying a selection
 * flag. Each has an instance withSelected that calls its companion's JvmStatic function, which
 * builds a new item copying every other field and replacing only isSelected.
 */
package dradatec

sealed class DeviceListItem {
    data class DeviceGroupHeader(
        val groupId: String?,
        val title: String,
        val isSelected: Boolean
    ) : DeviceListItem() {
        /** This header with only isSelected changed. */
        fun withSelected(isSelected: Boolean) = withSelected(this, isSelected)

        companion object {
            // JvmStatic makes this callable as a static method from Java; a null groupId is copied
            // through unchanged.
            @JvmStatic
            fun withSelected(header: DeviceGroupHeader, isSelected: Boolean): DeviceGroupHeader =
                DeviceGroupHeader(
                    header.groupId,
                    header.title,
                    isSelected
                )
        }
    }

    /**
     * The room and person assignment states are carried unchanged when selection is toggled.
     */
    data class Device(
        val macAddress: String,
        val deviceIconResourceId: Int,
        val deviceName: String,
        val isSelected: Boolean,
        val isStationary: Boolean,
        val roomAssignmentState: RoomAssignmentState,
        val personAssignmentState: PersonAssignmentState
    ) : DeviceListItem() {
        /** This device with only isSelected changed. */
        fun withSelected(isSelected: Boolean) = withSelected(this, isSelected)

        companion object {
            @JvmStatic
            fun withSelected(device: DeviceListItem.Device, isSelected: Boolean) = DeviceListItem.Device(
                device.macAddress,
                device.deviceIconResourceId,
                device.deviceName,
                isSelected,
                device.isStationary,
                device.roomAssignmentState,
                device.personAssignmentState
            )
        }
    }
}
