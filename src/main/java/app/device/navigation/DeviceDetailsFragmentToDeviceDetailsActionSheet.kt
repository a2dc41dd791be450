/*
 * Holds the navigation action to the device details action sheet. It puts the MAC address into a
 * Bundle under "macAddress".
 */
package app.device.navigation

import android.os.Bundle
import androidx.navigation.NavDirections
import com.plumewifi.plume.R

data class DeviceDetailsFragmentToDeviceDetailsActionSheet(
    val macAddress: String
) : NavDirections {

    override val actionId: Int = R.id.deviceDetailsFragment_to_DeviceDetailsActionSheet

    override val arguments: Bundle
        get() {
            val result = Bundle()
            result.putString("macAddress", macAddress)
            return result
        }
}
