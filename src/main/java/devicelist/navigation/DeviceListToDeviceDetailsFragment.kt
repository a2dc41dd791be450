/*
 * Describes the navigation action from the device list to the device details screen, passing the
 * MAC address under the key mac.
 */
package devicelist.navigation

import android.os.Bundle
import androidx.navigation.NavDirections
import com.plumewifi.plume.R

data class DeviceListToDeviceDetailsFragment(
    val mac: String
) : NavDirections {

    override val actionId: Int = R.id.deviceListFragment_to_DeviceDetailsFragment

    override val arguments: Bundle
        get() = Bundle().apply {
            putString("mac", mac)
        }

    override fun toString(): String = "DeviceListFragmentToDeviceDetailsFragment(mac=$mac)"
}
