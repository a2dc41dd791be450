/*
 * Applies a tap in the device selection list and returns a rebuilt list with updated selection
 * flags. The screen receives the tap through onItemSelected, builds a MapperInput from the tapped
 * item, the current items and the key device's MAC, then calls applySelection. A device belongs to
 * a header's group when its personAssignmentState.id equals that header's groupId. Tapping a
 * header sets every device in its group, and tapping a device recomputes its group's header. The
 * key device row is always passed through unchanged.
 */
package motion.selection

import android.view.View
import dradatec.DeviceListItem

class DradaTecSelectionMapper {

    /**
     * Receives the tapped view and list item from the selection list; the screen sets it and
     * answers with applySelection. Does nothing until set.
     */
    var onItemSelected: (view: View, item: DeviceListItem) -> Unit = { _, _ -> }

    /**
     * The isSelected flag on selectedItem is read as its state before the tap, so every result is
     * the inverse of that flag or derived from it.
     */
    data class MapperInput(
        val selectedItem: DeviceListItem,
        val items: List<DeviceListItem>,
        val keyDeviceMacAddress: String?
    )

    fun applySelection(input: MapperInput): List<DeviceListItem> {
        /**
         * Precondition: items must contain a Device whose MAC equals keyDeviceMacAddress;
         * otherwise first throws NoSuchElementException.
         */
        val keyDevice = input.items.first {
            it is DeviceListItem.Device && it.macAddress == input.keyDeviceMacAddress
        } as DeviceListItem.Device
        // Selecting the key device itself leaves every item unchanged.
        if (input.selectedItem == keyDevice) {
            return input.items
        }
        /**
         * The output keeps the input's size and order, with one entry per input item.
         */
        val updatedDevices = mutableListOf<DeviceListItem>()
        input.items.forEach {
            val updatedItem = when (it) {
                is DeviceListItem.Device -> {
                    // The key device is returned as is, even when its group header is tapped.
                    if (it == keyDevice) {
                        it
                    } else when (input.selectedItem) {
                        is DeviceListItem.Device -> {
                            val selectedDevice = input.selectedItem as DeviceListItem.Device
                            // Matching is by MAC, so only the tapped device flips; for example, a
                            // tapped row with isSelected true comes back false.
                            if (it.macAddress == selectedDevice.macAddress) {
                                it.withSelected(!selectedDevice.isSelected)
                            } else {
                                it
                            }
                        }
                        is DeviceListItem.DeviceGroupHeader -> {
                            val selectedGroupHeader = input.selectedItem as DeviceListItem.DeviceGroupHeader
                            // All devices in the tapped group are set to the inverse of the
                            // header's old flag rather than flipped one by one. If the header was
                            // false and its devices were mixed, every one of them becomes true.
                            if (it.personAssignmentState.id == selectedGroupHeader.groupId) {
                                it.withSelected(!selectedGroupHeader.isSelected)
                            } else {
                                it
                            }
                        }
                    }
                }
                is DeviceListItem.DeviceGroupHeader -> {
                    when (input.selectedItem) {
                        is DeviceListItem.Device -> {
                            val selectedDevice = input.selectedItem as DeviceListItem.Device
                            // Only the header of the tapped device's own group is recomputed.
                            if (it.groupId != selectedDevice.personAssignmentState.id) {
                                it
                            } else {
                                // The header is selected only when every device of its group ends up selected.
                                val otherDevicesInGroup = input.items.filterIsInstance<DeviceListItem.Device>()
                                    .filter { device ->
                                        device != selectedDevice && device.personAssignmentState.id == it.groupId
                                    }
                                // Deselecting a device always clears its header. Selecting one
                                // sets the header only if all other group members, the key device
                                // included, are already selected. If the tapped device is the
                                // group's only member, all() on the empty list gives true.
                                it.withSelected(
                                    if (selectedDevice.isSelected) {
                                        false
                                    } else {
                                        otherDevicesInGroup.all { it.isSelected }
                                    }
                                )
                            }

                        }
                        is DeviceListItem.DeviceGroupHeader -> {
                            val selectedGroupHeader = input.selectedItem as DeviceListItem.DeviceGroupHeader
                            if (it.groupId == selectedGroupHeader.groupId) {
                                // In the key device's group, the header goes to false only when it
                                // was selected and the group has other devices. A group that holds
                                // only the key device therefore always ends up selected.
                                if (it.groupId == keyDevice.personAssignmentState.id) {
                                    val otherDevicesInGroup = input.items.filter { device ->
                                        device is DeviceListItem.Device
                                                && device.personAssignmentState.id == it.groupId
                                                && device != keyDevice
                                    }
                                    it.withSelected(
                                        !(otherDevicesInGroup.isNotEmpty() && it.isSelected)
                                    )
                                } else {
                                    // Headers of other groups simply flip.
                                    it.withSelected(!it.isSelected)
                                }
                            } else {
                                it
                            }
                        }
                    }
                }
            }
            updatedDevices.add(updatedItem)
        }
        return updatedDevices
    }
}
