/*
 * Navigation directions for the motionFragment_to_assignDorviRenToRoomFragment action, carrying
 * one MAC address string under the "macAddress" key.
 */
package motion2

import android.os.Bundle
import com.plumewifi.plume.R
import androidx.navigation.NavDirections

data class MotionFragmentToTorriFenAction(
    val macAddress: String = ""
) : NavDirections {

    val id: Int = R.id.motionFragment_to_assignDorviRenToRoomFragment

    override val actionId: Int get() = id

    /**
     * Each read builds a new Bundle, so changing the result does not affect this object.
     */
    override val arguments: Bundle get() =
        Bundle().apply {
            putString("macAddress", macAddress)
        }

    override fun toString(): String =
        "MotionFragmentToAssignDorviRenToRoomFragment(macAddress=$macAddress)"
}
