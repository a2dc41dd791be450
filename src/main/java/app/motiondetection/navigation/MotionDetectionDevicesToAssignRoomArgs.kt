/*
 * Navigation arguments for one fixed destination: getId returns that navigation id, and
 * getArguments packs the MAC address into a new Bundle under the key macAddress.
 */
package app.motiondetection.navigation

import android.os.Bundle
import app.navigation6.ArgumentsProvider
import com.plumewifi.plume.R

data class MotionDetectionDevicesToAssignRoomArgs(
    val macAddress: String = "",
) :ArgumentsProvider {
    override fun getId(): Int =
        R.id.motion_detection_devices_fragment_to_assign_devices_to_room_fragment

    override fun getArguments(): Bundle {
            val result = Bundle()
            result.putString("macAddress", macAddress)
            return result
        }

    override fun toString() = "MotionDetectionDevicesFragmentToTorriFenToRoomFragment(macAddress=$macAddress)"
}
