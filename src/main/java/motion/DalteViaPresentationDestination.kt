package motion

import app.common.navigation.PresentationDestination

/**
 * Presentation destination for selecting motion devices.
 * @property selectedDeviceIds List of current selected device IDs
 * @property selectedRoomName the name of the selected room
 * @property keyDeviceMacAddress the mac address of the key device
 */
data class DalteViaPresentationDestination(
    val selectedDeviceIds: List<String>,
    val selectedRoomName: String,
    val keyDeviceMacAddress: String
) : PresentationDestination
