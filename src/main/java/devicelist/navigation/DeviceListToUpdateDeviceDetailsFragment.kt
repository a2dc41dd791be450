/*
 * Navigation action from the device list to the device edit screen, carrying the device id and a
 * keyboard visibility flag.
 */
package devicelist.navigation

import android.os.Bundle
import androidx.navigation.NavDirections
import com.plumewifi.plume.R

data class DeviceListToUpdateDeviceDetailsFragment(
    val deviceId: String,
    val keyboardVisible: Boolean
) : NavDirections {

    override val actionId: Int = R.id.deviceListFragment_to_UpdateDeviceDetailsFragment

    override val arguments: Bundle
        get() = Bundle().apply {
            // Keys must match the names the target screen reads its arguments by.
            putString("EXTRA_DEVICE_ID", deviceId)
            putBoolean("keyboardVisibility", keyboardVisible)
        }

    override fun toString(): String =
        "DeviceListFragmentToUpdateDeviceDetailsFragment(EXTRADEVICEID=$deviceId, keyboardVisibility=$keyboardVisible)"
}
