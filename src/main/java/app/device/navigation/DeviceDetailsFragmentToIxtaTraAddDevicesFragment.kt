/*
 * Holds the navigation action to the add devices screen. It passes the MAC address and the device
 * name as two string entries.
 */
package app.device.navigation

import android.os.Bundle
import androidx.navigation.NavDirections
import com.plumewifi.plume.R

data class DeviceDetailsFragmentToIxtaTraAddDevicesFragment(
    val macAddress: String,
    val deviceName: String
) : NavDirections {

    override val actionId: Int = R.id.deviceDetailsFragment_to_ixtaTraAddDevicesFragment

    override val arguments: Bundle
        get() {
            val result = Bundle()
            result.putString("macAddress", macAddress)
            result.putString("deviceName", deviceName)
            return result
        }
}
