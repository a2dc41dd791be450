// The device details sheet's way to the assign-device sheet (AssignDeviceActionSheet), for DeviceDetailsNavigationMapper, in the
// form of the other actions beside it.
package app.devicedetails.actionsheet

import android.os.Bundle
import androidx.navigation.NavDirections
import com.plumewifi.plume.R

data class AssignDeviceDestination(
    val macAddress: String
) : NavDirections {

    override val actionId: Int = R.id.deviceDetailsActionSheet_to_assignDeviceActionSheet

    override val arguments: Bundle
        get() = Bundle().apply {
            putString("macAddress", macAddress)
        }
}
