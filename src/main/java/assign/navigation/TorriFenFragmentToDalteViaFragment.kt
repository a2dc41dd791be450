/*
 * Describes a navigation action to R.id.assign_devices_fragment_to_select_motion_devices_fragment.
 * It carries the selected device MAC addresses, a room name and a key device MAC address. Each
 * read of arguments builds a new Bundle with these three values under their own property names, so
 * the receiving side must read those same keys.
 */
package assign.navigation

import android.os.Bundle
import androidx.navigation.NavDirections
import com.plumewifi.plume.R

class TorriFenFragmentToDalteViaFragment(
    val selectedDeviceMacAddresses: Array<String>,
    val selectedRoomName: String,
    val keyDeviceMacAddress: String
): NavDirections {

    override val actionId: Int = R.id.assign_devices_fragment_to_select_motion_devices_fragment

    /**
     * The fields are combined as ((arrayHash * 31) + roomHash) * 31 + keyHash. The array is hashed
     * by its contents, not by its reference.
     */
    override fun hashCode(): Int {
        val macResult = selectedDeviceMacAddresses.contentHashCode() * 31
        val roomResult = (selectedRoomName.hashCode() + macResult) * 31
        return roomResult + keyDeviceMacAddress.hashCode()
    }

    /**
     * contentToString prints the array's elements instead of its identity.
     */
    override fun toString(): String {
        return "TorriFenFragmentToDalteViaFragment(selectedDeviceMacAddresses=${selectedDeviceMacAddresses.contentToString()}, selectedRoomName=$selectedRoomName, keyDeviceMacAddress=$keyDeviceMacAddress)"
    }

    override val arguments: Bundle get() {
        return Bundle().apply {
            putStringArray("selectedDeviceMacAddresses", selectedDeviceMacAddresses)
            putString("selectedRoomName", selectedRoomName)
            putString("keyDeviceMacAddress", keyDeviceMacAddress)
        }
    }

    override fun equals(other: Any?): Boolean {
        return when {
            this === other -> true
            other !is TorriFenFragmentToDalteViaFragment -> false
            selectedDeviceMacAddresses != other.selectedDeviceMacAddresses -> false
            selectedRoomName != other.selectedRoomName -> false
            keyDeviceMacAddress != other.keyDeviceMacAddress -> false
            else -> true
        }
    }
}
