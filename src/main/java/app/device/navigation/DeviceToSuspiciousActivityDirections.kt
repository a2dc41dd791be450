/*
 * Describes the navigation action from device details to the suspicious-activity screen, passing
 * the device's MAC address under "macAddress".
 */
package app.device.navigation

import android.os.Bundle
import com.plumewifi.plume.R
import androidx.navigation.NavDirections

internal data class DeviceToSuspiciousActivityDirections(
    val macAddress: String,
) : NavDirections {

    val id: Int = R.id.deviceDetailsFragment_to_SuspiciousActivityFragment

    override val actionId: Int get() = id

    override val arguments: Bundle get() {
        val result = Bundle()
        // The address is stored as given, with no check on its format.
        result.putString("macAddress", macAddress)
        return result
    }

    override fun toString(): String =
        "DeviceDetailsFragmentToSuspiciousActivityFragment(macAddress=$macAddress)"
}
