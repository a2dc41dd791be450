package app.motion.assign

import app.common.navigation.PresentationDestination

/**
 * Picking the devices to put in a room, starting from those already selected (AssignDorviRenToRoomViewModel, the motion
 * PresentationDestinationMapper).
 */
data class AssignDorviRenNavigation(
    val selectedDeviceIds: List<String>,
    val selectedRoomName: String,
    val keyDeviceMacAddress: String,
) : PresentationDestination
