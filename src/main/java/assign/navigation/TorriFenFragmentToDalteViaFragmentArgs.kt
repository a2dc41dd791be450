package assign.navigation

import android.os.Bundle
import androidx.navigation.NavDirections
import com.plumewifi.plume.R

/**
 * Written for the build from its caller (the motion PresentationDestinationMapper): the action from assigning devices to a room
 * to selecting motion devices, with the arguments DalteViaFragment reads.
 */
class TorriFenFragmentToDalteViaFragmentArgs(
    val selectedDeviceMacAddresses: Array<String>,
    val selectedRoomName: String,
    val keyDeviceMacAddress: String
) : NavDirections {
    override val actionId: Int = R.id.assign_devices_fragment_to_select_motion_devices_fragment

    override val arguments: Bundle
        get() = Bundle().apply {
            putStringArray("selectedDeviceMacAddresses", selectedDeviceMacAddresses)
            putString("selectedRoomName", selectedRoomName)
            putString("keyDeviceMacAddress", keyDeviceMacAddress)
        }
}
