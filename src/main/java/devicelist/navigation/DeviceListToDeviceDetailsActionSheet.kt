/*
 * Describes one navigation action from the device list to the device details action sheet,
 * carrying a device MAC address as its only argument.
 */
package devicelist.navigation

import android.os.Bundle
import androidx.navigation.NavDirections
import com.plumewifi.plume.R

data class DeviceListToDeviceDetailsActionSheet(
    val macAddress: String
) : NavDirections {

    override val actionId: Int = R.id.deviceListFragment_to_deviceDetailsActionSheet

    override val arguments: Bundle
        get() = Bundle().apply {
            putString("macAddress", macAddress)
        }

    override fun toString(): String =
        "DeviceListFragmentToDeviceDetailsActionSheet(macAddress=$macAddress)"
}
