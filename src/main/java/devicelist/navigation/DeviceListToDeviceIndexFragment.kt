package devicelist.navigation

import android.os.Bundle
import androidx.navigation.NavDirections
import com.plumewifi.plume.R

/**
 * From the device list's empty state to the Wi-Fi settings, opened on the tab of the network the
 * list showed (the keys are those AdaptSettingsFragmentArgs reads).
 */
data class DeviceListToDeviceIndexFragment(
    val selectedTabPosition: Int,
    val autoShareHomeWifiFirstPassword: Boolean
) : NavDirections {

    override val actionId: Int = R.id.deviceListFragment_to_adaptSettingsFragment

    override val arguments: Bundle
        get() = Bundle().apply {
            putInt("selectedTabPosition", selectedTabPosition)
            putBoolean("autoShareHomeWifiFirstPassword", autoShareHomeWifiFirstPassword)
        }
}
