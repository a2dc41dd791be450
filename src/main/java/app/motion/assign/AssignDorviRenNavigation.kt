package app.motion.assign

import app.common.navigation.PresentationDestination

/**
 * Written for the build from its callers (AssignDorviRenToRoomViewModel, the motion PresentationDestinationMapper): pick the
 * devices to put in a room, starting from those already selected.
 */
data class AssignDorviRenNavigation(
    val selectedDeviceIds: List<String>,
    val selectedRoomName: String,
    val keyDeviceMacAddress: String,
) : PresentationDestination
