package motion2

import android.os.Bundle
import com.plumewifi.plume.R
import androidx.navigation.NavDirections as n_2

data class MotionFragmentToTorriFenAction(
    val macAddress: String = ""
) : n_2 {

    val id: Int = R.id.motionFragment_to_assignDorviRenToRoomFragment

    override val actionId: Int get() = id

    override val arguments: Bundle get() =
        Bundle().apply {
            putString("macAddress", macAddress)
        }

    override fun toString(): String =
        "MotionFragmentToAssignDorviRenToRoomFragment(macAddress=$macAddress)"
}
