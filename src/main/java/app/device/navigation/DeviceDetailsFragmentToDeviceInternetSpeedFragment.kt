/*
 * Holds the navigation action to the device internet speed screen. It passes the node name under
 * the key "nodeName".
 */
package app.device.navigation

import android.os.Bundle
import androidx.navigation.NavDirections
import com.plumewifi.plume.R

data class DeviceDetailsFragmentToDeviceInternetSpeedFragment(
    val nodeName: String
) : NavDirections {

    override val actionId: Int = R.id.deviceDetailsFragment_to_deviceInternetSpeedFragment

    override val arguments: Bundle
        get() {
            val result = Bundle()
            result.putString("nodeName", nodeName)
            return result
        }
}
