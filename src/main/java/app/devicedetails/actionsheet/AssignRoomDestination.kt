// The device details sheet's way to the room assignment screen (AssignDorviRenToRoomFragment), for DeviceDetailsNavigationMapper,
// in the form of the other actions beside it.
package app.devicedetails.actionsheet

import android.os.Bundle
import androidx.navigation.NavDirections
import com.plumewifi.plume.R

data class AssignRoomDestination(
    val macAddress: String
) : NavDirections {

    override val actionId: Int = R.id.deviceDetailsActionSheet_to_assignDorviRenToRoomFragment

    override val arguments: Bundle
        get() = Bundle().apply {
            putString("macAddress", macAddress)
        }
}
