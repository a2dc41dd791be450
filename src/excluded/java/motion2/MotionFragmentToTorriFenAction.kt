package motion2

import android.os.Bundle
import com.plumewifi.plume.R
import app.navigation6.n_2

data class MotionFragmentToTorriFenAction(
    val macAddress: String = ""
) : n_2 {

    val id: Int = R.id.motionFragment_to_assignDorviRenToRoomFragment

    override fun a(): Int = id

    override fun getArguments(): Bundle =
        Bundle().apply {
            putString("macAddress", macAddress)
        }

    override fun toString(): String =
        "MotionFragmentToAssignDorviRenToRoomFragment(macAddress=$macAddress)"
}
