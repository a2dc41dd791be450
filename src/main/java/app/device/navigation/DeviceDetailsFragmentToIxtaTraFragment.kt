/*
 * Holds the navigation action to the device's screen of that name. It passes only the MAC address
 * under "macAddress".
 */
package app.device.navigation

import android.os.Bundle
import androidx.navigation.NavDirections
import com.plumewifi.plume.R

data class DeviceDetailsFragmentToIxtaTraFragment(
    val macAddress: String
) : NavDirections {

    override val actionId: Int = R.id.deviceDetailsFragment_to_ixtaTraFragment

    override val arguments: Bundle
        get() {
            val result = Bundle()
            result.putString("macAddress", macAddress)
            return result
        }
}
