/*
 * Describes the navigation action from the quarantined device list to the suspicious activity
 * screen, passing the device's MAC address under the key macAddress.
 */
package devicelist.navigation

import android.os.Bundle
import androidx.navigation.NavDirections
import com.plumewifi.plume.R

data class QuarantinedDeviceListToSuspiciousActivityFragment(
    val macAddress: String
) : NavDirections {

    override val actionId: Int =
        R.id.quarantinedDeviceListFragment_to_suspiciousActivityFragment

    override val arguments: Bundle
        get() = Bundle().apply {
            putString("macAddress", macAddress)
        }

    override fun toString(): String =
        "QuarantinedDeviceListFragmentToSuspiciousActivityFragment(macAddress=$macAddress)"
}
